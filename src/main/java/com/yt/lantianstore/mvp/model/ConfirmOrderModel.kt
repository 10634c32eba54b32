/*
 * Wraps two checkout calls on RetrofitManager.service. confirmorder forwards its eleven strings
 * unchanged. goodscart forwards twenty-one strings plus one map, which it first serializes into a
 * JSON request body. Neither method applies a scheduler transformer, so the caller decides which
 * threads the returned Observable runs on.
 */
package com.yt.lantianstore.mvp.model

import com.google.gson.Gson
import com.yt.lantianstore.bean.ConfirmBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.OrderSuccessBean
import com.yt.lantianstore.net.RetrofitManager
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class ConfirmOrderModel {
    /**
     * Arguments go to the service positionally, in declared order, so any change to the service
     * signature must keep both lists aligned.
     */
    fun confirmorder(goods_id: String, user_id: String, sku_id: String,addr_id: String,goodscart_id:String,invoiceAddr:String,store_id:String,count:String,actype:String,shareGoodsUserCode:String,coId:String): Observable<EntityBean<ConfirmBean>> {
         return RetrofitManager.service.confirmorder(goods_id,user_id,sku_id,addr_id,goodscart_id,invoiceAddr,store_id,count,actype,shareGoodsUserCode,coId)
    }

    fun goodscart(store_id: String, addr_id: String, goods_id: String,goodsCartId: String,user_id: String,invoiceAddr: String,shippingTime:String
                  ,shipping:String,message:String,shipPrice:String,from:String,map2json:Map<String,String>,invoice:String,taxPayerNum:String
                  ,invoiceType:String,actype:String,coId:String,isUseIntegral:String,useIntegral:String,logisticsArr:String,logisticsMode:String,flag:String):
            Observable<EntityBean<OrderSuccessBean>>{

        // Gson writes the map as a flat JSON object: mapOf("note" to "x") becomes {"note":"x"},
        // and an empty map yields {}.
        val s= Gson().toJson(map2json)
        // The body carries that JSON text under a UTF-8 JSON media type; it takes the slot of
        // map2json in the forwarded argument list, between from and invoice.
        val requestBody:RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s)

       return  RetrofitManager.service.goodscart(store_id,addr_id,goods_id,goodsCartId,user_id,invoiceAddr,shippingTime,shipping,message,shipPrice,from,requestBody,invoice,taxPayerNum,
           invoiceType,actype,coId,isUseIntegral,useIntegral,logisticsArr,logisticsMode,flag)
    }
}
