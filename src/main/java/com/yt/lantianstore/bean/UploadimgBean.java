/*
 * Wraps a list of DataDTO entries, each holding one image URL string; data is null until set, so
 * check it before iterating.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class UploadimgBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
