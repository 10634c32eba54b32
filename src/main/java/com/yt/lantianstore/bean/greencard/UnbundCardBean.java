package com.yt.lantianstore.bean.greencard;

/**
 * Reply of unbundCard. status tells whether the cards were unbound; callers show message.
 */
public class UnbundCardBean {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
