/*
 * Carries refund details for one order, every value a String: way, time, type and reason, goods
 * price, end and current times, refund and return prices, refund id, a refund value, ship code and
 * return reasons. Two constructors fill most fields in one call, the longer one adding the ship
 * code. Because constructors are declared, Java generates no no-argument one, so new
 * Refund_InfoBean() does not compile; goodsPrice, returnPrice and returnReasons can be set only
 * through their setters.
 */
package com.yt.lantianstore.bean;

public class Refund_InfoBean {


    /**
     * refundWay : 退款方式
     * refundTime : 退款时间
     * refundType : 退款类型
     * refundInfo : 退款原因
     */

    private String refundWay;
    private String refundTime;
    private String refundType;
    private String refundInfo;
    private String goodsPrice;
    private String endTime;
    private String refundPrice;
    private String refundId;
    /**
     * A String, separate from refundPrice and returnPrice; no method relates the three.
     */
    private String refund;
    /**
     * Capitalized field name; setShipCode and the ten-argument constructor assign it without this
     * because the parameter shipCode differs in case.
     */
    private String ShipCode;
    private String currentTime;
    private String returnPrice;

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getReturnPrice() {
        return returnPrice;
    }

    public void setReturnPrice(String returnPrice) {
        this.returnPrice = returnPrice;
    }

    /**
     * Declared among the methods and set by neither constructor, so it stays null until
     * setReturnReasons is called.
     */
    private String returnReasons;

    public String getReturnReasons() {
        return returnReasons;
    }

    public void setReturnReasons(String returnReasons) {
        this.returnReasons = returnReasons;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getShipCode() {
        return ShipCode;
    }

    public void setShipCode(String shipCode) {
        ShipCode = shipCode;
    }

    /**
     * All nine parameters are Strings, so swapping two arguments still compiles and stores values
     * in the wrong fields; ShipCode, goodsPrice, returnPrice and returnReasons stay null.
     */
    public Refund_InfoBean(String refundWay, String refundTime, String refundType, String refundInfo, String endTime, String refundPrice, String refundId, String refund, String currentTime) {
        this.refundWay = refundWay;
        this.refundTime = refundTime;
        this.refundType = refundType;
        this.refundInfo = refundInfo;
        this.endTime = endTime;
        this.refundPrice = refundPrice;
        this.refundId = refundId;
        this.refund = refund;
        this.currentTime = currentTime;
    }

    /**
     * Same as the nine-argument form with shipCode inserted before currentTime; the overloads
     * differ only in count, so any ten strings select this one whatever their order.
     */
    public Refund_InfoBean(String refundWay, String refundTime, String refundType, String refundInfo, String endTime, String refundPrice, String refundId, String refund, String shipCode, String currentTime) {
        this.refundWay = refundWay;
        this.refundTime = refundTime;
        this.refundType = refundType;
        this.refundInfo = refundInfo;
        this.endTime = endTime;
        this.refundPrice = refundPrice;
        this.refundId = refundId;
        this.refund = refund;
        ShipCode = shipCode;
        this.currentTime = currentTime;
    }

    public String getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(String refundInfo) {
        this.refundInfo = refundInfo;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getRefundWay() {
        return refundWay;
    }

    public void setRefundWay(String refundWay) {
        this.refundWay = refundWay;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }
}
