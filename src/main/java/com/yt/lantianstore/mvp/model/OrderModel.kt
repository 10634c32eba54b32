/*
 * Wraps order actions around the shared RetrofitManager service: address edit, listing, deletion,
 * cancel, refund, receipt confirmation and refund history. None of them applies
 * SchedulerUtils.ioToMain(), so subscribers must set threads themselves. Only cart_edit reshapes
 * its input before sending.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class OrderModel {
    fun cart_edit(
        order_id: String,
        area_id: String,
        cart_addressBean: Cart_addressBean
    ): Observable<EntityBean<Any>> {
        // Takes the fourth comma-separated part of area_info. For example,
        // "Prov,City,District,Street" gives "Street". "A,B" gives an empty string through
        // getOrElse, and text with no comma also sends an empty string.
        var area_info =
            if (cart_addressBean.area_info.contains(",")) cart_addressBean.area_info.split(",").getOrElse(3) { "" } else ""
        // The numeric fields (the area id, the default flag and the address id) are sent as
        // strings via toString().
        return RetrofitManager.service
            .cart_edit(
                order_id,
                cart_addressBean.area.id.toString(),
                cart_addressBean.trueName,
                area_info,
                cart_addressBean.mobile,
                cart_addressBean.zip,
                cart_addressBean.defaultAddress.toString(),
                cart_addressBean.id.toString()
            )
    }

    //根据条件获取订单
    fun getorderList(
        order_status: String,
        user_id: String,
        currentPage: String
    ): Observable<EntityBean<List<OrderListBean>>> {
        // The service takes user_id before order_status, the reverse of this method's parameter
        // order.
        return RetrofitManager.service.orderlist(
            user_id,
            order_status,
            currentPage
        )

    }

    //删除订单
    fun order_delte(order_id: String, user_id: String): Observable<EntityBean<Any>> {
        return RetrofitManager.service.order_del(order_id, user_id)
    }

    //取消订单
    fun cancelorder(
        id: String,
        user_id: String, state_info: String
    ): Observable<EntityBean<Any>> {

        return RetrofitManager.service.cancel_order(
            id,
            user_id,
            state_info
        )
    }

    //退款
    fun refuned(
        id: String,
        user_id: String, content: String
    ): Observable<EntityBean<Any>> {

        return RetrofitManager.service.refuned(
            id,
            user_id,
            content
        )
    }

    //签收订单
    fun confirm_receipt(
        orderid: String,
        user_id: String
    ): Observable<EntityBean<Any>> {
        return RetrofitManager.service.confirm_receipt(
            orderid,
            user_id
        )
    }

    //退货/款记录
    fun buyer_refund(
        user_id: String,
        currentPage: String
    ): Observable<EntityBean<List<OrderListBean>>> {
        return RetrofitManager.service.buyer_refund(
            user_id,
            currentPage
        )
    }

}
