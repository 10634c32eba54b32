/*
 * Declares a coupon list request filtered by type, with currentPage and size passed as Strings;
 * the View gets a List of MycouponBean or an error.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.MycouponBean

class MyCouponContract {
    interface View : IBaseView {
        fun getmycoupon(categorylist: List<MycouponBean>)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        fun getmycoupon(type: String, user_id: String, currentPage: String, size: String)
    }
}
