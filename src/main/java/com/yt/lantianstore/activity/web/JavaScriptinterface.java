/*
 * Bridge object whose annotated methods page JavaScript can call. Each action asks for login when
 * no user id is stored, or posts an EventBusManager event. changeAddshop and changeBuyshop record
 * which action the page picked; buybutton and shopnow later act only if the matching flag is set,
 * so they must follow that choice. Native code supplies the goods id and category used by shopnow.
 */
package com.yt.lantianstore.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.yt.lantianstore.activity.ConfirmOrderActivity;
import com.yt.lantianstore.eventbus.EventBusManager;
import com.yt.lantianstore.util.SettingHelper;
import com.yt.lantianstore.util.UiHelper;

public class JavaScriptinterface {

    /**
     * Must be an Activity, since the login prompts cast it.
     */
    private Context context;
    /**
     * These two flags are never both true; the last change* call decides which is set.
     */
    private boolean addshop;
    private boolean pay;
    private String goods_id;
    private String category;


    public JavaScriptinterface(Context context) {

        this.context = context;
    }

    @JavascriptInterface
    public void getAppVersion() {
        EventBusManager.post("AppVersion");
    }


    @JavascriptInterface
    public void changeActivity() {
        if (TextUtils.isEmpty(getuserid()))
            UiHelper.showlogin((Activity) context,2);
    }
    /**
     * Not annotated, so only native code can set these values, not the page.
     */
    public void setgoodsid(String goods_id){
        this.goods_id=goods_id;
    }
    public void setcategory(String category){
        this.category=category;
    }
    @JavascriptInterface
    public void changeBuyshop() {
        // The flags are set before the login check, so the choice stands even when a login prompt
        // is shown.
        addshop=false;
        pay=true;
        if (TextUtils.isEmpty(getuserid()))
            UiHelper.showlogin((Activity) context,5);
    }

    @JavascriptInterface
    public void changeAddshop() {
        addshop=true;
        pay=false;
        if (TextUtils.isEmpty(getuserid()))
            UiHelper.showlogin((Activity) context,6);

    }

    @JavascriptInterface
    public void changeshop(){
        if (TextUtils.isEmpty(getuserid()))
            UiHelper.showlogin((Activity) context,7);
        else
            EventBusManager.post("change_shopping","refresh");
    }
    @JavascriptInterface
    public void foubtn(){
        EventBusManager.post("change_shopping","refresh");
    }

    @JavascriptInterface
    public void changegetfollow(){
        if (TextUtils.isEmpty(getuserid()))
            UiHelper.showlogin((Activity) context,8);
        else
            EventBusManager.post("change_shopping","refresh");
    }

    //加入购物车
    @JavascriptInterface
    public void buybutton(){
        Log.d("eeeee", "eeeee");
        if(!addshop)
            return;
        Log.d("eeeee222", "eeeee222");
        EventBusManager.post("shopping","refresh");
    }

    @JavascriptInterface
    public void shopnow(String data,String count){
        Log.d("dddd", ",ddddd"+data+count);
        if(!pay)
            return;
        Intent intent=new Intent(context,ConfirmOrderActivity.class);
        intent.putExtra("order","order");
        intent.putExtra("goods_id",goods_id);
        intent.putExtra("count",count);
        intent.putExtra("category",category);

        context.startActivity(intent);
    }

    /**
     * An empty string means no user is logged in.
     */
    String getuserid() {
        return SettingHelper.getSharedPreferences(context, "user_id", "");
    }


}
