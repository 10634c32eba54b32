/*
 * Declares password login and two phone-and-code login variants. msgloginnew's callback also
 * carries a token String. msglogin has no same-named callback.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.UserInfoNew

class LoginContract {
    interface Presenter {
        fun login(loginName: String,  password: String)
        fun msglogin(phone: String,  code: String)
        fun msgloginnew(phone: String,  code: String)
    }

    interface View : IBaseView {
        fun login(userInfo: UserInfoNew,  message: String)
        fun msgloginnew(userInfo: UserInfoNew,  message: String,  token: String)
        fun showError(msg:String, errorCode :Int)
    }
}
