/*
 * Looks up the tracking list for one order id through the shared RetrofitManager service, wrapped
 * in EntityBean and passed through SchedulerUtils.ioToMain().
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.LogisticsListBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class LogisticsModel {
    fun logistics(orderId: String): Observable<EntityBean<LogisticsListBean>> {

        return RetrofitManager.service
            .logistics(orderId)
            .compose(SchedulerUtils.ioToMain())
    }
}
