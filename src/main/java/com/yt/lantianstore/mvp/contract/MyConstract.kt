/*
 * Declares the user-centre contract: user info in two bean forms, buyer orders, member info and
 * order counts, each requested by user_id.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.Memer_InfoBean
import com.yt.lantianstore.bean.OrderCountBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.UserInfo
import com.yt.lantianstore.bean.UserInfoNew

class MyConstract {
    interface Presenter {
        /**
         * Only getuserInfoNew has a View method of the same name; the others differ in case or
         * wording, such as getuserinfo against getuserInfo or buyerorder against order.
         */
        fun getuserinfo(user_id: String)
        fun buyerorder(order_ac_type: String, user_id: String)
        fun member_Info(user_id: String)
        fun findorderCount(user_id: String)
        fun getuserInfoNew(user_id: String)
    }

    interface View : IBaseView {
        fun getuserInfo(userInfo: UserInfo)
        fun order(orderList: List<OrderListBean>)
        fun memberInfo(memberInfo: Memer_InfoBean)
        fun orderCount(orderCountBean: OrderCountBean)
        fun getuserInfoNew(userInfo: UserInfoNew)
        fun showError(msg:String, errorCode :Int)
    }
}
