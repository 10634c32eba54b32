/*
 * Pairs requestcategory(), which takes no parameters, with a View that gets a CategoryListBean
 * list or an error message and code.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.CategoryListBean

class CategoryContract {
    interface View : IBaseView {
        fun setCategoryData(categorylist: List<CategoryListBean>)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        fun requestcategory()

    }
}
