/*
 * Data holder for an order confirmation: one address group (add*), a second address group
 * (addrInvo* plus addInfoInvo), several price values, a category, a discount and a list of
 * DateInfoBean entries. Every field except dateInfo is a String, and each has a plain getter and
 * setter with no parsing, so price arithmetic needs the caller to convert.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class ConfirmBean {

    /**
     * addName, addZip, addMobile, addId and addInfo form the first address group; addStatus sits
     * apart from them in the field list.
     */
    private String addName;
    private String addZip;
    private String addMobile;
    private String addId;
    private String addInfo;
    /**
     * The addrInvo fields and addInfoInvo mirror the first group but are separate values; setting
     * one group never changes the other.
     */
    private String addrInvoId;
    private String addrInvoName;
    private String addrInvoZip;
    private String addrInvoMobile;
    private String addInfoInvo;
    /**
     * All price fields are Strings stored as given, so a value like "12.50" stays text and summing
     * prices requires parsing each one.
     */
    private String fullcutPrice;
    private String addStatus;
    private String ratesPrice;
    private String totalPrices;
    private String paymentPrice;
    private String shipPrice;
    private String category;
    /**
     * Kept as a String like the prices, so it is not checked or converted here.
     */
    private String grainCardLevelDisCount;
    /**
     * Null until set; readers of getDateInfo should handle a null list as well as an empty one.
     */
    private List<DateInfoBean> dateInfo;

    public String getAddName() {
        return addName;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public String getAddZip() {
        return addZip;
    }

    public void setAddZip(String addZip) {
        this.addZip = addZip;
    }

    public String getAddMobile() {
        return addMobile;
    }

    public void setAddMobile(String addMobile) {
        this.addMobile = addMobile;
    }

    public String getAddId() {
        return addId;
    }

    public void setAddId(String addId) {
        this.addId = addId;
    }

    public String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public String getAddrInvoId() {
        return addrInvoId;
    }

    public void setAddrInvoId(String addrInvoId) {
        this.addrInvoId = addrInvoId;
    }

    public String getAddrInvoName() {
        return addrInvoName;
    }

    public void setAddrInvoName(String addrInvoName) {
        this.addrInvoName = addrInvoName;
    }

    public String getAddrInvoZip() {
        return addrInvoZip;
    }

    public void setAddrInvoZip(String addrInvoZip) {
        this.addrInvoZip = addrInvoZip;
    }

    public String getAddrInvoMobile() {
        return addrInvoMobile;
    }

    public void setAddrInvoMobile(String addrInvoMobile) {
        this.addrInvoMobile = addrInvoMobile;
    }

    public String getAddInfoInvo() {
        return addInfoInvo;
    }

    public void setAddInfoInvo(String addInfoInvo) {
        this.addInfoInvo = addInfoInvo;
    }

    public String getFullcutPrice() {
        return fullcutPrice;
    }

    public void setFullcutPrice(String fullcutPrice) {
        this.fullcutPrice = fullcutPrice;
    }

    public String getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(String addStatus) {
        this.addStatus = addStatus;
    }

    public String getRatesPrice() {
        return ratesPrice;
    }

    public void setRatesPrice(String ratesPrice) {
        this.ratesPrice = ratesPrice;
    }

    public String getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(String totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getShipPrice() {
        return shipPrice;
    }

    public void setShipPrice(String shipPrice) {
        this.shipPrice = shipPrice;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGrainCardLevelDisCount() {
        return grainCardLevelDisCount;
    }

    public void setGrainCardLevelDisCount(String grainCardLevelDisCount) {
        this.grainCardLevelDisCount = grainCardLevelDisCount;
    }

    public List<DateInfoBean> getDateInfo() {
        return dateInfo;
    }

    public void setDateInfo(List<DateInfoBean> dateInfo) {
        this.dateInfo = dateInfo;
    }

}
