/*
 * Holds an int status and a boolean service_type; service_type is a flag rather than a code, and
 * it is false by default.
 */
package com.yt.lantianstore.bean;

public class ServiceNumberBean {

    private int status;
    private boolean service_type;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isService_type() {
        return service_type;
    }

    public void setService_type(boolean service_type) {
        this.service_type = service_type;
    }
}
