/*
 * Wraps a single list of HomeListBean entries under the field index_floor; the list stays null
 * until setIndex_floor is called, and the getter returns the stored list itself.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class HomeFloor {

    private List<HomeListBean> index_floor;


    public List<HomeListBean> getIndex_floor() {
        return index_floor;
    }

    public void setIndex_floor(List<HomeListBean> index_floor) {
        this.index_floor = index_floor;
    }
}
