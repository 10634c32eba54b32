/*
 * Holds the details of one return as mutable String properties, each with a plain getter and
 * setter that store and return the value unchanged. Prices, counts, times and image entries are
 * all text, so any conversion or checking happens in the caller.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String, which is itself serializable, so instances
 * can be written by Java object serialization. No serialVersionUID is declared, so the runtime
 * computes one from the class's shape.
 */
public class Return_InfoBean implements Serializable {

    /**
     * Prices and counts here are Strings, so the bean neither parses nor checks them. A caller
     * doing arithmetic must convert, for example new BigDecimal(getRefundPrice()), and handle null
     * or non-numeric text, which makes that constructor throw NumberFormatException.
     */
    private String refundPrice;
    private String returnPrice;
    private String returnReasons;
    /**
     * Like returnTime and endTime, a time kept as plain text with no format enforced.
     */
    private String currentTime;
    private String shipCodeNo;
    private String ecName;
    private String returnPhone;
    private String returnExplan;
    /**
     * Three fixed slots rather than a list, so at most three image values fit; unused slots stay
     * null.
     */
    private String return_img1;
    private String return_img2;
    private String return_img3;
    /**
     * A capitalized field distinct from shipCodeNo. getShipCode and setShipCode reach only this
     * one, and the two are never kept in step.
     */
    private String ShipCode;
    private String returnWay;
    private String returnTime;
    private String returnType;
    private String returnInfo;
    private String endTime;
    private String goodsPrice;
    /**
     * The id is a String here, so any numeric comparison needs parsing by the caller.
     */
    private String returnId;
    private String returnCount;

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

    public String getShipCodeNo() {
        return shipCodeNo;
    }

    public void setShipCodeNo(String shipCodeNo) {
        this.shipCodeNo = shipCodeNo;
    }

    public String getEcName() {
        return ecName;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public String getReturnPhone() {
        return returnPhone;
    }

    public void setReturnPhone(String returnPhone) {
        this.returnPhone = returnPhone;
    }

    public String getReturnExplan() {
        return returnExplan;
    }

    public void setReturnExplan(String returnExplan) {
        this.returnExplan = returnExplan;
    }

    public String getReturn_img1() {
        return return_img1;
    }

    public void setReturn_img1(String return_img1) {
        this.return_img1 = return_img1;
    }

    public String getReturn_img2() {
        return return_img2;
    }

    public void setReturn_img2(String return_img2) {
        this.return_img2 = return_img2;
    }

    public String getReturn_img3() {
        return return_img3;
    }

    public void setReturn_img3(String return_img3) {
        this.return_img3 = return_img3;
    }

    public String getShipCode() {
        return ShipCode;
    }

    public void setShipCode(String ShipCode) {
        this.ShipCode = ShipCode;
    }

    public String getReturnWay() {
        return returnWay;
    }

    public void setReturnWay(String returnWay) {
        this.returnWay = returnWay;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(String returnCount) {
        this.returnCount = returnCount;
    }
}
