/*
 * A Serializable record of five String fields for a goods item; CartBean holds one as its nested
 * goods. Inventory, tax rate and status are text, so any stock check or tax calculation must parse
 * them and handle null.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;

public class Goods implements Serializable {

    /**
     * A String here, while GoodsBean uses an int id, so ids moving between the two classes need
     * conversion.
     */
    private String id;
    private String goods_name;
    private String tax_rate;
    private String goods_inventory;
    private String goods_status;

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

    public String getTax_rate() {
        return tax_rate;
    }

    public void setTax_rate(String tax_rate) {
        this.tax_rate = tax_rate;
    }

    public String getGoods_inventory() {
        return goods_inventory;
    }

    public void setGoods_inventory(String goods_inventory) {
        this.goods_inventory = goods_inventory;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(String goods_status) {
        this.goods_status = goods_status;
    }
}
