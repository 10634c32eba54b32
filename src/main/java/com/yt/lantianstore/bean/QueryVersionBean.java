/*
 * Wraps one DataBean that describes a version by its name, a file URL and update text. The outer
 * data field is null until set, so callers must check it before reading the nested fields.
 */
package com.yt.lantianstore.bean;

public class QueryVersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A string, so versions compare as text; "1.10" sorts before "1.9" unless the parts are
         * parsed as numbers.
         */
        private String versionName;
        private String fileUrl;
        private String updateContent;

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }
    }
}
