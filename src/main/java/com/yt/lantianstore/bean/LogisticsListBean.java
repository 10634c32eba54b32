/*
 * Wraps a message string with a list of LogisticsBean entries; data stays null until set, and
 * getData returns that same list rather than a copy.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class LogisticsListBean {

    private String message;
    private List<LogisticsBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<LogisticsBean> getData() {
        return data;
    }

    public void setData(List<LogisticsBean> data) {
        this.data = data;
    }
}
