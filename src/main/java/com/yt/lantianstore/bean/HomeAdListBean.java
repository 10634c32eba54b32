/*
 * Holds an Advs list together with several scalar fields. Each field has a plain getter and setter
 * pair, with no validation and no logic shared between them.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class HomeAdListBean {

    /**
     * Stays null until setAdvs is called, so callers that iterate getAdvs must handle null as well
     * as an empty list.
     */
    private List<Advs> advs;

    /**
     * The int fields read as 0 and the String fields as null until their setters are called.
     */
    private int ap_show_type;
    private String ap_type;

    private int id;
    private int ap_status;
    private String ap_encoding;

    public List<Advs> getAdvs() {
        return advs;
    }

    public void setAdvs(List<Advs> advs) {
        this.advs = advs;
    }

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
}
