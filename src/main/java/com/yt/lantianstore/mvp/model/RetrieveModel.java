/*
 * Supplies the account-recovery requests: a user-name lookup, a code request, a code check and two
 * password resets. Most of them build a HashMap of literal keys for RetrofitManager's service;
 * updatePsd instead passes its values positionally. retrieve, getMsgCode and CheckPhone compose
 * SchedulerUtils.ioToMain onto their Observable.
 */
package com.yt.lantianstore.mvp.model;

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.bean.RetrieveBean;
import com.yt.lantianstore.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;

public class RetrieveModel {

    /**
     * 找回账号
     *
     * @param userName
     * @return
     */
    public Observable<EntityBean<RetrieveBean>> retrieve(String userName) {

        HashMap<String, Object> map = new HashMap<>();
        // The lookup sends the single key userName, and the reply is typed as
        // EntityBean<RetrieveBean>.
        map.put("userName", userName);

        return RetrofitManager.INSTANCE.getService().retrieve(map)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    public Observable<EntityBean<String>> getMsgCode(String phone, String useType) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // useType goes under templateId, as it does in RegisterModel and PhoneChangeModel.
        map.put("templateId", useType);

        return RetrofitManager.INSTANCE.getService().getMsgCode(map)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }

    /**
     * 检测手机号
     *
     * @return
     */
    public Observable<EntityBean<Object>> CheckPhone(String phone, String code, String useType) {

        HashMap<String, Object> map = new HashMap<>();
        // The keys here differ from those of PhoneChangeModel.checkcode: phone goes under
        // phone_num and the type under useType, and all three are sent as one map.
        map.put("phone_num", phone);
        map.put("code", code);
        map.put("useType", useType);

        return RetrofitManager.INSTANCE.getService().checkPhone(map)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }

    /**
     * 更新key+psd；
     *
     * @param password
     * @param uniqKey
     * @param userKey
     * @return
     */
    public Observable<EntityBean<Object>> updatePsd(String password, String uniqKey, String userKey) {

        // resetpwd receives uniqKey, userKey, password in that order, so updatePsd("p","k","u")
        // calls resetpwd("k","u","p").
        return RetrofitManager.INSTANCE.getService().resetpwd(uniqKey, userKey, password);
    }

    /**
     * 重置密码手机找回；
     *
     * @param mobile
     * @param password
     * @param reset_type
     * @return
     */
    public Observable<EntityBean<Object>> updaepassword(String mobile, String password, String reset_type) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // The keys are mobile, Password with a capital P, and reset_type, sent exactly as written.
        map.put("Password", password);
        map.put("reset_type", reset_type);

        return RetrofitManager.INSTANCE.getService().updatepassword(map);
    }

    /**
     * 重置密码手机找回；
     *
     * @param phone
     * @param password
     * @param code
     * @return
     */
    public Observable<EntityBean<Object>> updaepasswordnew(String phone, String password, String code) {

        HashMap<String, Object> map = new HashMap<>();
        // This reset sends phone, password and code instead of mobile and reset_type, so the
        // verification code travels with the new password.
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);

        return RetrofitManager.INSTANCE.getService().updatepasswordnew(map);
    }
}
