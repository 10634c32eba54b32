/*
 * Builds registration, verification-code and phone-check requests for RetrofitManager's service.
 * The map-based calls collect fields into a HashMap under literal keys, and the phone checks pass
 * their arguments directly. Each Observable is composed with SchedulerUtils.ioToMain before it is
 * returned.
 */
package com.yt.lantianstore.mvp.model;

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.bean.RegisterBeanNew;
import com.yt.lantianstore.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;

public class RegisterModel {

    public Observable<EntityBean<String>> register(String name, String mobile, String password, String code, String regType) {

        HashMap<String, Object> map = new HashMap<>();
        // The request body carries mobile, password, code and regType under exactly these keys.
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("code", code);
        map.put("regType", regType);

        return RetrofitManager.INSTANCE.getService().register(map)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }

    public Observable<EntityBean<String>> getmsgcode(String phone, String useType) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // useType becomes templateId, the same key that PhoneChangeModel and RetrieveModel send.
        map.put("templateId", useType);

        return RetrofitManager.INSTANCE.getService().getMsgCode(map)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }

    public Observable<EntityBean<Object>> checkphone(String phone, String useType) {

        // check_phone receives phone and useType positionally, and its result is an untyped
        // EntityBean<Object>.
        return RetrofitManager.INSTANCE.getService().check_phone(phone, useType)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }

    public Observable<EntityBean<Object>> forget_checkphone(String phone, String useType) {

        // Same shape as checkphone, but it calls the service's forgetcheck_phone method.
        return RetrofitManager.INSTANCE.getService().forgetcheck_phone(phone, useType)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }

    public Observable<RegisterBeanNew> registernew(String name, String mobile, String password, String code, String regType) {

        HashMap<String, Object> map = new HashMap<>();
        // Unlike register, this map holds only mobile, password and code, and the result is a bare
        // RegisterBeanNew rather than an EntityBean.
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("code", code);

        return RetrofitManager.INSTANCE.getService().registernew(map)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }
}
