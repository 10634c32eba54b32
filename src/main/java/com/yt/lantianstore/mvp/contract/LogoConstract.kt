/*
 * Declares the payment-side contract: logo and config fetches, price refresh, goods detail,
 * password salt, H5 token and three payment calls. Requests return nothing. Each has a same-named
 * View callback except getH5token, which has none.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.activity.web.Config
import com.yt.lantianstore.bean.DetailBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.OrderPayBean

class LogoConstract {
    interface Presenter {
        fun getLogo()
        /**
         * payMent and paymentorder take the same six Strings in the same order. Only their reply
         * types differ: EntityBean<Any> versus EntityBean<OrderPayBean>.
         */
        fun payMent(
            isUseRebate: String,
            payType: String,
            user_id: String,
            order_id: String,
            pay_pwd: String,
            callBackUrl: String
        )

        fun paymentorder(
            isUseRebate: String,
            payType: String,
            user_id: String,
            order_id: String,
            pay_pwd: String,
            callBackUrl: String
        )

        fun getConfig()
        fun getNewPrice(orderIds: String)
        fun getdetail(goods_id: String,user_id:String)
        /**
         * The View's getPwSalt receives the password again beside the EntityBean<String> reply, so
         * the callback has both at hand.
         */
        fun getPwSalt(password: String,user_id:String)
        fun getH5token(userid: String)
        /**
         * Five Strings with no isUseRebate and with pay_pwd first, unlike payMent and
         * paymentorder, where it is fifth; copying arguments between these calls needs reordering.
         */
        fun pointPay(
            pay_pwd: String,
            payType: String,
            user_id: String,
            order_id: String,
            callBackUrl: String
        )
    }

    interface View : IBaseView {
        fun getLogo(logo: String)
        fun payMent(orderPayModel: EntityBean<Any>)
        fun paymentorder(orderPayModel: EntityBean<OrderPayBean>)
        fun getConfig(config: Config)
        fun getNewPrice(entityBean: EntityBean<Any>)
        fun getdetail(detailBean: DetailBean)
        fun getPwSalt(
            entityBean: EntityBean<String>,
            password: String
        )

        /**
         * Receives OrderPayBean directly, while paymentorder's reply wraps it in EntityBean.
         */
        fun pointPay(orderPayModel: OrderPayBean)
        fun showError(msg:String, errorCode :Int)
    }
}
