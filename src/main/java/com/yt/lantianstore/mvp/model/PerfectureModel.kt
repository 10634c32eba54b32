/*
 * Fetches the card column list from the shared Retrofit service and returns it wrapped in
 * EntitysBean, with SchedulerUtils.ioToMain already composed onto the Observable.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.CardColumnBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class PerfectureModel {
    fun grainCardColumn(): Observable<EntitysBean<CardColumnBean>> {
        return RetrofitManager.service
                .grainCardColumn()
                .compose(SchedulerUtils.ioToMain())
    }
}
