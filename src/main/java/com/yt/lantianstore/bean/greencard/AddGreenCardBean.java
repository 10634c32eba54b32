package com.yt.lantianstore.bean.greencard;

/**
 * Reply of addMasterCard, addSubCard, isHaveCard, addGreenCart, refuseInvitation and
 * primarySecondaryAccept. status tells whether the request succeeded; typ (isHaveCard) whether the
 * user has a card, described in data.
 */
public class AddGreenCardBean {

    private boolean status;
    private boolean typ;
    private String message;
    private DataDTO data;

    public boolean isStatus() {
        return status;
    }

    /**
     * Named getTyp, not isTyp, so Kotlin callers read it as the property typ.
     */
    public boolean getTyp() {
        return typ;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String mainCardId;
        private String phone;
        /**
         * Discount in tenths (9 means 10% off); 0 means no discount yet.
         */
        private int rebate;
        /**
         * Held as text, shown as it comes.
         */
        private String consumeAmount;
        /**
         * 0 plain user, 1 main card, 2 sub card.
         */
        private int capacity;

        public String getMainCardId() {
            return mainCardId;
        }

        public String getPhone() {
            return phone;
        }

        public int getRebate() {
            return rebate;
        }

        public String getConsumeAmount() {
            return consumeAmount;
        }

        public int getCapacity() {
            return capacity;
        }
    }
}
