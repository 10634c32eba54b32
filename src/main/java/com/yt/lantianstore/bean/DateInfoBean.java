/*
 * Groups one store's cart lines: string ids, the store name, a total price as text and a list of
 * CartBean items. It has the same shape as CartListBean without the status, the goods count and
 * the edit flags, and nothing here derives totalPrice from goodsCarts.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class DateInfoBean {

    private String id;
    private String storeId;
    private String storeName;
    private String totalPrice;
    private List<CartBean> goodsCarts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<CartBean> getGoodsCarts() {
        return goodsCarts;
    }

    public void setGoodsCarts(List<CartBean> goodsCarts) {
        this.goodsCarts = goodsCarts;
    }
}
