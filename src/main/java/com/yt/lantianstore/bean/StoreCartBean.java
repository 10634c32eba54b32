/*
 * Holds one cart record as a mutable bean in which each private field has a plain getter and
 * setter, with no validation and no derived values. Unset fields keep Java's defaults of 0, false
 * or null. The store and user are held by reference, so changes a caller makes to those objects
 * after setting them show through this bean's getters. Several fields are typed Object, so their
 * contents have no compile-time type and callers must check or cast them before use.
 */
package com.yt.lantianstore.bean;

public class StoreCartBean {


    private int id;

    private String addTime;

    /**
     * Defaults to false; its accessor is isDeleteStatus, following the boolean getter convention
     * rather than get.
     */
    private boolean deleteStatus;

    private StoreBean store;

    /**
     * Held as a float, so amounts are binary approximations: for example 0.1f is not exactly 0.1,
     * and sums of many prices can drift by small fractions.
     */
    private float total_price;

    private String couponid;

    private UserBean user;

    /**
     * Typed Object like delivery_time and msg, so any value including null can be stored and a
     * caller must know the runtime type before casting.
     */
    private Object cart_session_id;

    private int sc_status;

    private Object delivery_time;

    /**
     * Unlike delivery_time, this is an int, so it reads as 0 when never set rather than null.
     */
    private int receipt_time;

    private int express_type;

    private int shipment;

    private int type;

    private Object msg;

    private int cuxSize;

    /**
     * This and the next field are ints rather than booleans, so their setters accept any int
     * value, not just 0 or 1.
     */
    private int isViewZoom;

    private int isViewEasyParcel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public boolean isDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public float getTotal_price() {
        return total_price;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public Object getCart_session_id() {
        return cart_session_id;
    }

    public void setCart_session_id(Object cart_session_id) {
        this.cart_session_id = cart_session_id;
    }

    public int getSc_status() {
        return sc_status;
    }

    public void setSc_status(int sc_status) {
        this.sc_status = sc_status;
    }

    public Object getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(Object delivery_time) {
        this.delivery_time = delivery_time;
    }

    public int getReceipt_time() {
        return receipt_time;
    }

    public void setReceipt_time(int receipt_time) {
        this.receipt_time = receipt_time;
    }

    public int getExpress_type() {
        return express_type;
    }

    public void setExpress_type(int express_type) {
        this.express_type = express_type;
    }

    public int getShipment() {
        return shipment;
    }

    public void setShipment(int shipment) {
        this.shipment = shipment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public int getCuxSize() {
        return cuxSize;
    }

    public void setCuxSize(int cuxSize) {
        this.cuxSize = cuxSize;
    }

    public int getIsViewZoom() {
        return isViewZoom;
    }

    public void setIsViewZoom(int isViewZoom) {
        this.isViewZoom = isViewZoom;
    }

    public int getIsViewEasyParcel() {
        return isViewEasyParcel;
    }

    public void setIsViewEasyParcel(int isViewEasyParcel) {
        this.isViewEasyParcel = isViewEasyParcel;
    }
}
