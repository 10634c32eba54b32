/*
 * Holds per-state order counts (submitted, shipping, refund, receive, payment, cancel) plus a
 * boolean flag, each behind a getter and setter. Counts are plain ints that default to 0, so a
 * bean never filled reads zero in every state; nothing checks that they are non-negative or adds
 * them up.
 */
package com.yt.lantianstore.bean;

public class OrderCountBean {

    private int orderSubmitNum;
    private int orderShippingNum;
    /**
     * Independent of the counts around it: setting any count leaves it unchanged, and it defaults
     * to false.
     */
    private boolean flag;
    private int orderRefundNum;
    private int orderReceiveNum;
    private int paymentOrderNum;
    private int orderCancelNum;


    public int getOrderSubmitNum() {
        return orderSubmitNum;
    }

    public void setOrderSubmitNum(int orderSubmitNum) {
        this.orderSubmitNum = orderSubmitNum;
    }

    public int getOrderShippingNum() {
        return orderShippingNum;
    }

    public void setOrderShippingNum(int orderShippingNum) {
        this.orderShippingNum = orderShippingNum;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getOrderRefundNum() {
        return orderRefundNum;
    }

    public void setOrderRefundNum(int orderRefundNum) {
        this.orderRefundNum = orderRefundNum;
    }

    public int getOrderReceiveNum() {
        return orderReceiveNum;
    }

    public void setOrderReceiveNum(int orderReceiveNum) {
        this.orderReceiveNum = orderReceiveNum;
    }

    public int getPaymentOrderNum() {
        return paymentOrderNum;
    }

    public void setPaymentOrderNum(int paymentOrderNum) {
        this.paymentOrderNum = paymentOrderNum;
    }

    public int getOrderCancelNum() {
        return orderCancelNum;
    }

    public void setOrderCancelNum(int orderCancelNum) {
        this.orderCancelNum = orderCancelNum;
    }
}
