/*
 * Holds one list of GrainCardBean entries behind a getter and setter, with no copying or checks.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class GrainCardListBean {

    private List<GrainCardBean> grainCardLog;

    public List<GrainCardBean> getGrainCardLog() {
        return grainCardLog;
    }

    public void setGrainCardLog(List<GrainCardBean> grainCardLog) {
        this.grainCardLog = grainCardLog;
    }
}
