/*
 * Holds a single title string, which is null until set.
 */
package com.yt.lantianstore.bean;

public class Title_Bean {

    private String title_name;

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }
}
