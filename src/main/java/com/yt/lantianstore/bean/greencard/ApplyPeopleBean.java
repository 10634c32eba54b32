package com.yt.lantianstore.bean.greencard;

import java.util.List;

/**
 * Reply of applyList and getByRefuse: the applications to join a main card, in data.
 */
public class ApplyPeopleBean {

    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String userName;
        private String mainCardId;
        private String secondaryCardId;
        /**
         * 0 waiting, 1 refused, 2 passed, 3 invalid, 4 expired, -1 unbound.
         */
        private int status;

        public String getUserName() {
            return userName;
        }

        public String getMainCardId() {
            return mainCardId;
        }

        public String getSecondaryCardId() {
            return secondaryCardId;
        }

        public int getStatus() {
            return status;
        }
    }
}
