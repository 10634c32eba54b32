package com.yt.lantianstore.bean.factoryBean;

/**
 * Reply of merAddress/findMerAddress. code "0000" carries the address in data; "1006" means the
 * merchant has none yet.
 */
public class FindAdressBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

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
