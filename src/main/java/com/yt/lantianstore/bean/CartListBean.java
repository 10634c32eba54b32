/*
 * Groups one store's cart lines: string fields for ids, status, name, total price and goods count,
 * the list of CartBean lines, and three boolean flags. The total and the count are stored as text,
 * and nothing here recomputes them from goodsCarts, so they change only when their setters are
 * called.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class CartListBean {

    private String id;
    private String storeId;
    private String storeStatus;
    private String storeName;
    private String totalPrice;
    private String goodsCount;
    /**
     * Stored by reference, so later changes to the list that was passed in show up here; the field
     * is null until setGoodsCarts is called.
     */
    private List<CartBean> goodsCarts;
    /**
     * The three flags default to false and are independent: setting one changes neither the others
     * nor the isedit flag of the CartBean objects in goodsCarts.
     */
    private boolean isedit;
    private boolean isalledit;
    private boolean isstoreedit;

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

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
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

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public List<CartBean> getGoodsCarts() {
        return goodsCarts;
    }

    public void setGoodsCarts(List<CartBean> goodsCarts) {
        this.goodsCarts = goodsCarts;
    }

    public boolean isIsedit() {
        return isedit;
    }

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }

    public boolean isIsalledit() {
        return isalledit;
    }

    public void setIsalledit(boolean isalledit) {
        this.isalledit = isalledit;
    }

    public boolean isIsstoreedit() {
        return isstoreedit;
    }

    public void setIsstoreedit(boolean isstoreedit) {
        this.isstoreedit = isstoreedit;
    }
}
