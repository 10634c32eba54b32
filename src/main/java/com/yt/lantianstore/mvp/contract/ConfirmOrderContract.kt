/*
 * Pairs loading order-confirmation data with submitting the cart order. confirmorder delivers to
 * getconfirmorder as a ConfirmBean, and goodscart delivers to the View's goodscart as an
 * EntityBean of OrderSuccessBean.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.ConfirmBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.OrderSuccessBean

class ConfirmOrderContract {
    interface View : IBaseView {
        fun goodscart(entityBean: EntityBean<OrderSuccessBean>)
        fun getconfirmorder(confirmBean: ConfirmBean)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        fun confirmorder(goods_id: String, user_id: String, sku_id: String, addr_id: String, goodscart_id: String, invoiceAddr: String, store_id: String, count: String, actype: String, shareGoodsUserCode: String,coId:String)
        /**
         * map2json is the only parameter that is not a String; flags such as isUseIntegral are
         * also passed as Strings.
         */
        fun goodscart(store_id: String, addr_id: String, goods_id: String, goodsCartId: String, user_id: String, invoiceAddr: String, shippingTime: String, shipping: String, message: String, shipPrice: String, from: String,map2json: Map<String, String>,invoice: String, taxPayerNum: String,invoiceType: String, actype: String, coId: String, isUseIntegral: String,useIntegral: String,logisticsArr: String,logisticsMode: String,flag: String)
    }
}
