/*
 * Goods search contract: the Presenter sends a goods name and a begin value as Strings, and the
 * View receives a GoodsListBean or an error.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.GoodsListBean

class SearchDetailContract {
    interface View: IBaseView {
        fun searcggoods(goodsListBean: GoodsListBean)
        fun showError(msg: String, errorCode:Int)

    }

    interface Presenter {
         fun searchgoods(goods_name: String, begin: String)
   }
}
