/*
 * Groups calls for QR generation, authorization review and user lookups. Each method passes its
 * arguments unchanged to the same-named method on RetrofitManager.service and returns that result
 * directly. No scheduler is composed here, unlike the other models, so callers must choose threads
 * before subscribing.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.net.RetrofitManager

class QryAppModel {
    /**
     * 生成二维码
     */
    fun qryLykBySn(sn: String, user_id: String) = RetrofitManager.service.qryLykBySn(sn, user_id)


    /***
     * 审核通过
     */
    fun bindmastercard(user_id:String,au_user_id:String)=RetrofitManager.service.bindmastercard(user_id,au_user_id)

    /**
     * 审核
     */
    fun AuApp(user_id:String,au_user_id:String,au_status:String)=RetrofitManager.service.AuApp(user_id,au_user_id,au_status)

    /***
     * 扫码授权
     */
    fun bindlist(user_id:String)=RetrofitManager.service.bindlist(user_id)

    /**
     * 个人资料
     */
    fun homeinfobyuserid(user_id:String)=RetrofitManager.service.homeinfobyuserid(user_id)

    /**
     * Takes only the user id and forwards it without checks, so an empty string reaches the
     * service as-is.
     */
    fun qryAllUserByUsrId(user_id:String)=RetrofitManager.service.qryAllUserByUsrId(user_id)

    /**
     * Takes au_user_id alone, whereas bindmastercard and AuApp send it together with user_id.
     */
    fun bindbyanuserid(au_user_id:String)=RetrofitManager.service.bindbyanuserid(au_user_id)
}
