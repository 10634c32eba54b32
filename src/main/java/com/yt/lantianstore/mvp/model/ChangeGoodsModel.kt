/*
 * Covers the goods-exchange flow of an order line, keyed by of_id and goods_id. It reads express
 * companies, applies for, updates or cancels an exchange, records shipping codes, and reads the
 * exchange negotiation history and both directions of logistics. Every method forwards its String
 * arguments to RetrofitManager.service and returns the raw Observable with no scheduler, leaving
 * threading to the caller.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExchangeBean
import com.yt.lantianstore.bean.Express_CompanyBean
import com.yt.lantianstore.bean.LogisticsListBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class ChangeGoodsModel{
    fun expresscompany(): Observable<EntitysBean<Express_CompanyBean>> {
        return RetrofitManager.service.get_express_company()
    }

    /**
     * Carries the shipping details for goods sent back: tracking code, courier id (ecId), a note,
     * a shipping image reference and a contact phone.
     */
    fun logistics_save(
        userid: String,
        of_id: String,
        goods_id: String,
        shipCode: String,
        ecId: String,
        exchange_info: String,
        img_ship: String,
        return_phone: String
    ): Observable<EntityBean<Any>> {

        return RetrofitManager.service.logistics_save(
            userid, of_id, goods_id,
            shipCode, ecId, exchange_info, img_ship,
            return_phone
        )
    }

    /**
     * Takes the same eight parameters, in the same order, as exchange_update. Only the service
     * endpoint differs, so a new application and an edit of an existing one stay interchangeable
     * in shape.
     */
    fun exchange_apply(
        exchangeReason: String,
        exchangeExplan: String,
        user_id: String,
        of_id: String,
        imgUpload: String,
        before_goods_id: String,
        now_goods_id: String,
        exchange_type: String
    ): Observable<EntityBean<Any>> {
        return RetrofitManager.service.exchange_apply(
            exchangeReason, exchangeExplan, user_id, of_id, imgUpload, before_goods_id, now_goods_id,
            exchange_type
        )
    }

    /**
     * Returns a list wrapper (EntitysBean), so one order line can yield several exchange records.
     */
    fun exchange_info(of_id: String, goods_id: String): Observable<EntitysBean<ExchangeBean>> {

        return RetrofitManager.service.goodsExchange_info(of_id, goods_id)
    }


    fun cancel_exchange(userid: String, of_id: String, goods_id: String): Observable<EntityBean<Any>> {

        return RetrofitManager.service.cancel_exchange(userid, of_id, goods_id)
    }

    /**
     * Sends the same shipping fields as logistics_save plus exchange_identy, which is forwarded as
     * the last argument.
     */
    fun exchange_shipcode(
        user_id: String, of_id: String,
        goods_id: String, shipCode: String,
        ecId: String, exchange_info: String,
        img_ship: String, return_phone: String,
        exchange_identy: String
    ): Observable<EntityBean<Any>> {
        return RetrofitManager.service.exchange_shipcode(
            user_id, of_id,
            goods_id, shipCode,
            ecId, exchange_info,
            img_ship, return_phone,
            exchange_identy
        )
    }

    fun exchange_update(
        exchangeReason: String,
        exchangeExplan: String,
        user_id: String,
        of_id: String,
        imgUpload: String,
        before_goods_id: String,
        now_goods_id: String,
        exchange_type: String
    ): Observable<EntityBean<Any>> {
        return RetrofitManager.service.exchange_update(
            exchangeReason, exchangeExplan, user_id, of_id, imgUpload, before_goods_id, now_goods_id,
            exchange_type
        )
    }
    /**
     * Returns a single Talk_hisBean wrapped in EntityBean, not a list.
     */
    fun talkexchangehis(
        of_id:String,
        goods_id:String
    ):Observable<EntityBean<Talk_hisBean>>
    {
        return RetrofitManager.service.talkexchangehis(of_id,goods_id)
    }
    /**
     * The return leg comes back as one LogisticsListBean in EntityBean, while exchangeexpressInfo
     * below gets a list in EntitysBean, so callers must unwrap the two differently.
     */
    fun returnexpressInfo(
        of_id:String,
        goods_id:String
    ):Observable<EntityBean<LogisticsListBean>>
    {
        return RetrofitManager.service.returnexpressInfo(of_id,goods_id)
    }
    fun exchangeexpressInfo(
        of_id:String,
        goods_id:String
    ):Observable<EntitysBean<LogisticsListBean>>
    {
        return RetrofitManager.service.exchangeexpressInfo(of_id,goods_id)
    }
}
