package com.yt.lantianstore.bean.greencard;

import java.util.List;

/**
 * Reply of mainConsumptionDetail: the card's purchases in data. count and amount (the totals) are
 * read from the first entry.
 */
public class GcConsumeListBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int count;
        /**
         * Held as text, shown as it comes (e.g. "25.5").
         */
        private String amount;
        private String tradeName;
        private int number;
        private String create_time;
        /**
         * Held as text, shown after "¥".
         */
        private String money;
        private String photo;

        public int getCount() {
            return count;
        }

        public String getAmount() {
            return amount;
        }

        public String getTradeName() {
            return tradeName;
        }

        public int getNumber() {
            return number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
