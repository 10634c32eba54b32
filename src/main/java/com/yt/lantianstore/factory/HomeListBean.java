/*
 * Plain data holder for one home-list section: a name, a template type, an id, Adv_Data, activity
 * begin and end times, and a list of HomeChild items. It has the same section fields as
 * Week_benefitBean plus the two time strings, and its children are HomeChild items.
 */
package com.yt.lantianstore.factory;

import com.yt.lantianstore.bean.Adv_Data;
import com.yt.lantianstore.bean.HomeChild;

import java.util.List;

public class HomeListBean {

    /**
     * gf_name : 临期低价
     * gf_active_time : 两天一更迭，好货要快
     */

    private String gf_name;
    private String gf_advPosEnc;
    /**
     * Template type kept as a raw int, 0 when never set; nothing here validates it.
     */
    private int gf_template_type;
    private int id;
    private Adv_Data adv_data;
    /**
     * Begin and end times are kept as raw text; nothing in this class parses or compares them.
     */
    private String ac_begin_time;
    private String ac_end_time;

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

    /**
     * 二级数据
     */
    private List<HomeChild> childs;

    /**
     * Returns the stored list itself, so a caller's changes show up here; null until setChilds
     * runs.
     */
    public List<HomeChild> getChilds() {
        return childs;
    }

    public void setChilds(List<HomeChild> childs) {
        this.childs = childs;
    }
}
