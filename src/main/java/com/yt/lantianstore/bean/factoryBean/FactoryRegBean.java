package com.yt.lantianstore.bean.factoryBean;

/**
 * Reply of the merchant registration (reg). Callers only look at code ("0000" is success).
 */
public class FactoryRegBean {

    private String code;

    public String getCode() {
        return code;
    }
}
