/*
 * Supplies the home screen's data streams: floor data, ad lists by code, the title list, the newer
 * index payload and the message list. All five methods fetch through RetrofitManager.service and
 * attach SchedulerUtils.ioToMain() before returning, so callers can subscribe without adding their
 * own transformer.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.HomeAdListBean
import com.yt.lantianstore.bean.HomeFloor
import com.yt.lantianstore.bean.IndexDateBean
import com.yt.lantianstore.bean.MessageDataBean
import com.yt.lantianstore.bean.Title_ListBean
import com.yt.lantianstore.net.RetrofitManager
import io.reactivex.Observable

class HomeModel {
    fun requestHomeData(id: String,user_id:String): Observable<EntityBean<HomeFloor>> {
        return RetrofitManager.service.getFirstHomeData(id,user_id)
             .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The ad list is selected by code alone and arrives as an EntitysBean.
     */
    fun requestHomeAdData(code: String): Observable<EntitysBean<HomeAdListBean>> {
        return RetrofitManager.service.getadHomeData(code)
            .compose(SchedulerUtils.ioToMain())
    }


    fun blue_title_list(): Observable<EntityBean<Title_ListBean>> {
        return RetrofitManager.service.blue_title_list().compose(SchedulerUtils.ioToMain())
    }

    /**
     * Returns IndexDateBean directly rather than an EntityBean wrapper, so callers read fields off
     * the bean itself; the service call takes no arguments.
     */
    fun requestHomeDataNew(): Observable<IndexDateBean> {
        return  RetrofitManager.service.index_mall_ycw().compose(SchedulerUtils.ioToMain())
    }

    fun messageList(user_id:String): Observable<MessageDataBean> {
        return  RetrofitManager.service.messageData(user_id).compose(SchedulerUtils.ioToMain())
    }

}
