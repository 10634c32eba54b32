/*
 * Defines the presenter/view pair for managing cart delivery addresses: setting a default,
 * listing, saving and deleting. Each Presenter method has a View callback of the same name, and
 * the View also has showError(msg, errorCode).
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.bean.EntityBean

class Cart_AddressContract {
    interface View : IBaseView {
        fun address_default(entrybean: EntityBean<Any>)//设置默认
        /**
         * Receives the parsed list of addresses rather than an EntityBean wrapper, unlike the
         * other callbacks.
         */
        fun address_cart(list: List<Cart_addressBean>)//购物车收货地址列表
        fun cart_address_save(entrybean: EntityBean<Any>)//购物车地址保存
        fun showError(msg: String, errorCode: Int)
        fun delete_address(entrybean: EntityBean<Any>)//删除收货地址
    }

    interface Presenter {
        fun address_default(user_id: String, id: String, defaultAddress: String)//设置默认
        fun address_cart(user_id: String)//购物车收货地址列表
         /**
          * Every field is passed as a String, including the area id, the zip code and the default
          * flag.
          */
         fun cart_address_save(user_id: String, area_id: String, trueName: String, area_info: String, mobile: String,
                              zip: String, defaultAddress: String, id: String)//购物车地址保存
        fun delete_address(user_id: String, id: String)//删除收货地址
    }
}
