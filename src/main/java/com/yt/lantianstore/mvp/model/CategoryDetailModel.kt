/*
 * Loads a filtered, ordered page of goods for a category and delivers it through
 * SchedulerUtils.ioToMain() for the caller's subscriber.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.GoodsInfoBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class CategoryDetailModel{

    fun category(
        begin:String,gc_id:String,max:String,orderBy:String,signType:String,userId:String,gbids:String
    ): Observable<EntitysBean<GoodsInfoBean>> {
        // The service expects userId first, while this method takes it second to last, so the
        // order is rebuilt here by hand.
        return  RetrofitManager.service.listGoodsByParams(userId,begin,gc_id,max,orderBy,signType,gbids)
            .compose(SchedulerUtils.ioToMain())
    }
    }
