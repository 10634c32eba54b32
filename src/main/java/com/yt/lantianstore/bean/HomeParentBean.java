/*
 * Repeats the HomeListBean fields one for one and adds three view-side members: a list of Android
 * support Fragment instances, a list of Integer values and a String array of titles. The two lists
 * start as empty ArrayLists so callers can add to them at once, while mTitles starts null and must
 * be set before it is indexed. Setters replace the list references outright, so a list passed in
 * is the same one later returned.
 */
package com.yt.lantianstore.bean;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class HomeParentBean {

    private Adv_Data adv_data;

    private String ac_begin_time;
    private String ac_end_time;
    private int gf_template_type;
    private String gf_name;
    private String gf_advPosEnc;
    private int id;
    private List<HomeChild> childs;

    /**
     * Starts empty rather than null; passing null to setmFragments removes that guarantee, and a
     * later add or size on the getter's result then throws NullPointerException.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Nothing ties this list's length to mFragments or mTitles; keeping the three aligned is left
     * to whoever fills them.
     */
    private List<Integer> numbers = new ArrayList<>();
    private String[] mTitles ;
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

    public List<Fragment> getmFragments() {
        return mFragments;
    }

    public void setmFragments(List<Fragment> mFragments) {
        this.mFragments = mFragments;
    }

    public List<Integer> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<Integer> numbers) {
        this.numbers = numbers;
    }

    public String[] getmTitles() {
        return mTitles;
    }

    public void setmTitles(String[] mTitles) {
        this.mTitles = mTitles;
    }
}
