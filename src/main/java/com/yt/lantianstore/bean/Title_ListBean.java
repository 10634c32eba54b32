/*
 * Wraps one list of Title_Bean, which is returned and replaced by reference.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class Title_ListBean {

    private List<Title_Bean> result;

    public List<Title_Bean> getResult() {
        return result;
    }

    public void setResult(List<Title_Bean> result) {
        this.result = result;
    }
}
