/*
 * Holds one named goods group: an integer id, a display name and a list of HomeBean entries, all
 * set and read through plain accessors that store references as given, with no checks or defaults.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class HomeChild {
    private int id;
    private String gf_name;
    private List<HomeBean> gf_list_goods;

    public String getGf_name() {
        return gf_name;
    }

    public void setGf_name(String gf_name) {
        this.gf_name = gf_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<HomeBean> getGf_list_goods() {
        return gf_list_goods;
    }

    public void setGf_list_goods(List<HomeBean> gf_list_goods) {
        this.gf_list_goods = gf_list_goods;
    }
}
