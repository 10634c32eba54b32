/*
 * Holds one item's content text, photo lists, a status string, a praise type and a nested Goods
 * object, together with id, URL, price, spec, adjusted price and count strings. The two photo
 * lists start as empty ArrayLists, while the other reference fields start null. Accessors store
 * and return references unchanged. Because the class implements Serializable, the Goods it holds
 * must also be serializable for Java serialization to succeed.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GcsBean implements Serializable {
    private String content;
    /**
     * With these initializers, getPhtotos and getPhtotoid return a usable empty list until a
     * setter replaces it, and callers can add to the returned list in place; passing null to a
     * setter removes that guarantee.
     */
    private List<String> phtotos=new ArrayList<>();
    private List<Integer> phtotoid=new ArrayList<>();
    private String goods_order_Status;
    /**
     * Declared before the id field it reads, which Java allows because field order does not matter
     * to methods.
     */
    public String getId() {
        return id;
    }

    public String getGoods_order_Status() {
        return goods_order_Status;
    }

    public void setGoods_order_Status(String goods_order_Status) {
        this.goods_order_Status = goods_order_Status;
    }

    public List<Integer> getPhtotoid() {
        return phtotoid;
    }

    public void setPhtotoid(List<Integer> phtotoid) {
        this.phtotoid = phtotoid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPhtotos() {
        return phtotos;
    }

    public void setPhtotos(List<String> phtotos) {
        this.phtotos = phtotos;
    }

    private Goods goods;

    public Goods getGoods() {
        return goods;
    }
    private int praise_type;
    public int getPraise_type() {
        return praise_type;
    }

    public void setPraise_type(int praise_type) {
        this.praise_type = praise_type;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    private String id;

    public void setId(String id) {
        this.id = id;
    }
    private String goodsUrl;

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }

    public String getAdjust_price() {
        return adjust_price;
    }

    public void setAdjust_price(String adjust_price) {
        this.adjust_price = adjust_price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    private String price;
    private String spec_info;
    private String adjust_price;
    private String count;
}
