package com.yt.lantianstore.bean.factoryBean;

/**
 * Reply of sendcaptcha, forgotPwd, updatePwd, find-authentication, goods/add, goods/shelves,
 * goods/putdown and mer/delete. Callers only look at code ("0000" is success).
 */
public class VerificationCodeBean {

    private String code;

    /**
     * code is held as text, so compare it as a String, not as a number.
     */
    public String getCode() {
        return code;
    }
}
