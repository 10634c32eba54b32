/*
 * Data holder for a binding record of five String fields, each with a plain getter and setter.
 */
package com.yt.lantianstore.bean;

public class AppBindBean {

    /**
     * Both ids here are Strings, unlike the int user_id in AllUserBean, so matching them needs a
     * conversion.
     */
    private String user_id;
    private String au_user_id;
    private String au_status;
    private String sn;
    private String trueName;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAu_user_id() {
        return au_user_id;
    }

    public void setAu_user_id(String au_user_id) {
        this.au_user_id = au_user_id;
    }

    public String getAu_status() {
        return au_status;
    }

    public void setAu_status(String au_status) {
        this.au_status = au_status;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
