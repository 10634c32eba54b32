package com.yt.lantianstore.bean.factoryBean;

/**
 * Reply of addMerInfo. On code "0000", data.url is the authentication page the app opens next.
 */
public class FactoryAddMerInfoBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
