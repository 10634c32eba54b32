/*
 * Pairs an int id with a GoodsBean and a StoreBean; either reference can be null, since nothing
 * here requires both to be set.
 */
package com.yt.lantianstore.bean;

public class FollowInfoBean {

    private int id;
    private GoodsBean goods;
    private StoreBean store;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }
}
