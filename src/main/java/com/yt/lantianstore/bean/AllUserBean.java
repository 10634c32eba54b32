/*
 * Data holder for a user record with times, fees, counts, level, status and contact fields; every
 * field has a getter and setter that store and return the value unchanged, with no parsing or
 * validation.
 */
package com.yt.lantianstore.bean;

public class AllUserBean {

    private String addTime;
    private boolean deleteStatus;
    private String sn;
    /**
     * user_id is an int here, while AppBindBean keeps its user_id as a String.
     */
    private int user_id;
    /**
     * level_id, parent_id, status and user_level are all kept as Strings, so any numeric
     * comparison needs parsing by the caller.
     */
    private String level_id;
    /**
     * total_fee is a double but effective_fee is a String, so comparing or adding them needs the
     * string parsed first.
     */
    private double total_fee;
    private String effective_fee;
    private String last_time;
    private String status;
    private String day_time;
    private String parent_id;
    private String user_level;
    private String trueName;
    /**
     * Two counts coexist, totalnumber as a String and total_num as an int; the class does not keep
     * them in step.
     */
    private String totalnumber;
    private int total_num;
    private String mobile;
    /**
     * discount is an int, so fractional values cannot be stored in it.
     */
    private int discount;
    private String title;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * The boolean getter uses the is-prefix form, so the accessor is isDeleteStatus rather than
     * getDeleteStatus.
     */
    public boolean isDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public String getEffective_fee() {
        return effective_fee;
    }

    public void setEffective_fee(String effective_fee) {
        this.effective_fee = effective_fee;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDay_time() {
        return day_time;
    }

    public void setDay_time(String day_time) {
        this.day_time = day_time;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTotalnumber() {
        return totalnumber;
    }

    public void setTotalnumber(String totalnumber) {
        this.totalnumber = totalnumber;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
