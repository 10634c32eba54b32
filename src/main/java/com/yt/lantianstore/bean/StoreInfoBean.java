/*
 * Carries one store's data as a mutable holder. Each private field is read and written only
 * through its own public getter and setter, which pass the value or reference straight through
 * with no checks, conversion or derived state. A field that is never set keeps its Java default:
 * numbers read 0 or 0.0, and strings and lists read null. Being Serializable with no declared
 * serialVersionUID, its stream identity is computed from the class shape, so adding, removing or
 * retyping a field makes earlier serialized instances unreadable.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;
import java.util.List;

public class StoreInfoBean implements Serializable{

    /**
     * The element type is left open, so readers must check or cast each element before using it.
     * The getter hands back this same list, so later changes made through it show up here.
     */
    private List<?> storeSlide;
    /**
     * The three rating fields are doubles that the setters accept unbounded, with no rounding or
     * range check. An unset rating reads 0.0, which cannot be told apart from a real zero rating.
     */
    private double description_evaluate_halfyear;
    private double ship_evaluate_halfyear;
    private double service_evaluate_halfyear;
    /**
     * favorite_count and favorite are separate ints, and setting one leaves the other unchanged.
     */
    private int favorite_count;
    private int favorite;
    private String store_name;
    private String store_credit;
    private String gradeName;
    /**
     * store_id, user_id and store_userId are three independent ints, and none is derived from
     * another.
     */
    private int store_id;
    private String storeClass;
    private String store_logo;
    private String store_banner;
    private int user_id;
    private int store_userId;
    private String store_userName;
    private int storeType;
    private int managed_self;
    private int h5_template;
    private String store_template;
    /**
     * Has the same open element type as storeSlide.
     */
    private List<?> url;
    /**
     * The only typed list in this class. Serializing the bean succeeds only if this list and each
     * GoodsInfoBean in it are serializable; otherwise writeObject throws NotSerializableException.
     */
    private List<GoodsInfoBean> goodsInfo;


    public int getStore_id() {
        return store_id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean's contents.
     */
    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_template() {
        return store_template;
    }

    public void setStore_template(String store_template) {
        this.store_template = store_template;
    }

    public String getStore_banner() {
        return store_banner;
    }

    public void setStore_banner(String store_banner) {
        this.store_banner = store_banner;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public int getManaged_self() {
        return managed_self;
    }

    public void setManaged_self(int managed_self) {
        this.managed_self = managed_self;
    }

    public double getDescription_evaluate_halfyear() {
        return description_evaluate_halfyear;
    }

    public void setDescription_evaluate_halfyear(double description_evaluate_halfyear) {
        this.description_evaluate_halfyear = description_evaluate_halfyear;
    }

    public String getStore_userName() {
        return store_userName;
    }

    public void setStore_userName(String store_userName) {
        this.store_userName = store_userName;
    }

    public double getShip_evaluate_halfyear() {
        return ship_evaluate_halfyear;
    }

    public void setShip_evaluate_halfyear(double ship_evaluate_halfyear) {
        this.ship_evaluate_halfyear = ship_evaluate_halfyear;
    }

    public int getH5_template() {
        return h5_template;
    }

    public void setH5_template(int h5_template) {
        this.h5_template = h5_template;
    }

    public String getStoreClass() {
        return storeClass;
    }

    public void setStoreClass(String storeClass) {
        this.storeClass = storeClass;
    }

    public int getStore_userId() {
        return store_userId;
    }

    public void setStore_userId(int store_userId) {
        this.store_userId = store_userId;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    public double getService_evaluate_halfyear() {
        return service_evaluate_halfyear;
    }

    public void setService_evaluate_halfyear(double service_evaluate_halfyear) {
        this.service_evaluate_halfyear = service_evaluate_halfyear;
    }


    public String getStore_credit() {
        return store_credit;
    }

    public void setStore_credit(String store_credit) {
        this.store_credit = store_credit;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public List<?> getUrl() {
        return url;
    }

    public void setUrl(List<?> url) {
        this.url = url;
    }

    public List<?> getStoreSlide() {
        return storeSlide;
    }

    public void setStoreSlide(List<?> storeSlide) {
        this.storeSlide = storeSlide;
    }
}
