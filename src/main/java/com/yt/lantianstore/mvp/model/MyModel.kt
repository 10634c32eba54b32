/*
 * Reads account and order data for one user id through the shared RetrofitManager service; each
 * method forwards the id and applies SchedulerUtils.ioToMain(). The results come in different
 * wrappers: most in EntityBean, the order list in EntitysBean, and the order count with no wrapper
 * at all.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.Memer_InfoBean
import com.yt.lantianstore.bean.OrderCountBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.UserInfo
import com.yt.lantianstore.bean.UserInfoNew
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class MyModel {
    fun getUserInfo(user_id: String): Observable<EntityBean<UserInfo>> {
        return RetrofitManager.service
            .getUserInfo(user_id)
            .compose(SchedulerUtils.ioToMain())
    }

    fun order(
        order_ac_type: String,
        user_id: String
    ): Observable<EntitysBean<OrderListBean>> {
        return RetrofitManager.service
            .order(order_ac_type, user_id)
            .compose(SchedulerUtils.ioToMain())
    }

    fun member_info(user_id: String): Observable<EntityBean<Memer_InfoBean>> {
        return RetrofitManager.service
            .member_info(user_id)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Returns OrderCountBean directly, not inside EntityBean, so callers read its fields without
     * the usual wrapper.
     */
    fun orderCount(user_id: String): Observable<OrderCountBean> {
        return RetrofitManager.service
            .findOrderCount(user_id)
            .compose(SchedulerUtils.ioToMain())
    }
    /**
     * Uses the same user id as getUserInfo but calls a separate endpoint returning UserInfoNew,
     * the type the login calls also return.
     */
    fun getUserInfoNew(user_id: String):Observable<EntityBean<UserInfoNew>>{
        return RetrofitManager.service
            .getUserInfoNew(user_id)
            .compose(SchedulerUtils.ioToMain())
    }

}
