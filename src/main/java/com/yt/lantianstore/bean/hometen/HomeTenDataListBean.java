package com.yt.lantianstore.bean.hometen;

import java.util.List;

/**
 * Reply of recommend/list: one page of the home-ten goods (green food, inexpensive) in data.
 */
public class HomeTenDataListBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private String goods_name;
        /**
         * Held as text: it is shown after "¥" and handed on as the price String of the goods page.
         */
        private String show_price;
        private String goods_imageUrl;

        public int getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShow_price() {
            return show_price;
        }

        public String getGoods_imageUrl() {
            return goods_imageUrl;
        }
    }
}
