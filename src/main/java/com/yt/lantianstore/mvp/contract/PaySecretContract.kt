package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.EntityBean

class PaySecretContract {
    interface Presenter {
        /**
         * The payment password goes in as a plain String. The reply is an untyped
         * EntityBean<Any>.
         */
        fun pay_pwd(user_id: String, pay_pwd: String)
    }

    interface View : IBaseView {
        fun pay_pwd(entityBean: EntityBean<Any>)
        fun showError(msg:String, errorCode :Int)
    }
}
