/*
 * Wraps a list of ExchangeBean records, null until setExchangeInfo stores one; the getter returns
 * that same list.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class ExchangeListBean {
    private List<ExchangeBean> exchangeInfo;

    public List<ExchangeBean> getExchangeInfo() {
        return exchangeInfo;
    }

    public void setExchangeInfo(List<ExchangeBean> exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }
}
