/*
 * A Serializable pair of an int id and a company name; it has the same fields as
 * ExpressCompanyBean.DataDTO but cannot be used in its place.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;

public class Express_CompanyBean implements Serializable {

    private int id;
    private String company_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
