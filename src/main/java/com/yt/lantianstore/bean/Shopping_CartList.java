/*
 * Holds cart entries in two separate lists, ordinary and lyk; each setter keeps the list reference
 * given, and an unset list reads as null.
 */
package com.yt.lantianstore.bean;

import java.util.List;

/**
 * 购物车分类
 */
public class Shopping_CartList {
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
