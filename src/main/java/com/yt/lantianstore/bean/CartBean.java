/*
 * Describes one cart line: string ids, prices, spec text and count, a nested Goods object and a
 * boolean flag. Prices and count are Strings, so any arithmetic on them needs parsing by the
 * caller.
 */
package com.yt.lantianstore.bean;

public class CartBean {

    private String id;
    private String goodsUrl;
    private String price;
    private String orig_price;
    private String spec_info;
    /**
     * Kept as text, so a caller computing a line total must parse it and cope with null or
     * non-numeric values.
     */
    private String count;
    private Goods goods;
    /**
     * The only non-text field; it is false on a new object and is read through isIsedit and
     * written through setIsedit.
     */
    private boolean isedit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getOrig_price() {
        return orig_price;
    }

    public void setOrig_price(String orig_price) {
        this.orig_price = orig_price;
    }

    public String getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public boolean isIsedit() {
        return isedit;
    }

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }
}
