/*
 * Saves a payment password for a user id; the Observable is returned without any scheduler
 * applied.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class PaySecretModel {
    fun pay_secret(userid:String,pay_pwd:String):Observable<EntityBean<Any>>{
        return RetrofitManager.service
            .save_paypwd(userid, pay_pwd)
    }
}
