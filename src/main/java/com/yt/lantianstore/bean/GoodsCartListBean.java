/*
 * Pairs a goods cart entry with its store cart and the extra values kept beside it: a count, the
 * goods inventory and two boolean flags. Only getters and setters are present, so the count here
 * is held apart from goodsCart's own count and nothing keeps the two equal.
 */
package com.yt.lantianstore.bean;

public class GoodsCartListBean {
    private int count;
    private int goods_inventory;
    /**
     * grainCardGcId is a boolean despite its Id suffix, and it defaults to false.
     */
    private boolean grainCardGcId;
    private boolean status;
    private StoreCartBean storeCart;
    private GoodsCartBean goodsCart;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGoods_inventory() {
        return goods_inventory;
    }

    public void setGoods_inventory(int goods_inventory) {
        this.goods_inventory = goods_inventory;
    }

    public boolean isGrainCardGcId() {
        return grainCardGcId;
    }

    public void setGrainCardGcId(boolean grainCardGcId) {
        this.grainCardGcId = grainCardGcId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public StoreCartBean getStoreCart() {
        return storeCart;
    }

    public void setStoreCart(StoreCartBean storeCart) {
        this.storeCart = storeCart;
    }

    public GoodsCartBean getGoodsCart() {
        return goodsCart;
    }

    public void setGoodsCart(GoodsCartBean goodsCart) {
        this.goodsCart = goodsCart;
    }
}
