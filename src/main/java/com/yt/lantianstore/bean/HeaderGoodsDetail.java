/*
 * A header item whose four fields are assigned only in the constructor and have no setters. The
 * photo list is still held by reference, so changes to it made elsewhere show up here.
 */
package com.yt.lantianstore.bean;

import com.yt.lantianstore.factory.TypeFactory;
import com.yt.lantianstore.factory.Visibable;

import java.util.List;

public class HeaderGoodsDetail implements Visibable {

    private String goods_name;
    private String store_price;
    private List<String> goods_photos;
    private int id;

    public HeaderGoodsDetail(String goods_name, String store_price, List<String> goods_photos, int id) {
        this.goods_name = goods_name;
        this.store_price = store_price;
        this.goods_photos = goods_photos;
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getStore_price() {
        return store_price;
    }

    public List<String> getGoods_photos() {
        return goods_photos;
    }

    public int getId() {
        return id;
    }

    /**
     * Passes itself to typeFactory.type so the factory returns the int for this item; because the
     * static type of this is HeaderGoodsDetail, that is what selects the type method when the
     * factory has several overloads.
     */
    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
