/*
 * Declares an order detail request keyed by id, storeId and user_id, with a View that receives
 * OrderDetailBean or an error.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.OrderDetailBean

class Over_ViewContract {
    interface Presenter {
        fun order_view(id: String, storeId: String, user_id: String)
    }

    interface View : IBaseView {
        fun order_view(orderDetailBean: OrderDetailBean)
        fun showError(msg:String, errorCode :Int)
    }
}
