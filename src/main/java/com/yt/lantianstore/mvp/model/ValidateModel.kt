/*
 * Checks a user's pay password through validatepaypwd and returns its Observable with no scheduler
 * composition added.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class ValidateModel {
    fun validatepay(user_id:String,pay_pwd:String):Observable<EntityBean<Any>>{
        return RetrofitManager.service.validatepaypwd(user_id, pay_pwd)
    }
}
