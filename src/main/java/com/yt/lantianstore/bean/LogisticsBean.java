/*
 * Holds one tracking entry as two plain strings, a time and its context text, with no parsing of
 * either.
 */
package com.yt.lantianstore.bean;

public class LogisticsBean {

    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
