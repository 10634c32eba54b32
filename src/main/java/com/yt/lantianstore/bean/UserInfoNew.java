/*
 * User record with an int id, name fields, mobile, a URL string, an int user type and an sn
 * string. Unlike UserInfo it is not Serializable and carries no balance.
 */
package com.yt.lantianstore.bean;

public class UserInfoNew {

    private int id;
    private String username;
    private String truename;
    private String mobile;
    private String url;
    /**
     * A numeric code that reads 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int userType;
    private String sn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
