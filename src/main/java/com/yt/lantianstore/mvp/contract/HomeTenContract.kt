/*
 * Declares a single paged request, dataList, with Int type, begin and max and String orderBy and
 * orderType; FactoryContract declares both sides identically.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.hometen.HomeTenDataListBean

class HomeTenContract {
    interface View : IBaseView {
        fun dataList(homeTenDataListBean: HomeTenDataListBean)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        fun dataList(type: Int, begin: Int, max: Int, orderBy: String, orderType: String)
    }
}
