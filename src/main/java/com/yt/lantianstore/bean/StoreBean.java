/*
 * Describes a store: an int id, a name, credit text, a PhotoBean logo and a nested GradeBean
 * carrying a goods count. Logo and grade are null until set, so reading store_logo.getPath() or
 * grade.getGoodsCount() needs a null check first.
 */
package com.yt.lantianstore.bean;

public class StoreBean {

    private int id;
    private String store_name;
    /**
     * Credit kept as a string, not a number.
     */
    private String storeCredit;
    private PhotoBean store_logo;
    private GradeBean grade;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStoreCredit() {
        return storeCredit;
    }

    public void setStoreCredit(String storeCredit) {
        this.storeCredit = storeCredit;
    }

    public PhotoBean getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(PhotoBean store_logo) {
        this.store_logo = store_logo;
    }

    public GradeBean getGrade() {
        return grade;
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    /**
     * Static nested class, so it can be built without a StoreBean; its goodsCount defaults to 0.
     */
    public static class GradeBean {

        private int goodsCount;

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }
    }
}
