package com.yt.lantianstore.bean.factoryBean;

import java.util.List;

/**
 * Reply of goods/query: one page of the merchant's goods.
 */
public class FactoryGoodsBan {

    private String code;
    private List<ListDTO> list;

    public String getCode() {
        return code;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        /**
         * Whole number: it goes to FactoryGoodDetailsActivity as the "id" extra, read there with
         * getIntExtra.
         */
        private int id;
        private String goodsName;
        private String addTime;
        /**
         * 0 being entered, 1 approved, 2 rejected.
         */
        private int status;
        private MerGoodsMainPicDTO merGoodsMainPic;

        public int getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getStatus() {
            return status;
        }

        public MerGoodsMainPicDTO getMerGoodsMainPic() {
            return merGoodsMainPic;
        }

        public static class MerGoodsMainPicDTO {
            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
