/*
 * Searches goods by name through the service, forwarding begin unchanged, and composes
 * SchedulerUtils.ioToMain onto the resulting Observable.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.GoodsListBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class SearchDetailModel {
    /**
     * No trimming or validation happens here, so an empty goods_name is sent to the service
     * unchanged.
     */
    fun searchgoods(goods_name: String, begin: String): Observable<EntityBean<GoodsListBean>> {
        return RetrofitManager.service
                .searchGoodsByParams(goods_name, begin)
                .compose(SchedulerUtils.ioToMain())
    }
}
