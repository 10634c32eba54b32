/*
 * Fetches one page of the home list from the shared RetrofitManager service: begin and max size
 * the page, orderBy and orderType set the sort, and every argument is passed through unchanged.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.hometen.HomeTenDataListBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class HomeTenModel {
    fun dataList(
        type: Int,
        begin: Int,
        max: Int,
        orderBy: String,
        orderType: String
    ): Observable<HomeTenDataListBean> {

        return RetrofitManager.service
            .dataList(type, begin, max, orderBy, orderType)
            .compose(SchedulerUtils.ioToMain())
    }

}
