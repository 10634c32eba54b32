/*
 * Holds one refund log record: an add time, exchange id and ship code, return info and id, refund
 * id, a log text and the refund amount. Every value is a string except refund, a double that
 * defaults to 0.0; accessors store and return without checks.
 */
package com.yt.lantianstore.bean;

public class RefundLogBean {

    private String addTime;
    private String exchange_id;
    private String exchange_ship_code;
    private String return_info;
    private String return_id;
    private String refund_id;
    private String refund_log;
    /**
     * A double, so amounts are binary floating point: 0.1 plus 0.2 gives 0.30000000000000004, and
     * summing several refunds can show such tails unless rounded before display.
     */
    private double refund;



    public String getExchange_id() {
        return exchange_id;
    }

    public void setExchange_id(String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public String getExchange_ship_code() {
        return exchange_ship_code;
    }

    public void setExchange_ship_code(String exchange_ship_code) {
        this.exchange_ship_code = exchange_ship_code;
    }

    public String getReturn_info() {
        return return_info;
    }

    public void setReturn_info(String return_info) {
        this.return_info = return_info;
    }

    public String getReturn_id() {
        return return_id;
    }

    public void setReturn_id(String return_id) {
        this.return_id = return_id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }

    public String getRefund_log() {
        return refund_log;
    }

    public void setRefund_log(String refund_log) {
        this.refund_log = refund_log;
    }

    public double getRefund() {
        return refund;
    }

    public void setRefund(double refund) {
        this.refund = refund;
    }
}
