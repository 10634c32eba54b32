/*
 * Holds a status flag and a list of DataDTO entries, each an int id with a company name. Both the
 * outer class and the nested class are Serializable, so the whole object can be serialized as long
 * as the list instance is itself serializable. DataDTO has the same two fields as
 * Express_CompanyBean but is a separate type.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;
import java.util.List;

public class ExpressCompanyBean implements Serializable {

    private boolean status;
    private List<DataDTO> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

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
}
