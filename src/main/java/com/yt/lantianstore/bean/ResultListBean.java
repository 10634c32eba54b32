/*
 * Names a group and holds its PropertiesBean entries; the list is null until set, and
 * getProperties returns it without copying.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class ResultListBean {

    private String name;
    private List<PropertiesBean> properties;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PropertiesBean> getProperties() {
        return properties;
    }

    public void setProperties(List<PropertiesBean> properties) {
        this.properties = properties;
    }
}
