/*
 * Pairs a boolean status with a message string; status is false whenever it was never set.
 */
package com.yt.lantianstore.bean;

public class RegisterBeanNew {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
