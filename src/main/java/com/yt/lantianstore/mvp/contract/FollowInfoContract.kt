/*
 * Pairs getfollowinfo, which takes user_id, followtype and size as Strings, with the View's
 * followinfolist receiving a List of FollowInfoBean, and deletefavorite with delfavorite receiving
 * a NoDataBean.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.FollowInfoBean
import com.yt.lantianstore.bean.NoDataBean

class FollowInfoContract {
    interface View : IBaseView {
        fun followinfolist(list: List<FollowInfoBean>)
        fun delfavorite(entitybean: NoDataBean)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        fun getfollowinfo(user_id:String,followtype:String,size:String)
        fun deletefavorite(type_id:String,user_id:String)
    }
}
