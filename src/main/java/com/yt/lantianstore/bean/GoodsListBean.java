/*
 * Pairs an image server string with a list of GoodsBean items; nothing here combines that string
 * with the goods entries, so callers do any joining themselves.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class GoodsListBean {

    private String imageWebServer;
    private List<GoodsBean> goodList;

    public String getImageWebServer() {
        return imageWebServer;
    }

    public void setImageWebServer(String imageWebServer) {
        this.imageWebServer = imageWebServer;
    }

    public List<GoodsBean> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<GoodsBean> goodList) {
        this.goodList = goodList;
    }
}
