/*
 * Wraps the user's shipping-address endpoints: listing a user's addresses, setting one as the
 * default, saving one and deleting one. Each method forwards its arguments unchanged to
 * RetrofitManager.service and returns that Observable as is. No scheduler is applied here, unlike
 * some sibling models, so the caller picks the threads.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class Cart_AddressModel {
    fun cart_address(user_id:String):Observable<EntitysBean<Cart_addressBean>>
    {
        return RetrofitManager.service.cart_address(user_id)
    }
    fun address_default(user_id:String,id:String,defaultAddress:String):Observable<EntityBean<Any>>
    {
        return RetrofitManager.service.address_default(user_id,id,defaultAddress)
    }
    /**
     * All eight parameters are Strings and are passed on in declared order, so swapping two in
     * either signature still compiles but sends values into the wrong fields.
     */
    fun cart_address_save(user_id:String,area_id:String,trueName:String,area_info:String,mobile:String,zip:String,defaultAddress:String,id:String):Observable<EntityBean<Any>>
    {
        return RetrofitManager.service.cart_address_save(user_id,area_id,trueName,area_info,mobile,zip,defaultAddress,id)
    }
    fun delete_address(user_id: String, id: String): Observable<EntityBean<Any>> {

        return RetrofitManager.service.delete_address(user_id,id)
    }
}
