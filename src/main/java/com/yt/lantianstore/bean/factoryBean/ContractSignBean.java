/*
 * Holds a contract-signing reply: a status code, a message, a signing URL and a view-contract
 * value, all kept as strings.
 */
package com.yt.lantianstore.bean.factoryBean;

import java.io.Serializable;

/**
 * Being Serializable, it can go into an Intent or Bundle extra and be read back.
 */
public class ContractSignBean implements Serializable {

    /**
     * code : 1
     * message : 合同ID或合同签署地址不正确！
     */

    private String code;
    private String extSignUrl;
    private String message;


    private String viewContract;

    public String getViewContract() {
        return viewContract;
    }

    public void setViewContract(String viewContract) {
        this.viewContract = viewContract;
    }

    public String getCode() {
        return code;
    }

    /**
     * The code is text, so callers compare it as a string such as "1", not as a number.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getExtSignUrl() {
        return extSignUrl;
    }

    public void setExtSignUrl(String extSignUrl) {
        this.extSignUrl = extSignUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
