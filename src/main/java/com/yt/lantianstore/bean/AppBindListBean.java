/*
 * Wraps a list of AppBindBean entries; the list is null until set.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class AppBindListBean {
    private List<AppBindBean> list;

    public List<AppBindBean> getList() {
        return list;
    }

    public void setList(List<AppBindBean> list) {
        this.list = list;
    }
}
