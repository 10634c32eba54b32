package com.yt.lantianstore.bean.factoryBean;

/**
 * Answer of the merchant picture upload (mer/upload), read with Gson: data.merPicInfo is the stored
 * picture.
 */
public class ImgUploadBean {

    private String code;
    private String message;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private MerPicInfoDTO merPicInfo;

        public MerPicInfoDTO getMerPicInfo() {
            return merPicInfo;
        }

        public static class MerPicInfoDTO {
            /**
             * Whole numbers: the callers put id and picType into Message.arg2 and arg1.
             */
            private int id;
            private int picType;
            private String picUrl;

            public int getId() {
                return id;
            }

            public int getPicType() {
                return picType;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
