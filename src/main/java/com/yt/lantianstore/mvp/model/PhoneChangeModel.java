/*
 * Wraps two service calls, one requesting a verification code and one checking it, and returns
 * each as an Observable composed with SchedulerUtils.ioToMain.
 */
package com.yt.lantianstore.mvp.model;

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;

public class PhoneChangeModel {

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    public Observable<EntityBean<String>> getmsgcode(String phone, String useType) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // useType is sent under the key templateId, the same key that RegisterModel and
        // RetrieveModel use.
        map.put("templateId", useType);

        return RetrofitManager.INSTANCE.getService().getMsgCode(map)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }

    /**
     * 校验验证码
     *
     * @return
     */
    public Observable<EntityBean> checkcode(String phone, String code, String useType) {

        // Phone, code and useType go to the service as separate arguments in that order, not as a
        // map.
        return RetrofitManager.INSTANCE.getService().checkcode(phone, code, useType)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }


}
