/*
 * Data holder for one entry with image, URL, title, id and type fields, each exposed through a
 * plain getter and setter.
 */
package com.yt.lantianstore.bean;

public class Advs {
    private String img_url;
    private int ad_type;
    /**
     * Typed Object, so it takes whatever value is set and readers must cast or check its type.
     */
    private Object ad_type_value;
    private String ad_url;
    private String imgPath;
    private String ad_title;
    private int id;

    public Object getAd_type_value() {
        return ad_type_value;
    }

    public void setAd_type_value(Object ad_type_value) {
        this.ad_type_value = ad_type_value;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getAd_title() {
        return ad_title;
    }

    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
