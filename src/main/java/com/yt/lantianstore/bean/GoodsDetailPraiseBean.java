/*
 * Carries evaluation counts as strings together with a list of goods detail items, and takes part
 * in a type-dispatch scheme through Visibable. The type method hands this object to
 * TypeFactory.type, so the int it returns is decided by the factory, not by this bean.
 */
package com.yt.lantianstore.bean;

import com.yt.lantianstore.factory.TypeFactory;
import com.yt.lantianstore.factory.Visibable;

import java.util.List;

public class GoodsDetailPraiseBean implements Visibable {

    /**
     * The counts are Strings, so numeric use needs parsing by the caller, and each stays null
     * until set.
     */
    private String allEvalCount;
    private String badEvalCount;
    private String genEvalCount;
    private String goodsEvalCount;
    private List<GoodsdetailBean> goodsInfo;

    public void setAllEvalCount(String allEvalCount) {
        this.allEvalCount = allEvalCount;
    }

    public void setBadEvalCount(String badEvalCount) {
        this.badEvalCount = badEvalCount;
    }

    public void setGenEvalCount(String genEvalCount) {
        this.genEvalCount = genEvalCount;
    }

    public void setGoodsEvalCount(String goodsEvalCount) {
        this.goodsEvalCount = goodsEvalCount;
    }

    public void setGoodsInfo(List<GoodsdetailBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getAllEvalCount() {
        return allEvalCount;
    }

    public String getBadEvalCount() {
        return badEvalCount;
    }

    public String getGenEvalCount() {
        return genEvalCount;
    }

    public String getGoodsEvalCount() {
        return goodsEvalCount;
    }

    /**
     * Returns the same list that was set, not a copy.
     */
    public List<GoodsdetailBean> getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * Calling factory.type(this) picks the factory overload from this class's static type at
     * compile time, so each Visibable implementation reaches its own overload.
     */
    @Override
    public int type(TypeFactory factory) {
        return factory.type(this);
    }
}
