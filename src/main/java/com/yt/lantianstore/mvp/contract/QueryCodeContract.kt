/*
 * Declares a code lookup and a version check. querycode's View callback receives a plain String,
 * though its parameter is named goodsBean. queryversion takes no arguments.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.QueryVersionBean

class QueryCodeContract {
    interface View : IBaseView {
        fun querycode(goodsBean: String)
        fun queryversion(queryVersionBean: QueryVersionBean)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        fun querycode(code: String)
        fun queryversion()
    }
}
