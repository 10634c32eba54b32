/*
 * Carries one section record: an Adv_Data value, begin and end time strings, an integer template
 * type, a name, an encoded-position string, an id and a list of HomeChild groups. HomeFloor holds
 * a list of these and each one nests HomeChild groups, which in turn hold HomeBean goods, giving a
 * three-level tree. No accessor validates or copies, the times stay raw strings, and every
 * reference field starts null.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class HomeListBean {
    private Adv_Data adv_data;
    private String ac_begin_time;
    private String ac_end_time;
    /**
     * Kept as a bare int defaulting to 0; no constants or range checks exist here, so any value a
     * caller sets is stored as is.
     */
    private int gf_template_type;
    private String gf_name;
    private String gf_advPosEnc;
    private int id;
    /**
     * The setter stores the caller's list reference, so later changes made to that list show
     * through getChilds.
     */
    private List<HomeChild> childs;

    public Adv_Data getAdv_data() {
        return adv_data;
    }

    public void setAdv_data(Adv_Data adv_data) {
        this.adv_data = adv_data;
    }

    public String getAc_begin_time() {
        return ac_begin_time;
    }

    public void setAc_begin_time(String ac_begin_time) {
        this.ac_begin_time = ac_begin_time;
    }

    public String getAc_end_time() {
        return ac_end_time;
    }

    public void setAc_end_time(String ac_end_time) {
        this.ac_end_time = ac_end_time;
    }

    public int getGf_template_type() {
        return gf_template_type;
    }

    public void setGf_template_type(int gf_template_type) {
        this.gf_template_type = gf_template_type;
    }

    public String getGf_name() {
        return gf_name;
    }

    public void setGf_name(String gf_name) {
        this.gf_name = gf_name;
    }

    public String getGf_advPosEnc() {
        return gf_advPosEnc;
    }

    public void setGf_advPosEnc(String gf_advPosEnc) {
        this.gf_advPosEnc = gf_advPosEnc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<HomeChild> getChilds() {
        return childs;
    }

    public void setChilds(List<HomeChild> childs) {
        this.childs = childs;
    }
}
