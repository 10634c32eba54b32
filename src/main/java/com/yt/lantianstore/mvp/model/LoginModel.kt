/*
 * Three sign-in requests against the shared RetrofitManager service, each returning the user
 * record in EntityBean after SchedulerUtils.ioToMain(). The class keeps no state, so the calls can
 * be made in any order.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.UserInfoNew
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

class LoginModel {

    fun login(
        loginName: String,
        password: String
    ): Observable<EntityBean<UserInfoNew>> {

        val map: MutableMap<String, String> = HashMap()
        map.put("loginName", loginName)
        map.put("password", password)
        return RetrofitManager.service
            .login(map)
            .compose(SchedulerUtils.ioToMain())
    }

    fun msglogin(phone: String, code: String): Observable<EntityBean<UserInfoNew>> {
        return RetrofitManager.service
            .msg_login(phone, code)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Though the parameters are named loginName and password, they are sent under the keys mobile
     * and code, so callers pass a phone number and verification code here.
     */
    fun msgloginnew(loginName: String, password: String): Observable<EntityBean<UserInfoNew>> {
        val map: MutableMap<String, String> = HashMap()
        map.put("mobile", loginName)
        map.put("code", password)
        return RetrofitManager.service
            .user_login_code(map)
            .compose(SchedulerUtils.ioToMain())
    }
}
