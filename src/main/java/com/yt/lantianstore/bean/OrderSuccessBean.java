/*
 * Result of placing an order: an int line type code, a double total price and an order id string.
 */
package com.yt.lantianstore.bean;

public class OrderSuccessBean {

    private int lineType;
    /**
     * A double, so values like 0.1 are not stored exactly; round or format before showing it.
     */
    private double totalPrice;
    private String orderId;

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
