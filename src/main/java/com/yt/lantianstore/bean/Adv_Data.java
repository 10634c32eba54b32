/*
 * Data holder for a group whose advs list holds Advs entries next to a few int and String
 * settings; every field has a plain getter and setter with no checks.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class Adv_Data {
    private int ap_show_type;
    private String ap_type;
    private int id;
    private int ap_status;
    private String ap_encoding;
    /**
     * Stays null until set, so code iterating getAdvs has to handle a null list.
     */
    private List<Advs> advs;

    public int getAp_show_type() {
        return ap_show_type;
    }

    public void setAp_show_type(int ap_show_type) {
        this.ap_show_type = ap_show_type;
    }

    public String getAp_type() {
        return ap_type;
    }

    public void setAp_type(String ap_type) {
        this.ap_type = ap_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAp_status() {
        return ap_status;
    }

    public void setAp_status(int ap_status) {
        this.ap_status = ap_status;
    }

    public String getAp_encoding() {
        return ap_encoding;
    }

    public void setAp_encoding(String ap_encoding) {
        this.ap_encoding = ap_encoding;
    }

    public List<Advs> getAdvs() {
        return advs;
    }

    public void setAdvs(List<Advs> advs) {
        this.advs = advs;
    }
}
