/*
 * Pairs a category goods query with a View that receives a GoodsInfoBean list or an error.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.GoodsInfoBean

class CategoryDetailContract {
    interface View : IBaseView {
        fun setCategoryData(categorydetaillist: List<GoodsInfoBean>)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        /**
         * Every argument, including the paging (begin, max) and sort values, is passed as a
         * String.
         */
        fun categorydetail(begin: String, gc_id: String, max: String, orderBy: String, signType: String, userId: String,gbids:String)
    }
}
