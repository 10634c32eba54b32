/*
 * Holds the fields of one exchange record as plain mutable properties: an int type, explanation
 * and reason strings, shipping code strings, time strings and three Object-typed slots. Getters
 * and setters pass values through unchanged, with no checks or conversion. Unlike DetailsPageBean,
 * the class does not implement Serializable, so it cannot go through Java serialization as it
 * stands. ExchangeListBean collects instances of it in a list.
 */
package com.yt.lantianstore.bean;

public class ExchangeBean {
    private int exchangeType;
    private String exchangeExplan;
    /**
     * Typed Object, so it holds whatever value is assigned; readers must check and cast its
     * runtime type before use, and the same applies to exchange_ec1 and exchange_ec3.
     */
    private Object exchange_ec2;
    private String addTime;
    private String sellerReasons;
    private Object exchange_ec3;
    /**
     * The field name starts with an upper-case letter while its accessors are getShipCode and
     * setShipCode, so code that maps by field name sees ShipCode but code that maps by accessor
     * sees shipCode.
     */
    private String ShipCode;
    private String shipCodeNo;
    private String exchangePhone;//手机号
    private Object exchange_ec1;
    private String exchangeId;//申请编号
    /**
     * currentTime and endTime are kept as separate strings; no comparison or duration between them
     * is computed here.
     */
    private String currentTime;
    private String endTime;
    private String exchangeReason;
    private String ec;

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getExchangeExplan() {
        return exchangeExplan;
    }

    public void setExchangeExplan(String exchangeExplan) {
        this.exchangeExplan = exchangeExplan;
    }

    public Object getExchange_ec2() {
        return exchange_ec2;
    }

    public void setExchange_ec2(Object exchange_ec2) {
        this.exchange_ec2 = exchange_ec2;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getSellerReasons() {
        return sellerReasons;
    }

    public void setSellerReasons(String sellerReasons) {
        this.sellerReasons = sellerReasons;
    }

    public Object getExchange_ec3() {
        return exchange_ec3;
    }

    public void setExchange_ec3(Object exchange_ec3) {
        this.exchange_ec3 = exchange_ec3;
    }

    public String getShipCode() {
        return ShipCode;
    }

    public void setShipCode(String ShipCode) {
        this.ShipCode = ShipCode;
    }

    public String getShipCodeNo() {
        return shipCodeNo;
    }

    public void setShipCodeNo(String shipCodeNo) {
        this.shipCodeNo = shipCodeNo;
    }

    public String getExchangePhone() {
        return exchangePhone;
    }

    public void setExchangePhone(String exchangePhone) {
        this.exchangePhone = exchangePhone;
    }

    public Object getExchange_ec1() {
        return exchange_ec1;
    }

    public void setExchange_ec1(Object exchange_ec1) {
        this.exchange_ec1 = exchange_ec1;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExchangeReason() {
        return exchangeReason;
    }

    public void setExchangeReason(String exchangeReason) {
        this.exchangeReason = exchangeReason;
    }

    public String getEc() {
        return ec;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }
}
