/*
 * Holds a log text and an add time, both Strings; the time is unparsed text and stays null until
 * set.
 */
package com.yt.lantianstore.bean;

public class GrainCardBean {

    private String logContent;
    private String addTime;

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
