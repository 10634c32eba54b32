/*
 * Generic wrapper with a boolean status, a message and a list of T payloads, and no token field.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class EntitysBean<T> {

    private boolean status;
    private String message;
    private List<T> data;

    public boolean isStatus() {
        return status;
    }

    /**
     * Reads the same field as isStatus, so both getters return the one value.
     */
    public boolean getStatus() {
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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
