/*
 * Describes a goods item with an int id, several String descriptions and prices, an int favorite
 * value, a main photo and its store. Five price fields sit side by side, and nothing here picks
 * one or keeps them consistent, so callers choose which one to show. Unlike Goods and
 * GoodsInfoBean, it does not implement Serializable.
 */
package com.yt.lantianstore.bean;

public class GoodsBean {

    private int id;
    private String goods_name;
    private String goods_details;
    private String goods_inventory;
    private String goods_weight;
    /**
     * goods_price, goods_current_price, currentPrice, show_price and store_price are separate
     * strings; none is derived from another, so updating one leaves the rest unchanged.
     */
    private String goods_price;
    private String goods_current_price;
    private String currentPrice;
    private String show_price;
    private String store_price;
    /**
     * An int that is 0 by default; what non-zero values mean is set by the code that fills it.
     */
    private int favorite;
    /**
     * This field and goods_store are nested objects held by reference and are null until set, so
     * code that reads into them needs a null check first.
     */
    private PhotoBean goods_main_photo;
    private StoreBean goods_store;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_details() {
        return goods_details;
    }

    public void setGoods_details(String goods_details) {
        this.goods_details = goods_details;
    }

    public String getGoods_inventory() {
        return goods_inventory;
    }

    public void setGoods_inventory(String goods_inventory) {
        this.goods_inventory = goods_inventory;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_current_price() {
        return goods_current_price;
    }

    public void setGoods_current_price(String goods_current_price) {
        this.goods_current_price = goods_current_price;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public String getStore_price() {
        return store_price;
    }

    public void setStore_price(String store_price) {
        this.store_price = store_price;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public PhotoBean getGoods_main_photo() {
        return goods_main_photo;
    }

    public void setGoods_main_photo(PhotoBean goods_main_photo) {
        this.goods_main_photo = goods_main_photo;
    }

    public StoreBean getGoods_store() {
        return goods_store;
    }

    public void setGoods_store(StoreBean goods_store) {
        this.goods_store = goods_store;
    }
}
