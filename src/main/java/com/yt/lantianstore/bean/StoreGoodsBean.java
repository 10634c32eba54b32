/*
 * Groups a GoodsBean with related lists, an image address string and two int ids in a mutable bean
 * whose accessors store and return references directly. Lists are kept as given, so later changes
 * to a list passed to a setter show through its getter, and unset lists read as null rather than
 * empty.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class StoreGoodsBean {

    /**
     * Holds untyped elements, as gsf does, so readers must cast each item.
     */
    private List<Object> gsf1;

    private GoodsBean goods;

    private int grainCardGcId;

    private List<Object> gsf;

    private String min_url;

    private List<String> photos;

    private int parentId;


    public List<Object> getGsf1() {
        return gsf1;
    }

    public void setGsf1(List<Object> gsf1) {
        this.gsf1 = gsf1;
    }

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

    public List<Object> getGsf() {
        return gsf;
    }

    public void setGsf(List<Object> gsf) {
        this.gsf = gsf;
    }

    public String getMin_url() {
        return min_url;
    }

    public void setMin_url(String min_url) {
        this.min_url = min_url;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
