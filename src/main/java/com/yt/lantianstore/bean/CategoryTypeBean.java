/*
 * Wraps a single list of ResultListBean entries with a getter and a setter; the list is null until
 * it is set.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class CategoryTypeBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }
}
