/*
 * Keyword goods search contract: the View gets a GoodsBean list or an error, and the argument-less
 * Presenter find() pairs with the View's find(value).
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.GoodsBean

class SearchGoodsContract  {
    interface View : IBaseView {
        fun showError(msg: String, errorCode: Int)
        fun searchgoods(list: List<GoodsBean>)
        fun find(value: String)
    }

    interface Presenter{
        fun searchgoods(keyword: String)
        fun find()

    }

}
