/*
 * Fetches a user's grain card list page by page through RetrofitManager.service, passing
 * currentPage as a string and returning the Observable untransformed.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.GrainCardListBean
import com.yt.lantianstore.net.RetrofitManager
import io.reactivex.Observable

class GrainCardModel {
    fun getgraincardlist(user_id: String, currentPage: String): Observable<EntityBean<GrainCardListBean>> {
         return RetrofitManager.service.getgraincard(user_id,currentPage)
    }
}
