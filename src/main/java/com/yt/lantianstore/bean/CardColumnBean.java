/*
 * Groups an id string, a name string and a list of GoodsBean items with plain accessors; the list
 * is stored by reference and is null until setGoods is called.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class CardColumnBean {

    private String gcId;
    private String gcName;
    private List<GoodsBean> goods;

    public String getGcId() {
        return gcId;
    }

    public void setGcId(String gcId) {
        this.gcId = gcId;
    }

    public String getGcName() {
        return gcName;
    }

    public void setGcName(String gcName) {
        this.gcName = gcName;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}
