/*
 * Builds two service requests, one for a verification code and one to bind a phone. Each is
 * composed with SchedulerUtils.ioToMain before the Observable is returned.
 */
package com.yt.lantianstore.mvp.model;

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;

public class ChangePhoneModel {

    /**
     * 修改手机号
     *
     * @param phone
     * @return
     */
    public Observable<EntityBean<String>> getmsgcode(String phone) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // templateId is fixed here rather than passed in, unlike PhoneChangeModel.getmsgcode,
        // which sends its useType argument.
        map.put("templateId", "4");

        return RetrofitManager.INSTANCE.getService().getMsgCode(map)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }

    /**
     * 绑定手机号
     *
     * @return
     */
    public Observable<EntityBean> bindphone(String mobile, String userId, String code) {

        // mobile, user id and code go as separate arguments, not in a map.
        return RetrofitManager.INSTANCE.getService().bindphone(mobile, userId, code)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }


}
