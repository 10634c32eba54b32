/*
 * Holds app configuration: a logo value and a list of payment types, each with a name, an id and
 * an open flag, through plain getters and setters.
 */
package com.yt.lantianstore.activity.web;

import java.util.List;

public class Config {

    private List<PayTypeEntity> payType;
    private String appLogo;

    public void setPayType(List<PayTypeEntity> payType) {
        this.payType = payType;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public List<PayTypeEntity> getPayType() {
        return payType;
    }

    public String getAppLogo() {
        return appLogo;
    }

    /**
     * An inner class, not a static one, so each instance belongs to an enclosing Config instance.
     */
    public class PayTypeEntity {

        private String name;
        private boolean open;
        private String id;

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public boolean isOpen() {
            return open;
        }
    }
}
