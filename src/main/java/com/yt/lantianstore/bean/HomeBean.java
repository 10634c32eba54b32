/*
 * Holds one goods record as mutable fields behind getter and setter pairs, and is marked
 * Serializable so instances can go through Java serialization. Prices are kept as strings and
 * several activity fields as plain Object, so no arithmetic or type checks happen in this class.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;

public class HomeBean implements Serializable {

    /**
     * Typed as Object, so the getter returns whatever was stored. Callers must check the runtime
     * type before using it as a number or as text.
     */
    private Object activity_price;
    private int activity_status;
    private Object activity_type;

    /**
     * Prices are strings, so comparing or adding them needs parsing first. A null or non-numeric
     * value fails at that parsing step, not when it is stored here.
     */
    private String currentPrice;
    private Object activity_title;
    private String goodsPrice;

    private Object activity_tag;
    private Object imgName;

    private String imgPath;

    //商品id
    private int goodsId;
    //商品名称
    private String goodsName;

    //存储价格
    private String storePrice;

    /**
     * A text id kept apart from the int goodsId; this class never ties the two together.
     */
    private String id;
    //商品库存
    private int goods_inventory;

    /**
     * Independent of goods_inventory, so setting one leaves the other unchanged and callers must
     * pick which count they read.
     */
    private int stocks;

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    //推荐
    private boolean recomend;



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGoods_inventory() {
        return goods_inventory;
    }

    public void setGoods_inventory(int goods_inventory) {
        this.goods_inventory = goods_inventory;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public Object getImgName() {
        return imgName;
    }

    public void setImgName(Object imgName) {
        this.imgName = imgName;
    }

    public Object getActivity_tag() {
        return activity_tag;
    }

    public void setActivity_tag(Object activity_tag) {
        this.activity_tag = activity_tag;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * The boolean getter uses the is prefix with the field's own spelling, and returns false until
     * setRecomend is called.
     */
    public boolean isRecomend() {
        return recomend;
    }

    public void setRecomend(boolean recomend) {
        this.recomend = recomend;
    }

    public Object getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(Object activity_type) {
        this.activity_type = activity_type;
    }

    public Object getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(Object activity_price) {
        this.activity_price = activity_price;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }


    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }
    public Object getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(Object activity_title) {
        this.activity_title = activity_title;
    }

}
