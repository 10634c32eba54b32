/*
 * Holds a coupon record with mixed types: the amount is a String, the order amount is a double,
 * and overdue, status and type are ints. Every accessor simply reads or writes its field, and the
 * class computes nothing.
 */
package com.yt.lantianstore.bean;

public class DiscountBean {

    /**
     * Text, while coupon_order_amount is a double, so comparing the two first means parsing this
     * one; Double.parseDouble throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    private String coupon_amount;
    private double coupon_order_amount;
    private String coupon_name;
    private String coupon_begin_time;
    private String coupon_end_time;
    /**
     * A plain int that is 0 when unset; the meaning of its values, and of status, comes from the
     * code that fills and reads them.
     */
    private int overdue;
    private int status;
    private int coupon_type;
    private String store_name;

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public double getCoupon_order_amount() {
        return coupon_order_amount;
    }

    public void setCoupon_order_amount(double coupon_order_amount) {
        this.coupon_order_amount = coupon_order_amount;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_begin_time() {
        return coupon_begin_time;
    }

    public void setCoupon_begin_time(String coupon_begin_time) {
        this.coupon_begin_time = coupon_begin_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
