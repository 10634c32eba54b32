/*
 * Passes user-info updates and area lookups to RetrofitManager.service and returns them as
 * Observables without scheduler composition.
 */
package com.yt.lantianstore.mvp.model

import com.yt.lantianstore.bean.CityBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.UserBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

import java.util.HashMap

class UserManagerModel {
    fun updateinfo(map:HashMap<String, String> ): Observable<EntityBean<UserBean>> {
        return RetrofitManager.service.updateinfo(map)
    }

    fun getcity(map: HashMap<String, String>): Observable<CityBean> {
        return RetrofitManager.service.getarea(map)
    }
    /**
     * This overload takes no map and calls getareaby2 instead of getarea, yielding the same
     * CityBean type.
     */
    fun getcity(): Observable<CityBean> {
        return RetrofitManager.service.getareaby2()
    }
}
