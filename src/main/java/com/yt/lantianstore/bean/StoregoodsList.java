/*
 * Wraps the list of GoodsInfoBean results; the list stays null until set.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class StoregoodsList {

    private List<GoodsInfoBean> result;

    public List<GoodsInfoBean> getResult() {
        return result;
    }

    public void setResult(List<GoodsInfoBean> result) {
        this.result = result;
    }
}
