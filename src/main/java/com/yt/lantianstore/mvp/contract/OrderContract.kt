/*
 * Declares the order contract: list by status and page, address edit, delete, refund list, refund
 * request, cancel and confirm receipt. Each request is keyed by order and user ids passed as
 * Strings.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.OrderListBean

class OrderContract {
    interface Presenter {
        fun getorderlist(order_status: String, user_id: String, currentPage: String)
        /**
         * Besides the ids, takes a whole Cart_addressBean object.
         */
        fun cart_edit(orderId: String,  address_id: String,cart_addressBean:Cart_addressBean)
        fun dele_order(orderId: String, user_id: String)
        /**
         * buyer_refund has no same-named View callback.
         */
        fun buyer_refund(user_id: String,  currentPage: String)
        fun refuned(id: String, user_id: String, content: String)
        fun cancelorder(id: String,  user_id: String, state_info: String)
        fun confirm_receipt(orderId: String, user_id: String)
    }

    interface View : IBaseView {
        fun orderlist(list: List<OrderListBean>)
        /**
         * Apart from orderlist, replies are EntityBean<Any>, so their payload is untyped.
         */
        fun cart_edit(entityBean: EntityBean<Any>)
        fun refuned(entityBean: EntityBean<Any>)
        fun cancelorder(entityBean: EntityBean<Any>)
        fun dele_order(entityBean: EntityBean<Any>)
        fun confirm_receipt(entityBean: EntityBean<Any>)
        fun showError(msg:String, errorCode :Int)
    }
}
