package com.yt.lantianstore.bean.greencard;

/**
 * Reply of findMasterCard: the main card's holder and id, in data.
 */
public class FindMasterCardBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String username;
        private String mainCardId;

        public String getUsername() {
            return username;
        }

        public String getMainCardId() {
            return mainCardId;
        }
    }
}
