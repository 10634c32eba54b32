/*
 * Groups stateless request builders for store-level data and payments. Each method copies its
 * arguments into a fresh HashMap under fixed keys, hands the map to one RetrofitManager.service
 * endpoint and applies SchedulerUtils.ioToMain() to the Observable it returns. Logo and config
 * requests send an empty map. The three payment calls share most keys but differ in which endpoint
 * they hit, in the result type, and in whether an empty pay_pwd is sent.
 */
package com.yt.lantianstore.mvp.model

import android.text.TextUtils

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.activity.web.Config
import com.yt.lantianstore.bean.DetailBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.OrderPayBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class LogoModel {
    fun getLogo(): Observable<EntityBean<String>> {
        // The map stays empty, so this side adds no parameters to the request.
        val map: MutableMap<String, Any> = HashMap()
        return RetrofitManager.service
            .getLogo(map)
            .compose(SchedulerUtils.ioToMain())
    }

    fun getH5token(user_id: String): Observable<EntityBean<String>> {
        val map: MutableMap<String, String> = HashMap()
        map.put("userId", user_id)
        return RetrofitManager.service
            .getH5_token(map)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * This one is visible only within the module and returns EntityBean<Any>. payMentorder sends
     * the same keys to paymentorderPay and returns OrderPayBean instead.
     */
    internal fun payMent(
        isUseRebate: String,
        payType: String,
        user_id: String,
        order_id: String,
        pay_pwd: String,
        callBackUrl: String
    ): Observable<EntityBean<Any>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("isUseRebate", isUseRebate)
        map.put("payType", payType)
        map.put("user_id", user_id)
        map.put("order_id", order_id)
        // TextUtils.isEmpty is true for null or zero length. An empty password therefore leaves
        // the key out of the map instead of sending it blank, giving five keys instead of six.
        if (!TextUtils.isEmpty(pay_pwd)) {
            map.put("pay_pwd", pay_pwd)
        }
        map.put("callBackUrl", callBackUrl)

        return RetrofitManager.service
            .orderPay(map)
            .compose(SchedulerUtils.ioToMain())
    }

    fun payMentorder(
        isUseRebate: String,
        payType: String,
        user_id: String,
        order_id: String,
        pay_pwd: String,
        callBackUrl: String
    ): Observable<EntityBean<OrderPayBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("isUseRebate", isUseRebate)
        map.put("payType", payType)
        map.put("user_id", user_id)
        map.put("order_id", order_id)
        if (!TextUtils.isEmpty(pay_pwd)) {
            map.put("pay_pwd", pay_pwd)
        }
        map.put("callBackUrl", callBackUrl)

        return RetrofitManager.service
            .paymentorderPay(map)
            .compose(SchedulerUtils.ioToMain())
    }

    fun getConfig(): Observable<EntityBean<Config>> {
        val map: MutableMap<String, Any> = HashMap()
        return RetrofitManager.service
            .getConfig(map)
            .compose(SchedulerUtils.ioToMain())
    }

    fun getNewPrice(orderIds: String): Observable<EntityBean<Any>> {
        val map: MutableMap<String, String> = HashMap()
        map.put("orderIds", orderIds)
        return RetrofitManager.service
            .getNewPrice(map)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Unlike the two payment calls above, pay_pwd is always put in the map, even when it is empty,
     * and isUseRebate is not sent at all.
     */
    fun pointToPay(
        pay_pwd: String,
        payType: String,
        user_id: String,
        order_id: String,
        callBackUrl: String
    ): Observable<EntityBean<OrderPayBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("pay_pwd", pay_pwd)
        map.put("payType", payType)
        map.put("user_id", user_id)
        map.put("order_id", order_id)
        map.put("callBackUrl", callBackUrl)
        return RetrofitManager.service
            .pointToPay(map)
            .compose(SchedulerUtils.ioToMain())
    }

    fun getPwSalt(user_id: String): Observable<EntityBean<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("user_id", user_id)
        return RetrofitManager.service
            .getPwSalt(map)
            .compose(SchedulerUtils.ioToMain())

    }

    /**
     * Both ids go under the snake_case keys user_id and goods_id. The order in which the map is
     * filled does not matter, since HashMap keeps no order.
     */
    fun getdetail(goods_id: String, user_id: String): Observable<EntityBean<DetailBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("user_id", user_id)
        map.put("goods_id", goods_id)
        return RetrofitManager.service
            .getdetail(map)
            .compose(SchedulerUtils.ioToMain())
    }
}
