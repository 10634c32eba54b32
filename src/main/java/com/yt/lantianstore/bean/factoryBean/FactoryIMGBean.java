package com.yt.lantianstore.bean.factoryBean;

import java.util.List;

/**
 * Reply of getMerPic: the merchant's uploaded pictures in data.list.
 */
public class FactoryIMGBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            /**
             * 0 licence, 1 quality certificate (the types the screen shows).
             */
            private int picType;
            private String picUrl;

            public int getPicType() {
                return picType;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
