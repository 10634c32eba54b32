/*
 * Serializable user profile: username and real name, mobile, an int sex code, a birthday of
 * unspecified type, a referral code, an available balance and a boolean pay flag. No
 * serialVersionUID is declared, so any field change alters the computed one.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String username;
    private String truename;
    private String mobile;
    private int sex;
    /**
     * Typed as Object, so callers must check its runtime type before casting, and serializing
     * fails if the stored object is not serializable.
     */
    private Object birthday;
    private String referralCode;
    /**
     * A double, so sums can drift by tiny fractions; round before showing or comparing it.
     */
    private double availablebalance;
    private boolean pay;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public double getAvailablebalance() {
        return availablebalance;
    }

    public void setAvailablebalance(double availablebalance) {
        this.availablebalance = availablebalance;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }
}
