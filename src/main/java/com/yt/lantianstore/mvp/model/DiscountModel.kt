/*
 * Thin coupon data layer covering paged coupon lists, a store's coupons, the user's coupons by use
 * state, and claiming a coupon. Each of the four methods hands its strings straight to a matching
 * RetrofitManager.service call and returns that Observable with no scheduler transformer attached.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.CouponBean
import com.yt.lantianstore.bean.CouponInfoBean
import com.yt.lantianstore.bean.DiscountBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.net.RetrofitManager
import io.reactivex.Observable

class DiscountModel {
    /**
     * The list comes from the getmycoupon endpoint, with currentPage and size passed through as
     * strings for paging.
     */
    fun getdiscountList(type: String, user_id: String, currentPage: String, size: String): Observable<EntitysBean<DiscountBean>> {
        return RetrofitManager.service.getmycoupon(type,user_id,currentPage,size)
    }

    /**
     * 获取店铺优惠券
     */
    fun getCouponByStoreId(user_id: String,store_id:String): Observable<EntitysBean<CouponBean>> {
        return RetrofitManager.service.getCouponByStoreId(user_id,store_id)
    }

    /**
     * 我的优惠券（使用中 已使用 已过期）
     */
    fun getCouponByUserId(user_id: String,store_id:String,useV:String): Observable<EntitysBean<CouponInfoBean>> {
        return RetrofitManager.service.getCouponByUserId(user_id,store_id,useV)
    }

    /**
     * 领取优惠券
     */

    fun reciveStoreCoupon(user_id: String, couponId: String): Observable<EntityBean<Any>> {
        // A successful claim carries no typed payload, since the entity wraps Any.
        return RetrofitManager.service.reciveStoreCoupon(user_id,couponId)
    }

}
