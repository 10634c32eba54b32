package com.yt.lantianstore.bean.factoryBean;

/**
 * Reply of seal/queryList. data holds the merchant's seal (one object, not a list); data is null
 * when the merchant has none.
 */
public class ChapterListBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private MerSealDTO merSeal;

        public MerSealDTO getMerSeal() {
            return merSeal;
        }

        public static class MerSealDTO {
            private String seal_name;

            public String getSeal_name() {
                return seal_name;
            }
        }
    }
}
