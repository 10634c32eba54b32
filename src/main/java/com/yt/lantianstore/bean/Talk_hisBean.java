/*
 * Groups three lists with the same element type, RefundLogBean, under separate fields. Each getter
 * returns the stored list reference, and each setter replaces it, keeping null as given.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class Talk_hisBean {

    private List<RefundLogBean> returnLog;
    private List<RefundLogBean> exchangeLog;
    private List<RefundLogBean> refundLog;

    public List<RefundLogBean> getReturnLog() {
        return returnLog;
    }

    public void setReturnLog(List<RefundLogBean> returnLog) {
        this.returnLog = returnLog;
    }

    public List<RefundLogBean> getExchangeLog() {
        return exchangeLog;
    }

    public void setExchangeLog(List<RefundLogBean> exchangeLog) {
        this.exchangeLog = exchangeLog;
    }

    public List<RefundLogBean> getRefundLog() {
        return refundLog;
    }

    public void setRefundLog(List<RefundLogBean> refundLog) {
        this.refundLog = refundLog;
    }
}
