/*
 * Fetches one order's details by order id, store id and user id. No scheduler is applied here, so
 * the subscriber picks the threads.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.OrderDetailBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class Oder_ViewModel {
    fun order_view(id: String, storeId: String, user_id: String): Observable<EntityBean<OrderDetailBean>> {
        return RetrofitManager.service
            .order_view(id, storeId,user_id)
    }
}
