/*
 * Holds coupon data as eight String fields with plain accessors, including the amount, order
 * amount, begin and end times and type. Because amounts and times are text, any comparison or
 * arithmetic on them needs parsing by the caller, and a field that is never set stays null.
 */
package com.yt.lantianstore.bean;

public class CouponBean {

    private String couponId;
    /**
     * Text, not a boolean; how its values are read is left to the code that uses them.
     */
    private String receive;
    private String couponAmount;
    private String coupon_order_amount;
    private String couponName;
    private String couponBeginTime;
    private String couponEndTime;
    /**
     * Text here, while CouponInfoBean.Coupon and DiscountBean hold the type as an int, so values
     * moving between these classes need conversion.
     */
    private String couponType;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCoupon_order_amount() {
        return coupon_order_amount;
    }

    public void setCoupon_order_amount(String coupon_order_amount) {
        this.coupon_order_amount = coupon_order_amount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponBeginTime() {
        return couponBeginTime;
    }

    public void setCouponBeginTime(String couponBeginTime) {
        this.couponBeginTime = couponBeginTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }
}
