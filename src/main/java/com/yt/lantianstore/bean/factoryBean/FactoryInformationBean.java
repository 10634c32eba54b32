/*
 * Nested reply: a code, then data, whose mer holds a name and a merInfo with trademark type and
 * class id. Any level can be null, so reaching classId means checking data, mer and merInfo in
 * turn.
 */
package com.yt.lantianstore.bean.factoryBean;

/**
 * Reply of getMer as read by the merchant's own information page: data.mer and its merInfo.
 */
public class FactoryInformationBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private MerDTO mer;

        public MerDTO getMer() {
            return mer;
        }

        public static class MerDTO {
            private String name;
            private MerInfoDTO merInfo;

            public String getName() {
                return name;
            }

            public MerInfoDTO getMerInfo() {
                return merInfo;
            }

            public static class MerInfoDTO {
                /**
                 * 0 own brand, 1 shared brand, 2 joined brand.
                 */
                private int trademarkType;
                /**
                 * An int like FactoryGoodDetailBean's classId, so the two compare directly;
                 * ClassListBean ids are strings and must be parsed first.
                 */
                private int classId;

                public int getTrademarkType() {
                    return trademarkType;
                }

                public int getClassId() {
                    return classId;
                }
            }
        }
    }
}
