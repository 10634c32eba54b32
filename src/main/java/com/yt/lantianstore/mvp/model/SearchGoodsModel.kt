/*
 * Exposes two network calls from RetrofitManager.service, a discovery fetch and a search by name,
 * each composed with SchedulerUtils.ioToMain() so the caller only has to subscribe.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.GoodsBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class SearchGoodsModel {
    fun find(): Observable<EntityBean<String>> {
        return RetrofitManager.service.searchDiscovery()
                .compose<EntityBean<String>>(SchedulerUtils.ioToMain())
    }
    /**
     * The search text goes to toGoodsByName unchanged, with no trimming or empty check here.
     */
    fun searchgoods(string:String):Observable<EntitysBean<GoodsBean>>{
        return  RetrofitManager.service.toGoodsByName(string)
                .compose<EntitysBean<GoodsBean>>(SchedulerUtils.ioToMain())
    }
}
