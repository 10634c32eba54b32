/*
 * Describes one order row: ids, times, store details, money amounts, status values and flags, plus
 * a list of GcpBean entries. Most amounts and counts are strings (shipPrice, totalPrice,
 * totalcount, total, refundAmount), so arithmetic needs parsing first, while refunding, userId,
 * refund_id, userName, payWay and refundLog are typed Object and must be cast. The class is
 * Serializable, so every field's runtime value, GcpBean elements included, must also be
 * serializable for the object to be written.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    private String shipPrice;
    /**
     * id and order_id are two separate strings with no link kept between them; setting one leaves
     * the other unchanged.
     */
    private String id;
    private String addTime;
    private Object refunding;
    private String refundAmount;
    private String store_id;
    private String store_name;
    /**
     * Order state is spread over status and tk_Status (strings) and store_status and
     * before_refund_status (ints); no method here derives one from another.
     */
    private String status;
    /**
     * store_userId is an int while store_id is a String, so the two ids are handled with different
     * types.
     */
    private int store_userId;
    private String store_userName;
    private int store_status;
    /**
     * With totalPrice "99.00" and shipPrice "10.00", a caller wanting 109.00 must parse both,
     * since joining the strings with + gives "99.0010.00".
     */
    private String totalPrice;
    private String totalcount;
    /**
     * Despite the is prefix this is an int, and getIsUseRebate returns int, so callers compare
     * numeric codes rather than test a boolean.
     */
    private int isUseRebate;
    private String total;
    private Object userId;
    /**
     * showEvaluate and evaluate are separate booleans, both false until set.
     */
    private boolean showEvaluate;
    private Object refund_id;
    private Object userName;
    private Object payWay;
    private Object refundLog;
    private int before_refund_status;
    private String order_id;
    private int goods_type;
    private boolean evaluate;
    private boolean lineType;
    /**
     * Its accessor is isType, following the boolean getter pattern.
     */
    private boolean type;
    /**
     * Null until setGcpList is called; the getter hands back the stored list itself.
     */
    private List<GcpBean> gcpList;
    private String tk_Status;

    /**
     * tk_Status keeps its mixed case in both accessor names.
     */
    public String getTk_Status() {
        return tk_Status;
    }

    public void setTk_Status(String tk_Status) {
        this.tk_Status = tk_Status;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getShipPrice() {
        return shipPrice;
    }

    public void setShipPrice(String shipPrice) {
        this.shipPrice = shipPrice;
    }



    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }






    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }





    public Object getRefunding() {
        return refunding;
    }

    public void setRefunding(Object refunding) {
        this.refunding = refunding;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }



    public int getStore_userId() {
        return store_userId;
    }

    public void setStore_userId(int store_userId) {
        this.store_userId = store_userId;
    }

    public String getStore_userName() {
        return store_userName;
    }

    public void setStore_userName(String store_userName) {
        this.store_userName = store_userName;
    }

    public int getStore_status() {
        return store_status;
    }

    public void setStore_status(int store_status) {
        this.store_status = store_status;
    }



    public int getIsUseRebate() {
        return isUseRebate;
    }

    public void setIsUseRebate(int isUseRebate) {
        this.isUseRebate = isUseRebate;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }



    public boolean isShowEvaluate() {
        return showEvaluate;
    }

    public void setShowEvaluate(boolean showEvaluate) {
        this.showEvaluate = showEvaluate;
    }

    public Object getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(Object refund_id) {
        this.refund_id = refund_id;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public Object getPayWay() {
        return payWay;
    }

    public void setPayWay(Object payWay) {
        this.payWay = payWay;
    }

    public Object getRefundLog() {
        return refundLog;
    }

    public void setRefundLog(Object refundLog) {
        this.refundLog = refundLog;
    }

    public int getBefore_refund_status() {
        return before_refund_status;
    }

    public void setBefore_refund_status(int before_refund_status) {
        this.before_refund_status = before_refund_status;
    }





    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public boolean isEvaluate() {
        return evaluate;
    }

    public void setEvaluate(boolean evaluate) {
        this.evaluate = evaluate;
    }

    public boolean isLineType() {
        return lineType;
    }

    public void setLineType(boolean lineType) {
        this.lineType = lineType;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public List<GcpBean> getGcpList() {
        return gcpList;
    }

    public void setGcpList(List<GcpBean> gcpList) {
        this.gcpList = gcpList;
    }


}
