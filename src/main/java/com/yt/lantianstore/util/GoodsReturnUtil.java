/*
 * Converts between return or exchange reason labels and integer codes, and maps after-sale status
 * codes to display labels, using static lookups with no shared state. returnbynum and
 * getreturntext are inverse tables: a label turned into a code by the first comes back from the
 * second when the chosen type covers that code, so the label strings in both must stay identical.
 */
package com.yt.lantianstore.util;

public class GoodsReturnUtil {

    /**
     * Trims the input and matches it exactly against sixteen reason labels, giving codes 1 to 16;
     * any other text, including an empty string or a label with different punctuation, yields 0. A
     * null argument throws NullPointerException at trim. Example: " 缺货 " trims to "缺货" and returns
     * 3.
     */
    public static int returnbynum(String reson){
        reson=reson.trim();
        switch (reson) {
            case "不喜欢/不想要":
                return 1;
            case "未按约定时间发货":
                return 2;
            case "缺货":
                return 3;
            case "其他":
                return 4;
            case "质量问题":
                return 5;
            case "配件问题":
                return 6;
            case "少件/漏发":
                return 7;
            case "包装/商品破损":
                return 8;
            case "卖家发错货":
                return 9;
            case "型号/材质/参数等与商品描述不一致":
                return 10;
            case "空包裹":
                return 11;
            case "快递/物流一直未送到":
                return 12;
            case "快递/物流跟踪无记录":
                return 13;
            case "货物破损已拒签":
                return 14;
            // The comma in this label is the full-width character, so input typed with an ASCII
            // comma falls through to 0.
            case "更换商品的规格，如尺码/颜色等":
                return 15;
            case "更换店铺内其他款式":
                return 16;
            default:
                return 0;
        }
    }

    /**
     * Several codes share one label, for example "21", "11" and "46" all give 退款中. Switching on a
     * null string throws NullPointerException.
     */
    public static String goodsstatus(String status){
        String statusname;
        switch(status){
            case "0":{
                statusname="退款";
                break;
            }
            case "10":{
                statusname="退款";
                break;
            }
            case "21":{
                statusname="退款中";
                break;
            }
            case "11":{
                statusname="退款中";
                break;
            }
            case "22":{
                statusname="退款完成";
                break;
            }
            case "23":{
                statusname="退款失败";
                break;
            }
            case "46":{
                statusname="退款中";
                break;
            }
            case "47":{
                statusname="退款完成";
                break;
            }
            case "48":{
                statusname="退款失败";
                break;
            }
            case "15":{
                statusname="等待商家确认收货";
                break;
            }
            case "16":{
                statusname="商家已发货";
                break;
            }
            case "12":{
                statusname="退货中";
                break;
            }
            case "17":{
                statusname="商家同意退货";
                break;
            }
            case "60":{
                statusname="退货已完成";
                break;
            }
            case "70":{
                statusname="换货已完成";
                break;
            }
            case "14":{
                statusname="等待商家确认收货";
                break;
            }
            case "18":{
                statusname="商家拒绝退货";
                break;
            }
            case "13":{
                statusname="换货中";
                break;
            }
            case "19":{
                statusname="换货完成";
                break;
            }
            case "27":{
                statusname="换货中";
                break;
            }
            case "28":{
                statusname="商家拒绝换货";
                break;
            }
            // Unknown codes are not rejected; they display the same label as "0" and "10".
            default: {
                statusname="退款";
                break;
            }
        }
        return statusname;
    }

    /**
     * Picks a reason set by type: type 0 covers codes 1 to 4, type 1 covers 1 to 14, type 2 covers
     * all 16 codes from returnbynum, and type 3 has only codes 5 and 6 with its own labels.
     * Anything outside these sets returns the empty string in textname. Example: getreturntext(0,
     * 5) and getreturntext(3, 1) both return "", while getreturntext(2, 15) returns the label
     * returnbynum maps to 15.
     */
    public static String getreturntext(int type, int textId){
        // Set only by type 3, and the fallback result for every unmatched type or textId.
        String textname="";
        String othertext="其他";

        switch(type){
            case 0:{
                if(textId==1){
                    return "不喜欢/不想要";
                }else if(textId==2){
                    return "未按约定时间发货";
                }else if(textId==3){
                    return "缺货";
                }else if(textId==4){
                    return othertext;
                }
            // Reached for textId outside 1 to 4; without this break control would fall into case 1
            // and return a label type 0 does not offer, such as code 5.
            break;
            }

            case 1:{
                switch(textId){
                    case 1:{
                        return "不喜欢/不想要";
                    }
                    case 2:{
                        return "未按约定时间发货";
                    }
                    case 3:{
                        return "缺货";
                    }
                    case 4:{
                        return othertext;
                    }
                    case 5:{
                        return "质量问题";
                    }
                    case 6:{
                        return "配件问题";
                    }
                    case 7:{
                        return "少件/漏发";
                    }
                    case 8:{
                        return "包装/商品破损";
                    }
                    case 9:{
                        return "卖家发错货";
                    }
                    case 10:{
                        return "型号/材质/参数等与商品描述不一致";
                    }
                    case 11:{
                        return "空包裹";
                    }
                    case 12:{
                        return "快递/物流一直未送到";
                    }
                    case 13:{
                        return "快递/物流跟踪无记录";
                    }
                    case 14:{
                        return "货物破损已拒签";
                    }
                }
                break;
            }

            case 2:{
                switch(textId){
                    case 1:{
                        return "不喜欢/不想要";
                    }
                    case 2:{
                        return "未按约定时间发货";
                    }
                    case 3:{
                        return "缺货";
                    }
                    case 4:{
                        return othertext;
                    }
                    case 5:{
                        return "质量问题";
                    }
                    case 6:{
                        return "配件问题";
                    }
                    case 7:{
                        return "少件/漏发";
                    }
                    case 8:{
                        return "包装/商品破损";
                    }
                    case 9:{
                        return "卖家发错货";
                    }
                    case 10:{
                        return "型号/材质/参数等与商品描述不一致";
                    }
                    case 11:{
                        return "空包裹";
                    }
                    case 12:{
                        return "快递/物流一直未送到";
                    }
                    case 13:{
                        return "快递/物流跟踪无记录";
                    }
                    case 14:{
                        return "货物破损已拒签";
                    }
                    case 15:{
                        return "更换商品的规格，如尺码/颜色等";
                    }
                    case 16:{
                        return "更换店铺内其他款式";
                    }
                }
                break;
            }

            case 3:{
                switch(textId){
                    // Codes 5 and 6 mean different labels here than under types 1 and 2, so a
                    // textId is only meaningful together with its type.
                    case 5:{
                        textname="未收到货";
                        break;
                    }
                    case 6:{
                        textname="已收到货";
                        break;
                    }
                }
                break;
            }
        }
        return textname;
    }


}
