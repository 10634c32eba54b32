/*
 * Wraps a single boolean status, which is false until set.
 */
package com.yt.lantianstore.bean;

public class Order_Exchange_ApplyBean {

    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
