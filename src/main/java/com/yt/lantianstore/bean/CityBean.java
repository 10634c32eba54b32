package com.yt.lantianstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Forms a recursive area tree in which each node has an int id, a name and a data list of child
 * CityBean nodes. The class is Serializable, but serialization only succeeds if the list object
 * stored in data is itself a serializable instance.
 */
public class CityBean implements Serializable {

    private int id;
    private String areaName;
    private List<CityBean> data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<CityBean> getData() {
        return data;
    }

    public void setData(List<CityBean> data) {
        this.data = data;
    }
}
