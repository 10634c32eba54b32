package com.yt.lantianstore.bean.factoryBean;

import java.util.List;

/**
 * Answer of the goods picture upload (goods/uploadImg), read with Gson by FactoryAddGoodActivity.
 * data.sussList holds the stored pictures; the first one is used.
 */
public class FactoryGoodImgUpBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<SussListDTO> sussList;

        public List<SussListDTO> getSussList() {
            return sussList;
        }

        public static class SussListDTO {
            private int id;
            private String picUrl;

            public int getId() {
                return id;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
