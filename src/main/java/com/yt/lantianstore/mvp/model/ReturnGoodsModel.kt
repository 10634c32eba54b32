/*
 * Groups the refund and return requests for one order item: apply, revise, revoke, view details,
 * logs and communication history. Every method forwards its arguments by position to
 * RetrofitManager.service, with no validation and no scheduler, so the caller subscribes and picks
 * threads. The item is identified throughout by of_id plus goods_id. Refund and return calls come
 * in parallel pairs (returngoods/order_return_save, return_update/buyer_return_update,
 * revoke_save/return_revoke). The pairs do not share argument order: revoke_save starts with
 * of_id, while return_revoke starts with user_id.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.net.RetrofitManager

/**
 * 退货退款
 */
class ReturnGoodsModel {
    /**
     * 申请退款
     */
    fun returngoods(refund: String, of_id: String, content: String, user_id: String,reasons_refund:String,img:String,goods_id:String,refund_type:String) = RetrofitManager.service.refund_save(refund, of_id, content, user_id,reasons_refund,img,goods_id,refund_type)

    /**
     * 撤销退款申请
     */
    fun revoke_save(of_id: String, user_id: String,goods_id:String) = RetrofitManager.service.revoke_save(of_id, user_id,goods_id)

    /**
     * 退货退款修改页
     */
    fun return_update(of_id: String, content: String, user_id: String,reasons_refund:String,img:String,goods_id:String) = RetrofitManager.service.refund_update(of_id, content, user_id,reasons_refund,img,goods_id)

    /***
     * 退货退款详情页
     */
    fun return_info(of_id: String,goods_id:String,refund_type:String)=RetrofitManager.service.refun_info(of_id,goods_id,refund_type)

    /***
     * 退货退款查看沟通记录
     */
    fun watch_talkhis(of_id: String,goods_id:String)=RetrofitManager.service.watch_talkhis(of_id,goods_id)

    /***
     * 退货申请沟通
     */
    fun talkreturn_his(user_id:String,of_id:String,goods_id:String)=RetrofitManager.service.talkreturn_his(user_id,of_id,goods_id)



    /**
     * Submits a return application with the same fields as return_update. Unlike returngoods, it
     * sends no refund amount and no refund_type.
     */
    fun order_return_save(of_id: String, content: String, user_id: String,reasons_refund:String,img:String,goods_id:String)=RetrofitManager.service.order_return_save(of_id, content, user_id,reasons_refund,img,goods_id)

    /**
     * The argument order is user_id, of_id, goods_id, return_type, whereas return_info starts with
     * of_id. All of them are Strings, so a swapped order still compiles but sends values under the
     * wrong names.
     */
    fun goods_returninfo(user_id: String,of_id:String, goods_id: String, return_type: String)=RetrofitManager.service.goods_returninfo(user_id,of_id, goods_id, return_type)

    /**
     * Revises a return application using exactly the parameter order of return_update, which
     * targets refund_update instead.
     */
    fun buyer_return_update(of_id: String,content: String,user_id: String,reasons_refund: String,img: String,goods_id: String)=RetrofitManager.service.buyer_return_update(of_id,content,user_id,reasons_refund,img,goods_id)

    /**
     * 撤销退货
     */
    fun return_revoke(user_id: String,of_id: String,goods_id: String)=RetrofitManager.service.return_revoke(user_id,of_id,goods_id)

    /***
     * 查看日志
     */
    fun watch_refundLog(of_id: String,goods_id: String,refund_type: String)=RetrofitManager.service.watch_refundLog(of_id,goods_id,refund_type)

}
