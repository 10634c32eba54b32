/*
 * Turns requests to change and to set a payment password into key-value maps for RetrofitManager's
 * service. Each returned Observable is composed with SchedulerUtils.ioToMain.
 */
package com.yt.lantianstore.mvp.model;

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils;
import com.yt.lantianstore.bean.EntityBean;
import com.yt.lantianstore.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;

public class PayModel {
    /**
     * 修改支付密码
     *
     * @param pwd
     * @param oldPwd
     * @return
     */
    public Observable<EntityBean<Object>> updatePaymentOldPwd(String oldPwd, String pwd, String userId) {

        HashMap<String, Object> map = new HashMap<>();
        // The new pwd goes under pay_pwd and oldPwd under password; the first two parameters are
        // in the reverse of PayContract's order, so updatePaymentOldPwd("a","b",id) sends "b" as
        // pay_pwd.
        map.put("pay_pwd", pwd);
        map.put("password", oldPwd);
        map.put("user_id", userId);
        return RetrofitManager.INSTANCE.getService().updatePaymentOldPwd(map)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }

    /**
     * 设置支付密码
     *
     * @param pwd
     * @return
     */
    public Observable<EntityBean<Object>> savePmentPwd(String pwd, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the same pay_pwd and user_id keys as the change request, without the old password.
        map.put("pay_pwd", pwd);
        map.put("user_id", userId);
        return RetrofitManager.INSTANCE.getService().savePmentPwd(map)
                .compose(SchedulerUtils.INSTANCE.ioToMain());
    }


}
