/*
 * Holds an address entry: an int id, name, mobile, zip and area text, an int default marker and a
 * nested CityBean. It implements Serializable, and serialization can only succeed because the
 * CityBean field type is also Serializable; a field of a non-serializable type would make it throw
 * NotSerializableException.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;

public class Cart_addressBean implements Serializable {

    private int id;
    private String trueName;
    private String mobile;
    private String zip;
    private String area_info;
    /**
     * An int rather than a boolean; which values mark the default is decided by the code that
     * reads it, and an unset value is 0.
     */
    private int defaultAddress;
    private CityBean area;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(int defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public CityBean getArea() {
        return area;
    }

    public void setArea(CityBean area) {
        this.area = area;
    }
}
