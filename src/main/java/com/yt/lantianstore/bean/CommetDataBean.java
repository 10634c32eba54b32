/*
 * Models a nested record: the outer class only wraps a DataBean, which holds a user name, an image
 * string and a list of GoodsInfoBean entries. Each GoodsInfoBean carries four String fields
 * describing one entry. All three classes are plain holders with no constructors and no checks, so
 * unset fields read back as null.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class CommetDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so instances can be created without an enclosing CommetDataBean instance.
     */
    public static class DataBean {

        private String userName;
        private String img_url;
        private List<GoodsInfoBean> goodsInfo;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        /**
         * Not the top-level GoodsInfoBean of the same package: inside DataBean this nested
         * declaration shadows the package class, so the goodsInfo list holds these four-field
         * entries and not the Serializable one.
         */
        public static class GoodsInfoBean {

            private String goodsName;
            private String evaluateInfo;
            private String addTime;
            private String goodsAcc;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getEvaluateInfo() {
                return evaluateInfo;
            }

            public void setEvaluateInfo(String evaluateInfo) {
                this.evaluateInfo = evaluateInfo;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getGoodsAcc() {
                return goodsAcc;
            }

            public void setGoodsAcc(String goodsAcc) {
                this.goodsAcc = goodsAcc;
            }
        }
    }
}
