/*
 * Loads store info and toggles a favorite through RetrofitManager.service, and returns the service
 * Observables without scheduler composition.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.StoreInfoBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class StoreModel {
    fun store_info(user_id:String,id:String): Observable<EntityBean<StoreInfoBean>>{
        // The service takes id before user_id, which is the reverse of this method's parameters.
        return  RetrofitManager.service.store_info(id,user_id)
    }
    /**
     * A follow_type of "1" cancels the favorite and any other value saves it. Type 0 sends "1" as
     * the last argument and any other type sends "0". For example, type 2 with follow_type "0"
     * calls svaeFavoriteInfo(type_id, user_id, "0").
     */
    fun  savecancelfocus(user_id:String,follow_type:String,type_id:String,type:Int): Observable<EntityBean<Any>> {
        return if (type==0) {
            if(follow_type.equals("1")){
                RetrofitManager.service.cancelfavorite(type_id,user_id,"1")
            }else
                RetrofitManager.service.svaeFavoriteInfo(type_id,user_id,"1")
        } else {
            if(follow_type.equals("1")){
                RetrofitManager.service.cancelfavorite(type_id,user_id,"0")
            }else
                RetrofitManager.service.svaeFavoriteInfo(type_id,user_id,"0")
        }
    }
}
