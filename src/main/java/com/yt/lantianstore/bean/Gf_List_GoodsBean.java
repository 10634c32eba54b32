/*
 * Groups a list of HomeBean items with an id, a name, begin and end time strings and a
 * current-date string; values pass through the accessors unchanged.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class Gf_List_GoodsBean {
    private int id;//馆 id
    private List<HomeBean> gf_list_goods;//商品表
    private String ac_begin_time;//开始日期
    private String ac_end_time;//结束时间
    private String currentDate;
    private String gf_name;
    public String getGf_name() {
        return gf_name;
    }

    /**
     * Reads the value stored by setCurrenttime; because this method is not named getCurrentDate,
     * tools that pair getX and setX methods do not treat the two as one property.
     */
    public String currentDate(){
        return currentDate;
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

    public void setCurrenttime(String currenttime) {
        this.currentDate = currenttime;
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
