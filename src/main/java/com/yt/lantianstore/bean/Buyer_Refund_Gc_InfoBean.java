/*
 * Holds one record nested under a data field: the static nested class carries six String fields
 * with plain getters and setters, and the outer class only wraps it. Neither class has a
 * constructor or any checks, so a field that is never set reads back as null.
 */
package com.yt.lantianstore.bean;

public class Buyer_Refund_Gc_InfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field here is a String, even those whose names suggest ids, amounts or times, so
     * callers that need numbers or dates must parse them and handle null or malformed text
     * themselves.
     */
    public static class DataBean {

        private String status;
        private String of_log_id;
        private String state_info;
        private String refund;
        private String addtime;
        private String refund_id;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOf_log_id() {
            return of_log_id;
        }

        public void setOf_log_id(String of_log_id) {
            this.of_log_id = of_log_id;
        }

        public String getState_info() {
            return state_info;
        }

        public void setState_info(String state_info) {
            this.state_info = state_info;
        }

        public String getRefund() {
            return refund;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getRefund_id() {
            return refund_id;
        }

        public void setRefund_id(String refund_id) {
            this.refund_id = refund_id;
        }
    }
}
