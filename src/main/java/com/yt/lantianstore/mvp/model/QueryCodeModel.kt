/*
 * Queries a scanned code and the current version from the service. Both methods compose
 * SchedulerUtils.ioToMain, so subscribers receive Observables that are already scheduled.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.QueryVersionBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class QueryCodeModel {
    /**
     * The response is typed as a raw String rather than a bean, so any parsing of the query result
     * is left to the caller.
     */
    fun querycode(code: String): Observable<String> {
        return RetrofitManager.service
                .queryQRCode(code)
                .compose(SchedulerUtils.ioToMain())
    }

    fun queryversion(): Observable<QueryVersionBean> {
        return RetrofitManager.service
                .queryversion()
                .compose(SchedulerUtils.ioToMain())
    }
}
