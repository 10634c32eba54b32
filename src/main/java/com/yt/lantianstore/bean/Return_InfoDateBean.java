/*
 * Groups a return price and a refund price, both as String, with a list of Refund_InfoBean and a
 * list of Return_InfoBean entries. Each setter stores the given reference as is, so the lists are
 * shared with the caller rather than copied.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class Return_InfoDateBean {

    private String returnPrice;

    public String getReturnPrice() {
        return returnPrice;
    }

    public void setReturnPrice(String returnPrice) {
        this.returnPrice = returnPrice;
    }

    private String refundPrice;

    private List<Refund_InfoBean> refundInfo;

    private List<Return_InfoBean> returnInfo;

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPinfo) {
        this.refundPrice = refundPinfo;
    }

    public List<Refund_InfoBean> getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(List<Refund_InfoBean> refundInfoInfo) {
        this.refundInfo = refundInfoInfo;
    }

    public List<Return_InfoBean> getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(List<Return_InfoBean> returnInfo) {
        this.returnInfo = returnInfo;
    }
}
