/*
 * Pairs coupon and discount queries with View callbacks: getdiscountlist delivers to discountlist,
 * and the other three Presenter methods share names with their callbacks. Claiming a coupon
 * returns an untyped EntityBean.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.CouponBean
import com.yt.lantianstore.bean.CouponInfoBean
import com.yt.lantianstore.bean.DiscountBean
import com.yt.lantianstore.bean.EntityBean

class DiscountContract {
    interface View : IBaseView {
        fun discountlist(list: List<DiscountBean>)
        fun showError(msg: String, errorCode: Int)
        fun reciveStoreCoupon(entityBean: EntityBean<Any>)
        fun getCouponByStoreId(list: List<CouponBean>)
        fun getConponByUserId(list: List<CouponInfoBean>)
    }

    interface Presenter {
        /**
         * Paging values currentPage and size are passed as Strings.
         */
        fun getdiscountlist(type: String, user_id: String, currentPage: String, size: String)
        fun reciveStoreCoupon(user_id: String, couponId: String)
        fun getCouponByStoreId(user_id: String, store_id: String)
         /**
          * useV is an extra String filter not taken by getCouponByStoreId; the result is a
          * CouponInfoBean list.
          */
         fun getConponByUserId(user_id: String, store_id: String, useV: String)
    }
}
