/*
 * Holds a transport record as plain fields, each exposed through a pass-through getter and setter
 * with no validation. Three boolean flags sit beside three Object-typed info fields. The code does
 * not link them, so a flag may be false while its info is set, or true while its info is null.
 * Boolean fields use is-prefixed getters, and the class is not Serializable.
 */
package com.yt.lantianstore.bean;

public class TransportBean {

    private int id;
    /**
     * Typed Object, so it holds whatever value was set, and callers must check its runtime type
     * before use. UserBean stores its addTime as a String instead.
     */
    private Object addTime;
    private boolean deleteStatus;
    private Object trans_name;
    /**
     * trans_time and trans_type are ints with no allowed range enforced here, and an unset value
     * reads 0.
     */
    private int trans_time;
    private int trans_type;
    /**
     * Also typed Object rather than StoreInfoBean, so a cast is needed after an instanceof check.
     */
    private Object store;
    /**
     * trans_mail, trans_express and trans_ems each default to false until their setter is called.
     */
    private boolean trans_mail;
    /**
     * The three info fields are Object and stay null until set, whatever their matching flag says.
     */
    private Object trans_mail_info;
    private boolean trans_express;
    private Object trans_express_info;
    private boolean trans_ems;
    private Object trans_ems_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getAddTime() {
        return addTime;
    }

    public void setAddTime(Object addTime) {
        this.addTime = addTime;
    }

    public boolean isDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public Object getTrans_name() {
        return trans_name;
    }

    public void setTrans_name(Object trans_name) {
        this.trans_name = trans_name;
    }

    public int getTrans_time() {
        return trans_time;
    }

    public void setTrans_time(int trans_time) {
        this.trans_time = trans_time;
    }

    public int getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(int trans_type) {
        this.trans_type = trans_type;
    }

    public Object getStore() {
        return store;
    }

    public void setStore(Object store) {
        this.store = store;
    }

    public boolean isTrans_mail() {
        return trans_mail;
    }

    public void setTrans_mail(boolean trans_mail) {
        this.trans_mail = trans_mail;
    }

    public Object getTrans_mail_info() {
        return trans_mail_info;
    }

    public void setTrans_mail_info(Object trans_mail_info) {
        this.trans_mail_info = trans_mail_info;
    }

    public boolean isTrans_express() {
        return trans_express;
    }

    public void setTrans_express(boolean trans_express) {
        this.trans_express = trans_express;
    }

    public Object getTrans_express_info() {
        return trans_express_info;
    }

    public void setTrans_express_info(Object trans_express_info) {
        this.trans_express_info = trans_express_info;
    }

    public boolean isTrans_ems() {
        return trans_ems;
    }

    public void setTrans_ems(boolean trans_ems) {
        this.trans_ems = trans_ems;
    }

    public Object getTrans_ems_info() {
        return trans_ems_info;
    }

    public void setTrans_ems_info(Object trans_ems_info) {
        this.trans_ems_info = trans_ems_info;
    }
}
