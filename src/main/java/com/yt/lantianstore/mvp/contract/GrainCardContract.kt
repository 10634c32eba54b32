/*
 * Pairs getgraincardlist, taking user_id and a String currentPage, with a View that receives one
 * GrainCardListBean or an error.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.GrainCardListBean

class GrainCardContract {
    interface View : IBaseView {
        fun graincardlist(grainCardListBean: GrainCardListBean)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        fun getgraincardlist(user_id:String,currentPage:String)
    }
}
