/*
 * Payment password check: the Presenter sends user_id and paypwd, and the View receives an untyped
 * EntityBean or an error.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.EntityBean

class ValidatePayContract {
    interface View : IBaseView {
        fun showError(msg: String, errorCode: Int)
        fun validatepay(entrybean: EntityBean<Any>)
    }

    interface Presenter {
        fun validatepay(user_id: String, paypwd: String)
    }
}
