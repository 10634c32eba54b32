/*
 * Details of one goods item: name, stock count, brief, HTML description, class id, shelf flag, a
 * main picture and a list of further pictures. Getters only; the two nested picture types are
 * separate classes even though each holds just one picUrl, so one cannot stand in for the other.
 */
package com.yt.lantianstore.bean.factoryBean;

import java.util.List;

/**
 * Reply of goods/details: one goods item of the merchant, in details.
 */
public class FactoryGoodDetailBean {

    private String code;
    private DetailsDTO details;

    public String getCode() {
        return code;
    }

    public DetailsDTO getDetails() {
        return details;
    }

    public static class DetailsDTO {
        private String goodsName;
        /**
         * Reads 0 if never filled.
         */
        private int goodsNum;
        private String goodsBrief;
        /**
         * HTML text of the description.
         */
        private String goodsDescription;
        /**
         * An int, while ClassListBean keeps category ids as strings; convert one side before
         * matching the two.
         */
        private int classId;
        /**
         * 0 off the shelf, 1 on the shelf.
         */
        private int isShelves;
        /**
         * Null when no main picture was given; check before calling getPicUrl.
         */
        private MerGoodsMainPicDTO merGoodsMainPic;
        /**
         * Null, not empty, when absent; guard before iterating.
         */
        private List<MerGoodsPicListDTO> merGoodsPicList;

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsBrief() {
            return goodsBrief;
        }

        public String getGoodsDescription() {
            return goodsDescription;
        }

        public int getClassId() {
            return classId;
        }

        public int getIsShelves() {
            return isShelves;
        }

        public MerGoodsMainPicDTO getMerGoodsMainPic() {
            return merGoodsMainPic;
        }

        public List<MerGoodsPicListDTO> getMerGoodsPicList() {
            return merGoodsPicList;
        }

        public static class MerGoodsMainPicDTO {
            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }

        public static class MerGoodsPicListDTO {
            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
