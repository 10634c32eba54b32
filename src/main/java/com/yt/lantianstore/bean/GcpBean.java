/*
 * Holds one product line's values: string ids and prices, an int product id, an int count, and
 * name, photo and spec text. Fields are read and written unchanged through their accessors. The
 * class is Serializable, and every field is a String or a primitive.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;

public class GcpBean implements Serializable {
    private String goodsCartId ;
    private int goodsId ;
    private String goodsMainPhotos ;

    private String goodsName ;
    private String specInfo ;
    /**
     * Both prices are strings, so any arithmetic with count needs them parsed first, and a
     * non-numeric value would fail at that parse, not here.
     */
    private String storePrice ;
    private String gcPrice;
    /**
     * count is an int here but a String in GcsBean.
     */
    private int count;

    public String getGoodsCartId() {
        return goodsCartId;
    }

    public void setGoodsCartId(String goodsCartId) {
        this.goodsCartId = goodsCartId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsMainPhotos() {
        return goodsMainPhotos;
    }

    public void setGoodsMainPhotos(String goodsMainPhotos) {
        this.goodsMainPhotos = goodsMainPhotos;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public String getGcPrice() {
        return gcPrice;
    }

    public void setGcPrice(String gcPrice) {
        this.gcPrice = gcPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
