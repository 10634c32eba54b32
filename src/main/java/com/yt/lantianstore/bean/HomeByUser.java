/*
 * Holds per-user figures as mutable fields, each with a getter and setter. Nothing is computed or
 * validated, so every read returns exactly what the last setter stored.
 */
package com.yt.lantianstore.bean;

public class HomeByUser {

    private int user_id;
    /**
     * Stored as a double, so a caller that adds 0.1 and 0.2 into it reads back 0.30000000000000004
     * and needs rounding before display.
     */
    private double total_fee;
    private int level_id;
    /**
     * A String while the other ids are int, so it defaults to null rather than 0 and must be
     * parsed before numeric use.
     */
    private String  parent_id;
    private int user_level;
    private int total_num;
    private int au_count;
    private int fk_count;
    /**
     * Defaults to null when never set.
     */
    private String sn;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getAu_count() {
        return au_count;
    }

    public void setAu_count(int au_count) {
        this.au_count = au_count;
    }

    public int getFk_count() {
        return fk_count;
    }

    public void setFk_count(int fk_count) {
        this.fk_count = fk_count;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
