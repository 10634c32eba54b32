/*
 * Serializable address record filled only through its constructor, which copies each of its
 * fourteen arguments into the field of the same name; there are no accessors.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;

public class Address implements Serializable {

    private int id;
    private String addTime;
    private boolean deleteStatus;
    private String trueName;
    /**
     * Serializing an Address with a non-null area requires CityBean to be serializable too, as do
     * any values held in the Object-typed fields.
     */
    private CityBean area;
    private String area_info;
    private String zip;
    private String telephone;
    private String mobile;
    private Object user;
    private int defaultAddress;
    private Object country;
    private Object email;
    private Object cart_session_id;

    public Address(int id, String addTime, boolean deleteStatus, String trueName, CityBean area, String area_info,
                   String zip, String telephone, String mobile, Object user, int defaultAddress, Object country,
                   Object email, Object cart_session_id) {
        this.id = id;
        this.addTime = addTime;
        this.deleteStatus = deleteStatus;
        this.trueName = trueName;
        this.area = area;
        this.area_info = area_info;
        this.zip = zip;
        this.telephone = telephone;
        this.mobile = mobile;
        this.user = user;
        this.defaultAddress = defaultAddress;
        this.country = country;
        this.email = email;
        this.cart_session_id = cart_session_id;
    }
}
