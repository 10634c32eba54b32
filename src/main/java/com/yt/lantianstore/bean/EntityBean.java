/*
 * Generic wrapper that holds a boolean status, a message, a token string and one payload of type
 * T; status defaults to false and the other fields to null when they are not set.
 */
package com.yt.lantianstore.bean;

public class EntityBean<T> {

    private boolean status;
    private String message;
    private String token;
    private T data;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
