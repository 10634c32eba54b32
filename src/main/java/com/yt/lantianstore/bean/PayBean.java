/*
 * Pairs two strings, key and num; num is text, so any count must be parsed first.
 */
package com.yt.lantianstore.bean;

public class PayBean {

    private String key;
    private String num;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
