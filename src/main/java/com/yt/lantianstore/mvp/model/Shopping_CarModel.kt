/*
 * Wraps the cart endpoints of RetrofitManager.service for listing, changing, adding and deleting
 * cart goods, and returns each Observable to the caller without keeping state between calls. Four
 * of the six methods compose SchedulerUtils.ioToMain(). add_cart and del_cart return the raw
 * service Observable, so no scheduler switching is added for those two.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.GoodsCartListBean
import com.yt.lantianstore.bean.Shopping_CartBean
import com.yt.lantianstore.bean.Shopping_CartGoods
import com.yt.lantianstore.bean.StoryDataBean
import com.yt.lantianstore.bean.UpdateCartGoodsNewBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class Shopping_CarModel {
    fun shopping_cart(userid:String,cart_type:String):Observable<EntityBean<Shopping_CartBean>>{
        return RetrofitManager.service.cart_list(userid,cart_type)
                .compose<EntityBean<Shopping_CartBean>>(SchedulerUtils.ioToMain())
    }
    fun update_cart_goods(userid: String,goods_cart_id: String,abs: String):Observable<EntityBean<Shopping_CartGoods>>{
        return RetrofitManager.service.update_cart_goods(userid, goods_cart_id, abs)
                .compose<EntityBean<Shopping_CartGoods>>(SchedulerUtils.ioToMain())
    }
    /**
     * Every argument, including count, is a String passed straight through in the same order, so
     * the caller formats the quantity.
     */
    fun add_cart(userid: String,goods_id:String,count:String, shareGoodsUserCode: String,sku_id:String): Observable<EntityBean<GoodsCartListBean>> {
        return RetrofitManager.service.add_cart(userid, goods_id, count, shareGoodsUserCode,sku_id)
    }
    fun del_cart(array: Array<String>): Observable<EntityBean<Any>> {
        return RetrofitManager.service.delete_car(array)
    }
    fun shopping_cart_new(userid:String):Observable<StoryDataBean>{
        return  RetrofitManager.service.shopping_cart_new(userid)
                .compose<StoryDataBean>(SchedulerUtils.ioToMain())
    }
    fun update_cart_goods_new(userid: String,goods_cart_id: String,abs: String):Observable<UpdateCartGoodsNewBean>{
        // Takes the same arguments as update_cart_goods, but the response is typed as
        // UpdateCartGoodsNewBean rather than EntityBean.
        val observable = RetrofitManager.service.update_cart_goods_new(userid, goods_cart_id, abs).compose<UpdateCartGoodsNewBean>(SchedulerUtils.ioToMain())
        return  observable
    }
}
