/*
 * Links a coupon selection to a cart through an int id, a boolean state, a cart id string, a
 * HashMap of string pairs and a nested Coupon. The nested Coupon uses doubles for both amounts and
 * an int for the type, unlike CouponBean, which keeps them as text. No logic ties the fields
 * together; callers set and read each one separately.
 */
package com.yt.lantianstore.bean;

import java.util.HashMap;

public class CouponInfoBean {

    private int id;
    private boolean state;
    private String cart_id;
    /**
     * Declared with the concrete HashMap type, so setHashmap rejects other Map implementations at
     * compile time. The map is held by reference, so later changes made by whoever passed it in
     * are visible here.
     */
    private HashMap<String, String> hashmap;
    private Coupon coupon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public HashMap<String, String> getHashmap() {
        return hashmap;
    }

    public void setHashmap(HashMap<String, String> hashmap) {
        this.hashmap = hashmap;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    /**
     * Static, so it can be built without a CouponInfoBean instance. Its amounts are doubles, so
     * sums can carry binary rounding error; for example 0.1 + 0.2 gives 0.30000000000000004
     * instead of 0.3.
     */
    public static class Coupon {

        private int couponType;
        private double coupon_amount;
        private double coupon_order_amount;
        private String coupon_name;
        private String coupon_begin_time;
        private String coupon_end_time;

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public double getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(double coupon_amount) {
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
    }
}
