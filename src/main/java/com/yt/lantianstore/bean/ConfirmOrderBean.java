/*
 * Request holder whose twenty-one String fields are all set by one constructor; there are no
 * getters or setters, so values can only be given at construction.
 */
package com.yt.lantianstore.bean;

public class ConfirmOrderBean {

    private String store_id;
    private String addr_id;
    private String goods_id;
    private String goodsCartId;
    private String user_id;
    private String invoiceAddr;
    private String shippingTime;
    private String shipping;
    private String message;
    private String shipPrice;
    private String from;
    /**
     * map2json and logisticsArr are Strings, so any structured content must already be turned into
     * text before construction.
     */
    private String map2json;
    private String taxPayerNum;
    private String invoiceType;
    private String actype;
    private String coId;
    private String isUseIntegral;
    private String useIntegral;
    private String logisticsArr;
    private String logisticsMode;
    private String flag;

    /**
     * All parameters are Strings, so the compiler cannot catch two arguments passed in the wrong
     * order; callers must follow the parameter order exactly. Yes/no and numeric values such as
     * isUseIntegral and useIntegral also travel as text.
     */
    public ConfirmOrderBean(String store_id, String addr_id, String goods_id, String goodsCartId, String user_id,
                            String invoiceAddr, String shippingTime, String shipping, String message, String shipPrice,
                            String from, String map2json, String taxPayerNum, String invoiceType, String actype,
                            String coId, String isUseIntegral, String useIntegral, String logisticsArr,
                            String logisticsMode, String flag) {
        this.store_id = store_id;
        this.addr_id = addr_id;
        this.goods_id = goods_id;
        this.goodsCartId = goodsCartId;
        this.user_id = user_id;
        this.invoiceAddr = invoiceAddr;
        this.shippingTime = shippingTime;
        this.shipping = shipping;
        this.message = message;
        this.shipPrice = shipPrice;
        this.from = from;
        this.map2json = map2json;
        this.taxPayerNum = taxPayerNum;
        this.invoiceType = invoiceType;
        this.actype = actype;
        this.coId = coId;
        this.isUseIntegral = isUseIntegral;
        this.useIntegral = useIntegral;
        this.logisticsArr = logisticsArr;
        this.logisticsMode = logisticsMode;
        this.flag = flag;
    }
}
