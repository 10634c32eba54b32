/*
 * Holds eight String fields with plain accessors, among them a time string and three separate
 * image strings instead of a list.
 */
package com.yt.lantianstore.bean;

public class GoodsdetailBean {

    private String userAcc;
    private String trueName;
    private String evaluateInfo;
    /**
     * Kept as text, so sorting by it compares strings, which matches time order only if every
     * value uses the same fixed-width format.
     */
    private String addTime;
    private String goods_spec;
    /**
     * Three fixed slots, so at most three images fit. Slots that are never set read back as null,
     * so display code needs to check each one.
     */
    private String imag1;
    private String imag2;
    private String imag3;

    public String getUserAcc() {
        return userAcc;
    }

    public void setUserAcc(String userAcc) {
        this.userAcc = userAcc;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getEvaluateInfo() {
        return evaluateInfo;
    }

    public void setEvaluateInfo(String evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getImag1() {
        return imag1;
    }

    public void setImag1(String imag1) {
        this.imag1 = imag1;
    }

    public String getImag2() {
        return imag2;
    }

    public void setImag2(String imag2) {
        this.imag2 = imag2;
    }

    public String getImag3() {
        return imag3;
    }

    public void setImag3(String imag3) {
        this.imag3 = imag3;
    }
}
