/*
 * Pairs a category-type lookup and a store-specific type and goods lookup with View callbacks of
 * matching names. All inputs are Strings, and showError carries failures as a message and code.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.CategoryTypeBean
import com.yt.lantianstore.bean.StoreGoodsTypeBean
import com.yt.lantianstore.bean.StoregoodsList

class ChooseTypeContract {
    interface View : IBaseView {
        /**
         * Receives a single CategoryTypeBean, while storechoose receives a list.
         */
        fun choosetype(chooseTypeBean: CategoryTypeBean)
        fun storechoose(list: List<StoreGoodsTypeBean>)
        fun storegood(storegoodsList: StoregoodsList)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        fun choosetype(gc_id: String)
        fun storechoose(store_id: String)
        /**
         * currentPage is passed as a String along with the store, class, spec and user ids.
         */
        fun storegood(class_id: String, store_id: String, currentPage: String, spec_id: String, user_id: String)
    }
}
