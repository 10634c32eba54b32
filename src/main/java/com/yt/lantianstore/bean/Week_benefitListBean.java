/*
 * Wraps the list of Week_benefitBean sections in one field; the getter returns the stored list
 * directly, or null if it was never set.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class Week_benefitListBean {
    private List<Week_benefitBean> weekly_benefits;

    public List<Week_benefitBean> getWeekly_benefits() {
        return weekly_benefits;
    }

    public void setWeekly_benefits(List<Week_benefitBean> weekly_benefits) {
        this.weekly_benefits = weekly_benefits;
    }
}
