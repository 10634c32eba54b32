/*
 * A Serializable summary of a goods item: a String id, a name, two image strings and three prices.
 * Its id is a String, unlike the int id in GoodsBean, so ids moving between the two need
 * conversion.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;

public class GoodsInfoBean implements Serializable {

    private String id;
    private String goods_name;
    private String goods_imageUrl;
    private String goods_logo;
    /**
     * This price and the two below are stored separately and none is computed from another; empty
     * or null text has to be handled before any of them is parsed.
     */
    private String currentPrice;
    private String goods_price;
    private String vip_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_imageUrl() {
        return goods_imageUrl;
    }

    public void setGoods_imageUrl(String goods_imageUrl) {
        this.goods_imageUrl = goods_imageUrl;
    }

    public String getGoods_logo() {
        return goods_logo;
    }

    public void setGoods_logo(String goods_logo) {
        this.goods_logo = goods_logo;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }
}
