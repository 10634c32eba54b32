/*
 * Store page contract: the Presenter loads store info by id and user and follows or unfollows, and
 * the View receives the StoreInfoBean or the follow result.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.StoreInfoBean

class StoreContract {
    interface View : IBaseView {
        fun showError(msg: String, erroCode: Int)
        fun store_info(storeInfoBean: StoreInfoBean)
        //关注
        fun savecancelfocus(entity: EntityBean<Any>)
    }
    interface Presenter {
        fun store_info(id: String, user_id: String)
        //关注取消关注
        /**
         * 关注
         */
        fun savecancelfocus(user_id:String, follow_type: String, type_id: String, type: Int)
    }
}
