/*
 * One page of contracts: a code string and a list of ListDTO, each with an int id, a name, a
 * creation time, a sponsor and a sign state. Getters only; nothing here sets or copies the values.
 */
package com.yt.lantianstore.bean.factoryBean;

import java.util.List;

/**
 * Reply of contract/list: one page of the merchant's contracts.
 */
public class ContractListBean {

    private String code;
    private List<ListDTO> list;

    public String getCode() {
        return code;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private int id;
        private String contract_name;
        /**
         * Creation time kept as text, unparsed.
         */
        private String create_tm;
        private String sponsor;
        /**
         * 1 waiting for signature, 2 and 3 signed.
         */
        private int sign_state;

        public int getId() {
            return id;
        }

        public String getContract_name() {
            return contract_name;
        }

        public String getCreate_tm() {
            return create_tm;
        }

        public String getSponsor() {
            return sponsor;
        }

        /**
         * A missing value reads 0, which is neither waiting nor signed under the codes above.
         */
        public int getSign_state() {
            return sign_state;
        }
    }
}
