/*
 * Opens app screens through explicit Intents, passing data as extras under fixed keys that the
 * receiving screen has to read back by the same names. The start overloads differ only by
 * parameter types. The two-string, three-string and (String, int) forms open the web view, while
 * (String, int, int) opens the payment-success screen. showlogin and showUserManger both start for
 * a result with request code 1, so the calling activity's onActivityResult receives code 1 from
 * either.
 */
package com.yt.lantianstore.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.yt.lantianstore.activity.ForgetPsdNextActivity;
import com.yt.lantianstore.activity.LoginOutActivty;
import com.yt.lantianstore.activity.MessageLoginActivity;
import com.yt.lantianstore.activity.PaySuccessActivity;
import com.yt.lantianstore.activity.StoreGoodsDetailActivity;
import com.yt.lantianstore.activity.UserManageActivity;
import com.yt.lantianstore.activity.web.WebViewActivity;
import com.yt.lantianstore.bean.Memer_InfoBean;
import com.yt.lantianstore.bean.UserInfo;

/**
 * The helper which needs Activity or Intent! <br>
 * 辅助类，需要 上下文 或 Intent
 */

public class UiHelper {
    public static String baseHost = "http://www.shop.example/";
    /**
     * PDD, MS and ACT are joined with baseHost once when the class loads; reassigning the
     * non-final baseHost later does not change them.
     */
    public static final String PDD = baseHost + "phoneh5_zh/collage.html?acId=";
    public static final String MS = baseHost + "phoneh5_zh/SecKil.html?acId=";
    public static final String ACT = baseHost + "phoneh5_zh/activity.html?act_id=";

    public static void showlogin(Activity activity, int type) {
        Intent intent = new Intent(activity, MessageLoginActivity.class);
        Log.i("TYPE_LOGIN", "" + type);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1);
    }

    public static void start(Context context, String url,
                             int id) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("tag", url);
        // The int id is turned into a string, e.g. 42 becomes "42", so goods_id has the same
        // String type as in the three-string overload.
        intent.putExtra("goods_id", id+"");
        context.startActivity(intent);
    }
    public static void start(Context context,String url ,String title,String goodId ) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("tag", url);
        intent.putExtra("tag1", title);
        intent.putExtra("goods_id", goodId);
        context.startActivity(intent);
    }
    /**
     * A call with two strings resolves here; the title goes under "tag", the same key the other
     * web-view overloads use for the URL.
     */
    public static void start (Context context, String title, String content ){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("tag", title);
        intent.putExtra("tag1", content);
        context.startActivity(intent);
    }
    public static void start(Context context, String url,
                             int id,int goods_id) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("tag", url);
        // These are int extras, unlike the string goods_id sent to the web view, so they have to
        // be read back as ints.
        intent.putExtra("tag1", id );
        intent.putExtra("tag2", goods_id );

        context.startActivity(intent);
    }


    public static void psdnext(Context context, String mobile, String userName) {
        Intent intent=new Intent(context, ForgetPsdNextActivity.class);
        intent.putExtra("phone", mobile);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    public static void showUserManger(Activity activity, UserInfo userInfo, Memer_InfoBean userInfoBean) {
        Intent intent = new Intent(activity, UserManageActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable accepts these only because both bean types implement Serializable.
        bundle.putSerializable("userinfo",  userInfo);
        bundle.putSerializable("memer_infoBean",  userInfoBean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,1);

    }


    public static void showgoodsdetail(Activity activity,String  goodsid,String icon,String price) {
        Log.i("2266",goodsid);
        Intent intent = new Intent(activity, StoreGoodsDetailActivity.class);
        intent.putExtra("goods_id", goodsid);
        intent.putExtra("img",  icon);
        intent.putExtra("price",  price);
        activity.startActivity(intent);

    }

    public static void loginOut(Activity context, String json) {
        Intent intent = new Intent(context, LoginOutActivty.class);
        intent.putExtra("url", json);
        context.startActivity(intent);
    }
}
