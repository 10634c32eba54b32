/*
 * Declares the View and Presenter interfaces for a buyer refund and return screen. Presenter
 * methods take String identifiers such as of_id, goods_id and user_id, plus form fields. View
 * methods receive the responses, mostly as EntityBean<Any>. The two sides do not map one to one:
 * requests such as return_revoke, buyer_return_update, order_return_save, talkreturn_his and
 * goods_returninfo have no View callback of the same name.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.Return_InfoDateBean
import com.yt.lantianstore.bean.Talk_hisBean

class ReturnGoodsContract {
    interface View : IBaseView {
        /**
         * Receives the revoke result as an untyped EntityBean<Any>.
         */
        fun revoke_save(entityBean: EntityBean<Any>)
        /**
         * 修改
         */
        fun return_update(entityBean: EntityBean<Any>)

        /**
         * 买家申请页面(新接口)
         */
        fun return_info_new(entityBean: EntityBean<Any>)

        /**
         * 会话历史
         */
        fun watch_talkhis(entityBean: EntityBean<Talk_hisBean>)

        /**
         * 查看退款退货日志
         */
        fun return_info(type: Int, entityBean: EntityBean<Return_InfoDateBean>)


        /**
         * 买家申请页面(新接口)
         */
        fun returngoods(entityBean: EntityBean<Any>)


        /**
         * Single error path for every request in this contract, with a message and an Int code.
         */
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        fun remoke_save(of_id: String, user_id: String, goods_id: String, refund_type: String)
        fun return_revoke(user_id: String, of_id: String, goods_id: String)
        /**
         * Takes the same six fields as buyer_return_update and order_return_save, so only the
         * method chosen tells these requests apart.
         */
        fun return_update(of_id: String, content: String, user_id: String, reasons_refund: String, img: String, goods_id: String)
        /**
         * 查看退款退货日志
         */
        fun watch_refundLog(of_id: String, goods_id: String, refund_type: String)


        /**
         * 会话历史
         */
        fun watch_talkhis(of_id: String, goods_id: String)

        /**
         * 买家申请页面(新接口)
         */
        fun returngoods(refund: String, of_id: String, content: String, user_id: String, reasons_refund: String, img: String, goods_id: String, refund_type: String)


        /**
         * 买家退货申请
         */
        fun buyer_return_update(of_id: String, content: String, user_id: String, reasons_refund: String, img: String, goods_id: String)



        fun order_return_save(of_id: String, content: String, user_id: String, reasons_refund: String, img: String, goods_id: String)



        fun talkreturn_his(user_id: String, of_id: String, goods_id: String)


        /**
         *  显示当前退款退货
         */
        fun goods_returninfo( mode:Int,user_id: String, of_id: String, goods_id: String, refund_type: String)


        /**
         *  显示已经编辑的退款信息
         */
        fun return_info( of_id: String, goods_id: String, refund_type: String)






    }
}
