/*
 * Looks up logistics for one order: logistics takes an orderId, and the View receives
 * EntityBean<LogisticsListBean> or an error.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.LogisticsListBean

class LogisticsContract {
    interface Presenter {
        fun logistics(orderId: String)
    }

    interface View : IBaseView {
        fun logistics(logisticsListBean: EntityBean<LogisticsListBean>)
        fun showError(msg:String, errorCode :Int)
    }
}
