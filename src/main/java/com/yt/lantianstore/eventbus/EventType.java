/*
 * String constants for EventAction.type; a receiver tells events apart by comparing type against
 * these keys.
 */
package com.yt.lantianstore.eventbus;

public class EventType {
    /**
     * The first six keys are lower-case snake-case strings, so their values differ from their
     * field names.
     */
    public static final String Order_Change = "order_change";
    public static final String Return_Goods = "return_goods";
    public static final String Cancle_ReturnGoods = "cancel_returngoods";
    public static final String Register_Login = "register_login";
    public static final String Change_Shopping = "change_shopping";
    public static final String Shopping = "shopping";

    /**
     * From here down each value is the field name itself; for example, login is "login" and ZHUCE
     * is "ZHUCE".
     */
    public static final String h5Meun = "h5Meun";
    //订单状态
    public static final String lookOrder = "lookOrder";
    public static final String login="login";
    public static final String logout="logout";
    public static final String weixin="weixin";
    public static final String returnMain="returnMain";
    public static final String ZHUCE="ZHUCE";
    public static final String AppVersion="AppVersion";
    public static final String show="show";
    public static final String showHome="showHome";
    public static final String chooseType="chooseType";
    public static final String getShowHome="getShowHome";
}
