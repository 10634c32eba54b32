/*
 * Carries a list of DataBean entries, each a content string and an add-time string; the nested
 * class is static, so it is built without an outer instance.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class MessageDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        /**
         * Kept as text; nothing here parses or orders the time.
         */
        private String addTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
