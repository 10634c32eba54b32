package com.yt.lantianstore.bean.greencard;

/**
 * Reply of unbundCard. Callers only show message.
 */
public class UnbundCardBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
