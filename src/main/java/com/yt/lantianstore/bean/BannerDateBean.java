/*
 * Holds a banner answer as plain data. data is a list of groups, and each group has advs, a list
 * of ads. Nothing here checks or converts values, and each list stays null until it is set.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class BannerDateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of ads; its entries are in advs.
     */
    public static class DataBean {

        private List<AdvsBean> advs;

        public List<AdvsBean> getAdvs() {
            return advs;
        }

        public void setAdvs(List<AdvsBean> advs) {
            this.advs = advs;
        }

        /**
         * One ad: the picture to show, its link and title, and ad_type_value, kept as text.
         */
        public static class AdvsBean {

            private String img_url;
            private String ad_url;
            private String ad_type_value;
            private String ad_title;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getAd_url() {
                return ad_url;
            }

            public void setAd_url(String ad_url) {
                this.ad_url = ad_url;
            }

            public String getAd_type_value() {
                return ad_type_value;
            }

            public void setAd_type_value(String ad_type_value) {
                this.ad_type_value = ad_type_value;
            }

            public String getAd_title() {
                return ad_title;
            }

            public void setAd_title(String ad_title) {
                this.ad_title = ad_title;
            }
        }
    }
}
