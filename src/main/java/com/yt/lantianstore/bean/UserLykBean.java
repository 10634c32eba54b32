/*
 * Holds a single trueName string, null until set, and nothing else.
 */
package com.yt.lantianstore.bean;

public class UserLykBean {

    private String trueName;

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
