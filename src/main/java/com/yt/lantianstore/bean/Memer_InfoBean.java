/*
 * Serializable holder pairing two int counts, goods and store, with a UserBean; both counts read 0
 * when never set.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;

public class Memer_InfoBean implements Serializable {

    private int goodsCount;
    private int storeCount;
    /**
     * Java serialization writes this field too, so the UserBean held here must itself be
     * serializable or writing fails.
     */
    private UserBean user;

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
