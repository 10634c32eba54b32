/*
 * Holds the green-card list reply as a list of main-card entries, each carrying its own
 * consumption totals and a nested list of card rows. DataDTO is only read through getters.
 * GreenCardListDTO is both read from the reply and written through its setters, so one row type
 * serves every card shown in the list.
 */
package com.yt.lantianstore.bean.greencard;

import java.util.List;

/**
 * Reply of findGreenCard: data[0] is the main card, and its greenCardList holds the sub cards.
 * GreenCardUserListActivity builds a GreenCardListDTO for the main card itself, hence the setters
 * (Kotlin assigns through them only where a getter of the same name exists).
 */
public class GcUserListBean {

    /**
     * Stays null unless the reply fills it, so a caller reading data[0] has to check it first.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One main card: its holder, card id and totals, with its sub cards in greenCardList.
     */
    public static class DataDTO {
        private int id;
        private String username;
        private String mainCardId;
        /**
         * Held as text, shown as it comes.
         */
        private String consumeAmount;
        /**
         * A count kept as a number, unlike consumeAmount, which stays text.
         */
        private int consumeNum;
        private int status;
        /**
         * The sub cards bound to this main card. They are rows of the same type a caller builds
         * for the main card.
         */
        private List<GreenCardListDTO> greenCardList;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getMainCardId() {
            return mainCardId;
        }

        public String getConsumeAmount() {
            return consumeAmount;
        }

        public int getConsumeNum() {
            return consumeNum;
        }

        public int getStatus() {
            return status;
        }

        public List<GreenCardListDTO> getGreenCardList() {
            return greenCardList;
        }

        /**
         * One row of the card list. Sub cards arrive filled from the reply, while a row for the
         * main card is filled field by field through the setters.
         */
        public static class GreenCardListDTO {
            private int id;
            private String username;
            private String secondaryCardId;
            /**
             * Text, like DataDTO.consumeAmount, so the main card's amount can be copied into a row
             * without conversion.
             */
            private String consumeAmount;
            private int consumeNum;
            private int status;
            /**
             * 1 marks the main card, 0 a sub card.
             */
            private int capacity;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getSecondaryCardId() {
                return secondaryCardId;
            }

            public void setSecondaryCardId(String secondaryCardId) {
                this.secondaryCardId = secondaryCardId;
            }

            public String getConsumeAmount() {
                return consumeAmount;
            }

            public void setConsumeAmount(String consumeAmount) {
                this.consumeAmount = consumeAmount;
            }

            public int getConsumeNum() {
                return consumeNum;
            }

            public void setConsumeNum(int consumeNum) {
                this.consumeNum = consumeNum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCapacity() {
                return capacity;
            }

            /**
             * Setting 1 here marks a built row as the main card, which sets it apart from the
             * sub-card rows (0).
             */
            public void setCapacity(int capacity) {
                this.capacity = capacity;
            }
        }
    }
}
