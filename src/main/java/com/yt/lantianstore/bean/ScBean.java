/*
 * Holds one record of mutable properties with plain getters and setters that store and return each
 * value unchanged. Several fields are typed Object, and gcs is a List<?>, so their shape is not
 * fixed here and callers cast what they read. Int and boolean fields default to 0 and false, and
 * all other fields default to null until set.
 */
package com.yt.lantianstore.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with all defaults and is
 * filled through the setters in any order.
 */
public class ScBean {
    /**
     * Primitive int, so an unset id reads as 0, indistinguishable by this field from a real id of
     * 0.
     */
    private int id;
    /**
     * Typed Object here, so any value, text or otherwise, is accepted and must be cast on read.
     */
    private Object addTime;
    private boolean deleteStatus;
    private Object store;
    /**
     * Object rather than a number type: it reads as null until set, and arithmetic on it needs a
     * cast or conversion by the caller.
     */
    private Object total_price;
    private Object couponid;
    private Object user;
    private Object cart_session_id;
    /**
     * Like type, a plain int code with no range check; the meaning of each value is not defined in
     * this class.
     */
    private int sc_status;
    /**
     * delivery_time is Object while receipt_time is int, so the two time fields cannot be compared
     * or copied without conversion.
     */
    private Object delivery_time;
    private int receipt_time;
    private int express_type;
    private Object shipment;
    private int type;
    private Object msg;
    /**
     * These three int fields default to 0 and change only through their setters.
     */
    private int cuxSize;
    private int isViewZoom;
    private int isViewEasyParcel;
    /**
     * Stored and returned as the same reference; callers can read elements only as Object and can
     * add nothing but null.
     */
    private List<?> gcs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getAddTime() {
        return addTime;
    }

    public void setAddTime(Object addTime) {
        this.addTime = addTime;
    }

    public boolean isDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public Object getStore() {
        return store;
    }

    public void setStore(Object store) {
        this.store = store;
    }

    public Object getTotal_price() {
        return total_price;
    }

    public void setTotal_price(Object total_price) {
        this.total_price = total_price;
    }

    public Object getCouponid() {
        return couponid;
    }

    public void setCouponid(Object couponid) {
        this.couponid = couponid;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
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

    public Object getShipment() {
        return shipment;
    }

    public void setShipment(Object shipment) {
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

    public List<?> getGcs() {
        return gcs;
    }

    public void setGcs(List<?> gcs) {
        this.gcs = gcs;
    }


}
