package com.yt.lantianstore.bean.factoryBean;

/**
 * Reply of the merchant login: on code "0000", mer is the merchant account.
 */
public class LoginSuccessBean {

    private String code;
    private MerDTO mer;

    public String getCode() {
        return code;
    }

    public MerDTO getMer() {
        return mer;
    }

    public static class MerDTO {
        private int id;
        private String phone;
        private String password;
        private String customer_id;
        /**
         * 0 and 1 may enter the merchant main page, 2 was rejected.
         */
        private int verifyStatus;
        /**
         * null until the merchant has filled in the settle-in form.
         */
        private MerInfoDTO merInfo;

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public MerInfoDTO getMerInfo() {
            return merInfo;
        }

        public static class MerInfoDTO {
            /**
             * 1 authenticated, 0 not yet (then url is the authentication page).
             */
            private int authenticationStatus;
            /**
             * 1 certificate done, 0 not yet.
             */
            private int certificateStatus;
            private String url;

            public int getAuthenticationStatus() {
                return authenticationStatus;
            }

            public int getCertificateStatus() {
                return certificateStatus;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
