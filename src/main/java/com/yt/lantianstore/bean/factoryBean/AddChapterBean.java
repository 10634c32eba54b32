package com.yt.lantianstore.bean.factoryBean;

/**
 * Reply of seal/sealUp (adding a seal). Callers only look at code ("0000" is success).
 */
public class AddChapterBean {

    private String code;

    public String getCode() {
        return code;
    }
}
