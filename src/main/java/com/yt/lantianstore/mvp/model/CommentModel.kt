/*
 * Fetches the evaluation data of an order and returns it on the thread that ioToMain selects. The
 * bean is not wrapped in EntityBean.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.CommetDataBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class CommentModel{
    fun requestcommentdata(of_id: String): Observable<CommetDataBean> {

        return RetrofitManager.service.watch_evaluate(of_id).compose(SchedulerUtils.ioToMain())
    }
}
