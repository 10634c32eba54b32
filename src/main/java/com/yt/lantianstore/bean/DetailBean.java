/*
 * Data holder for a detail response: a GoodsBean, two ints, a URL string, two untyped lists and a
 * list of photo strings, each with a plain getter and setter.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class DetailBean {

    private GoodsBean goods;
    private int grainCardGcId;
    private String min_url;
    private int parentId;
    /**
     * Declared List<?>, so elements can be read only as Object and nothing but null can be added
     * through these references.
     */
    private List<?> gsf1;
    private List<?> gsf;
    /**
     * Null until set; a missing photo list and an empty one are different states for callers.
     */
    private List<String> photos;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public int getGrainCardGcId() {
        return grainCardGcId;
    }

    public void setGrainCardGcId(int grainCardGcId) {
        this.grainCardGcId = grainCardGcId;
    }

    public String getMin_url() {
        return min_url;
    }

    public void setMin_url(String min_url) {
        this.min_url = min_url;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<?> getGsf1() {
        return gsf1;
    }

    public void setGsf1(List<?> gsf1) {
        this.gsf1 = gsf1;
    }

    public List<?> getGsf() {
        return gsf;
    }

    public void setGsf(List<?> gsf) {
        this.gsf = gsf;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

}
