/*
 * Requests the category data and returns it through SchedulerUtils.ioToMain(), so subscribers get
 * results on the thread that transformer targets.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.Category
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class CategoryModel{

    fun category(): Observable<EntityBean<Category>> {
        return RetrofitManager.service.category()
            .compose(SchedulerUtils.ioToMain())
    }
}
