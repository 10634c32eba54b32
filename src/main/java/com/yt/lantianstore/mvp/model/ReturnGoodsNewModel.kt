/*
 * Wraps the newer after-sale flow: refund and exchange applications, evidence image upload,
 * default refund amounts, express companies, shipping details, appeals and cancellation. Most
 * methods forward their String arguments unchanged to RetrofitManager.service and return that
 * result without a scheduler. Only uploadimage builds a multipart request from a local file and
 * composes SchedulerUtils.ioToMain. Application calls take their images as a single String
 * (imgArray, imgJson), not as files.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds no state, so every call is independent and the methods can be called in any order.
 */
class ReturnGoodsNewModel {
    /**
     * 卖家同意退款
     * apply_content  申请内容
     * cart_count  退款数量
     * goods_cart_id  退款商品id
     * img_arr  图片地址
     * reasons_refund 退款原因
     */
    fun reject_apply_save(applicationContent: String, serviceCount: String, goodsCartId: String,
                          imgArray: String, applicationReasons: String,costPrice:String,user_id:String) = RetrofitManager.service.reject_apply_save(applicationContent,
            serviceCount, goodsCartId, imgArray, applicationReasons,costPrice,user_id)

    /**
     * 上传图片
     */
    fun uploadimage(path:String):Observable<EntitysBean<Any>>{
        // The path is not checked here. OkHttp only reads the file when it writes the request
        // body, so a missing or unreadable path surfaces as an error on the returned Observable.
        val file = File(path)
        val photoRequestBody = RequestBody.create(MediaType.parse("image/*"),file)
        // The part is sent under form field "file" with the file's own name; for example, path
        // /sdcard/DCIM/a.jpg gives filename a.jpg.
        val photo = MultipartBody.Part.createFormData("file",file.name,photoRequestBody)
        // The constant "0" is passed as the second argument on every upload.
        return RetrofitManager.service
                .upload_img(photo, "0")
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     *  查询商家服务机器人退款默认退款金额
     */
    fun query_service_number(orderId:String,goodsCartId:String,user_id:String)=RetrofitManager.service.query_service_number(orderId,goodsCartId,user_id)

    /**
     * 退款详情页
     */
    fun return_details_page(orderId:String,goodsCartId:String,user_id:String)=RetrofitManager.service.return_details_page(orderId,goodsCartId,user_id)

    /**
     * 查询商家快递公司
     */
    fun query_express_company(user_id:String)=RetrofitManager.service.query_express_company(user_id)

    /***
     * 卖家拒绝申请后退货信息提交
     */
    fun return_order_information(user_id:String,afId:String,buyerRefundExpressSn:String,ecId:String,companyName:String,buyerContactNumber:String,buyerLogMessage:String,buyerRefundAddress:String)=RetrofitManager.service.return_order_information(user_id,afId,buyerRefundExpressSn,ecId,companyName,buyerContactNumber,buyerLogMessage,buyerRefundAddress)

    /**
     * 申诉
     */
    fun discharge_petition(afId:String)=RetrofitManager.service.discharge_petition(afId)

    /***
     * 申请详情页
     */
    fun buyer_refund_gc_info(afId:String,goods_id:String)= RetrofitManager.service.buyer_refund_gc_info(afId,goods_id)

    /**
     * 撤销申请
     */
    fun buyer_cancel_refund_log(of_log_id:String,user_id:String)=RetrofitManager.service.buyer_cancel_refund_log(of_log_id,user_id)

    /**
     * 换货申请
     */
    fun order_exchange_apply(applicationReasons:String,applicationContent:String,serviceCount:String,goodsCartId:String,storeId:String,orderFormId:String,imgJson:String)=RetrofitManager.service.order_exchange_apply(applicationReasons,applicationContent,serviceCount,goodsCartId,storeId,orderFormId,imgJson)

    /**
     * 商家发货提交
     */
    fun reject_ship_save(buyerRefundExpressSn:String,buyerRefundTime:String,ecId:String,ecName:String,afId:String,buyerRefundAddress:String)=RetrofitManager.service.reject_ship_save(buyerRefundExpressSn,buyerRefundTime,ecId,ecName,afId,buyerRefundAddress)
}
