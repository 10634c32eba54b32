/*
 * Provides the data for choosing goods by type. It reads the attribute options of a category and
 * the classification of a store, then loads a page of a store's goods filtered by class and spec.
 * Each result passes through SchedulerUtils.ioToMain() before it is returned.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.CategoryTypeBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.StoreGoodsTypeBean
import com.yt.lantianstore.bean.StoregoodsList
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class ChooseTypeModel{

    fun choosetype(gc_id: String): Observable<EntityBean<CategoryTypeBean>> {
        return RetrofitManager.service.searchInfoByGc(gc_id)
            .compose(SchedulerUtils.ioToMain())
    }

    fun storechoose(store_id: String): Observable<EntitysBean<StoreGoodsTypeBean>> {
        return RetrofitManager.service.store_classify(store_id)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The page number arrives as a String and is forwarded unparsed. The service takes store_id
     * last, so the arguments are reordered here and not passed in declared order.
     */
    fun storegood(class_id: String, store_id: String, currentPage: String,spec_id:String,user_id:String): Observable<EntityBean<StoregoodsList>> {

        return RetrofitManager.service.queryGoodsBySpec(class_id,currentPage,spec_id,user_id,store_id)
            .compose(SchedulerUtils.ioToMain())



    }
}
