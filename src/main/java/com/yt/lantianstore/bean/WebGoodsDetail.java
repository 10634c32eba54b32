/*
 * Holds one goods-details string and reports its list view type by passing itself to a
 * TypeFactory, which picks the overload for this class.
 */
package com.yt.lantianstore.bean;

import com.yt.lantianstore.factory.TypeFactory;
import com.yt.lantianstore.factory.Visibable;

public class WebGoodsDetail implements Visibable {
    private String goods_details;
    public String getGoods_details() {
        return goods_details;
    }
    public void setGoods_details(String goods_details) {
        this.goods_details = goods_details;
    }

    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
