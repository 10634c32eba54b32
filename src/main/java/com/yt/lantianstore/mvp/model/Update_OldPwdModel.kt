/*
 * Sends a password reset to RetrofitManager.service with its three arguments in the given order,
 * and returns the Observable without scheduler composition.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class Update_OldPwdModel {
    fun resetpwd(newPassword:String,bak_reset_type:String,user_id:String):Observable<EntityBean<Any>>{
        return  RetrofitManager.service.resetpwd(newPassword, bak_reset_type, user_id)
    }
}
