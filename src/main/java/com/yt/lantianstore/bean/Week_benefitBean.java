/*
 * Plain data holder for one weekly-benefit section: a name, active-time text, a template type, an
 * id, an Adv_Data block and a list of Gf_List_GoodsBean children, with Week_benefitListBean
 * grouping these sections.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class Week_benefitBean {

    /**
     * gf_name : 临期最低价
     * gf_active_time : 两天一更迭，好货要快
     */

    private String gf_name;
    /**
     * Template type kept as a raw int; it stays 0 when never set, and nothing here checks its
     * range.
     */
    private int gf_template_type;
    private String gf_active_time;
    private String gf_advPosEnc;
    private int id;
    /**
     * Nested advertisement data; null until setAdv_data is called.
     */
    private Adv_Data adv_data;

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

    public String getGf_active_time() {
        return gf_active_time;
    }

    public void setGf_active_time(String gf_active_time) {
        this.gf_active_time = gf_active_time;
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

    public Adv_Data getAdv_data() {
        return adv_data;
    }

    public void setAdv_data(Adv_Data adv_data) {
        this.adv_data = adv_data;
    }

    /**
     * 二级数据
     */
    private List<Gf_List_GoodsBean> childs;
    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this bean; null until
     * setChilds runs.
     */
    public List<Gf_List_GoodsBean> getChilds() {
        return childs;
    }
    public void setChilds(List<Gf_List_GoodsBean> childs) {
        this.childs = childs;
    }
}
