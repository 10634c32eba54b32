/*
 * Getters only, no setters, so the private fields of this class and of DataDTO are filled only
 * through reflection, as a JSON mapper does.
 */
package com.yt.lantianstore.bean.factoryBean;

/**
 * Reply of merAddress/addModify: the saved address comes back in data.
 */
public class AddAdressBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * getData returns null when nothing was filled in, so check it before reading merName, mobile
     * or address.
     */
    public static class DataDTO {
        private String merName;
        private String mobile;
        private String address;

        public String getMerName() {
            return merName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}
