/*
 * Serializable snapshot of one order: identifiers, two status pairs, buyer and invoice contact
 * details, store details, amounts and a list of GcsBean lines. Every scalar is a String, so
 * prices, amounts and flags must be parsed before any arithmetic or comparison. Each getter
 * returns its field as stored, null for anything never set, and the list is handed out as is, not
 * copied. No serialVersionUID is declared, so adding, removing or retyping a field changes the
 * computed stream identifier and older serialized copies stop reading back.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {

    /**
     * orderId and order_id are two separate fields; setting one leaves the other null, so callers
     * must read whichever one was filled.
     */
    private String orderId;
    private String order_id;
    /**
     * order_status and orderStatus are likewise independent strings, and neither getter falls back
     * to the other.
     */
    private String order_status;
    private String orderStatus;
    /**
     * Separate from both status fields; nothing in this class copies the current status into it.
     */
    private String before_refund_status;
    private String payment;
    private String msg;
    private String addTime;
    private String invoName;
    private String invoMobile;
    /**
     * phone and telphone are distinct fields with no link between them.
     */
    private String phone;
    /**
     * sendAddress and address are separate strings; neither is derived from the other.
     */
    private String sendAddress;
    /**
     * Store id held as text, unlike the int id in StoreBean, so one side must be converted before
     * the two are compared.
     */
    private String store_id;
    private String store_name;
    private String telphone;
    private String address;
    private String actual_Shipment;
    /**
     * fullcutPrice and both coupon amounts are strings; Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on an empty string, so check before
     * summing.
     */
    private String fullcutPrice;
    private String store_coupon_amount;
    private String mall_coupon_amount;
    private String disbursements;
    /**
     * Stored as a String, so compare it with equals, not ==.
     */
    private String invoiceType;
    private String invoices;
    private String taxPayerNum;
    /**
     * A flag stored as a String rather than a boolean; test it with equals against the expected
     * text.
     */
    private String is_grainCard_order;
    /**
     * discount_amount and discountLevel are independent strings; no method here applies the level
     * to work out the amount.
     */
    private String discount_amount;
    private String discountLevel;
    /**
     * Null until set; serializing this object also requires every GcsBean in the list to be
     * serializable.
     */
    private List<GcsBean> gcs;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBefore_refund_status() {
        return before_refund_status;
    }

    public void setBefore_refund_status(String before_refund_status) {
        this.before_refund_status = before_refund_status;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getInvoName() {
        return invoName;
    }

    public void setInvoName(String invoName) {
        this.invoName = invoName;
    }

    public String getInvoMobile() {
        return invoMobile;
    }

    public void setInvoMobile(String invoMobile) {
        this.invoMobile = invoMobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getActual_Shipment() {
        return actual_Shipment;
    }

    public void setActual_Shipment(String actual_Shipment) {
        this.actual_Shipment = actual_Shipment;
    }

    public String getFullcutPrice() {
        return fullcutPrice;
    }

    public void setFullcutPrice(String fullcutPrice) {
        this.fullcutPrice = fullcutPrice;
    }

    public String getStore_coupon_amount() {
        return store_coupon_amount;
    }

    public void setStore_coupon_amount(String store_coupon_amount) {
        this.store_coupon_amount = store_coupon_amount;
    }

    public String getMall_coupon_amount() {
        return mall_coupon_amount;
    }

    public void setMall_coupon_amount(String mall_coupon_amount) {
        this.mall_coupon_amount = mall_coupon_amount;
    }

    public String getDisbursements() {
        return disbursements;
    }

    public void setDisbursements(String disbursements) {
        this.disbursements = disbursements;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoices() {
        return invoices;
    }

    public void setInvoices(String invoices) {
        this.invoices = invoices;
    }

    public String getTaxPayerNum() {
        return taxPayerNum;
    }

    public void setTaxPayerNum(String taxPayerNum) {
        this.taxPayerNum = taxPayerNum;
    }

    public String getIs_grainCard_order() {
        return is_grainCard_order;
    }

    public void setIs_grainCard_order(String is_grainCard_order) {
        this.is_grainCard_order = is_grainCard_order;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getDiscountLevel() {
        return discountLevel;
    }

    public void setDiscountLevel(String discountLevel) {
        this.discountLevel = discountLevel;
    }

    public List<GcsBean> getGcs() {
        return gcs;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through getGcs.
     */
    public void setGcs(List<GcsBean> gcs) {
        this.gcs = gcs;
    }
}
