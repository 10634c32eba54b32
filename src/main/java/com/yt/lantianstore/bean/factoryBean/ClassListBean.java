package com.yt.lantianstore.bean.factoryBean;

import java.util.List;

/**
 * Reply of classlist: the goods categories a merchant can choose.
 */
public class ClassListBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        /**
         * Held as text; callers turn it into an Int with toInt() or Integer.parseInt.
         */
        private String id;
        private String className;

        public String getId() {
            return id;
        }

        public String getClassName() {
            return className;
        }
    }
}
