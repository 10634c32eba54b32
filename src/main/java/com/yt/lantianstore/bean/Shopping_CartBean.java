/*
 * Holds two separate lists of CartListBean, ordinary and lyk, each stored and returned by
 * reference; either reads as null until its setter is called.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class Shopping_CartBean {

    private List<CartListBean> ordinary;

    private List<CartListBean> lyk;

    public List<CartListBean> getOrdinary() {
        return ordinary;
    }

    public void setOrdinary(List<CartListBean> ordinary) {
        this.ordinary = ordinary;
    }

    public List<CartListBean> getLyk() {
        return lyk;
    }

    public void setLyk(List<CartListBean> lyk) {
        this.lyk = lyk;
    }
}
