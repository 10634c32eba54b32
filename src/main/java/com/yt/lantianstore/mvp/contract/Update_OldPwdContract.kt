/*
 * Password reset contract: resetpwd sends the new password, bak_reset_type and user_id as Strings,
 * and the View receives an untyped EntityBean.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.EntityBean

class Update_OldPwdContract {
    interface View : IBaseView {
        fun showError(msg: String, erroCode: Int)
        fun resetpwd(entitybean: EntityBean<Any>)
    }

    interface Presenter {
        fun resetpwd(newPassword: String, bak_reset_type: String, user_id: String)
    }
}
