/*
 * Fetches a store item's detail and a page of its evaluations from RetrofitManager.service, and
 * returns the Observables without scheduler composition.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.GoodsDetailPraiseBean
import com.yt.lantianstore.bean.StoreGoodsBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class StoreGoodsModel {
    fun goodsdetail(goods_id:String,user_id:String):Observable<EntityBean<StoreGoodsBean>>{
        return RetrofitManager.service.goodsdetail(goods_id,user_id)
    }
    fun list_Eval(currentPage:Int,max:Int,goods_id:String,ebv:String):Observable<EntityBean<GoodsDetailPraiseBean>>{
        // The argument order differs from this method's own: goods_id moves first, then
        // currentPage, max and ebv.
        return RetrofitManager.service.list_eval(goods_id, currentPage,max,ebv)
    }
}
