/*
 * Declares the two interfaces of an after-sales return and exchange screen. The View extends
 * IBaseView and has one callback per response. The Presenter has one request method per operation,
 * and every argument is a String. Most operations share a name on both sides. The exceptions are
 * the Presenter's upload, which matches the View's upload_image by their shared description, and
 * showError, which has no Presenter counterpart. The outer class holds no state and only groups
 * the two interfaces.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.Buyer_Refund_Gc_InfoBean
import com.yt.lantianstore.bean.DetailsPageBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExpressCompanyBean
import com.yt.lantianstore.bean.Order_Exchange_ApplyBean
import com.yt.lantianstore.bean.ServiceNumberBean

class ReturnGoodNewContract {
    /**
     * Where a callback takes EntityBean<Any>, no payload type is fixed, so an implementation
     * cannot read a typed body from it.
     */
    interface View: IBaseView {
        /**
         * 退换货详情
         */
        fun return_details_page(entityBean: EntityBean<DetailsPageBean>)
        /**
         * 拒绝申请原因
         */
        fun reject_apply_save(entityBean: EntityBean<Any>)
        /**
         * 售后物流公司
         */
        fun query_express_company(expressCompanyBean: ExpressCompanyBean)
        /**
         *拒绝发货
         */
        fun reject_ship_save(entityBean: EntityBean<Any>)
        /**
         * 查看退款日志
         */
        fun buyer_refund_gc_info(buyer_Refund_Gc_InfoBean: Buyer_Refund_Gc_InfoBean)
        /**
         * 取消申请
         */
        fun buyer_cancel_refund_log(entityBean: EntityBean<Any>)

        /**
         * Has no description; its request side is discharge_petition(afId).
         */
        fun discharge_petition(entityBean: EntityBean<Any>)

        /**
         * 换货申请(买家)
         */
         fun order_exchange_apply(entityBean: Order_Exchange_ApplyBean)

        /**
         * 填写货运单号
         */
         fun return_order_information(entityBean: EntityBean<Any>)



        /**
         * 上传退货申请图片
         */
        fun upload_image(entityBean: EntitysBean<Any>)
        /**
         * 查询商家收货地址和服务单号
         */
         fun query_service_number(entityBean: EntityBean<ServiceNumberBean>)
        /**
         * Error path shared by every operation here, carrying a message and an Int code rather
         * than an exception.
         */
        fun showError(msg: String, errorCode:Int)




    }

    /**
     * Counts and prices such as serviceCount and costPrice are also passed as Strings, so any
     * number formatting happens before the call.
     */
    interface Presenter {
        /**
         * 退换货详情
         */
        fun return_details_page(orderId:String ,goodsCartId:String ,user_id: String)
        /**
         * 拒绝申请原因
         */
        fun reject_apply_save(applicationContent: String, serviceCount: String, goodsCartId: String,
                              imgArray:String,applicationReasons:String,costPrice:String,user_id:String)
        /**
         * 售后物流公司
         */
         fun query_express_company(user_id: String)
        /**
         *拒绝发货
         */
         fun reject_ship_save(buyerRefundExpressSn: String, buyerRefundTime: String, ecId: String, ecName:String, afId:String,
                              buyerRefundAddress: String)
        /**
         * 查看退款日志
         */
         fun buyer_refund_gc_info(of_id: String, goods_id: String)
        /**
         * 取消申请
         */
         fun buyer_cancel_refund_log(of_log_id: String, user_id: String)

         /**
          * Takes only afId, the same identifier that reject_ship_save and return_order_information
          * also take.
          */
         fun discharge_petition(afId: String)

        /**
         * 换货申请(买家)
         */
         fun order_exchange_apply(applicationReasons: String, applicationContent: String,
                                  serviceCount: String, goodsCartId: String, storeId: String,
                                  orderFormId: String, imgJson: String)

        /**
         * 填写货运单号
         */
         fun return_order_information(user_id: String, afId: String, buyerRefundExpressSn: String,
                                      ecId: String, companyName: String, buyerContactNumber: String,
                                      buyerLogMessage: String, buyerRefundAddress: String)




        /**
         * 上传退货申请图片
         */
        fun upload(path:String)
        /**
         * 查询商家收货地址和服务单号
         */
         fun query_service_number(orderId: String, goodsCartId: String, user_id: String)
    }
}
