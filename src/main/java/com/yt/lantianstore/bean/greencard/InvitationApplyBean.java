package com.yt.lantianstore.bean.greencard;

import java.util.List;

/**
 * Reply of invitationApply: the invitations a user received, in data.
 */
public class InvitationApplyBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String userName;
        private String mainCard;
        private String describe;
        private int number;
        /**
         * -1 and 0 to 4, each shown with its own label.
         */
        private int status;

        public String getUserName() {
            return userName;
        }

        public String getMainCard() {
            return mainCard;
        }

        public String getDescribe() {
            return describe;
        }

        public int getNumber() {
            return number;
        }

        public int getStatus() {
            return status;
        }
    }
}
