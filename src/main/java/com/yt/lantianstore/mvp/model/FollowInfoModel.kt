/*
 * Forwards follow-list and favorite-removal requests to RetrofitManager.service unchanged, with no
 * scheduler transformer applied.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.FollowInfoBean
import com.yt.lantianstore.bean.NoDataBean
import com.yt.lantianstore.net.RetrofitManager
import io.reactivex.Observable

class FollowInfoModel {
    fun getfollowlist(user_id: String,followtype: String, size: String): Observable<EntitysBean<FollowInfoBean>> {
         // Paging here takes only a size string; there is no page index argument.
         return RetrofitManager.service.follow_info(user_id,followtype,size)
    }

    fun delfavorite(type_id: String,user_id: String): Observable<NoDataBean> {
        return RetrofitManager.service.delfavoriteInfo(type_id, user_id)
    }
}
