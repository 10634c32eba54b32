/*
 * Fetches city data and updates user info through UserManagerModel, and delivers each result to
 * the attached view on the main thread. Requests subscribe on the IO scheduler. Each Disposable
 * goes to addSubscription. The two city methods, getcity and getcityby2, report to the same view
 * callback, getcity_.
 */
package com.yt.lantianstore.mvp.presenter

import android.text.TextUtils

import com.tencent.mm.opensdk.utils.Log
import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.bean.CityBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.UserBean
import com.yt.lantianstore.mvp.contract.UserManagerContract
import com.yt.lantianstore.mvp.model.UserManagerModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class UserManagerPresenter : BasePresenter<UserManagerContract.View>(), UserManagerContract.Presenter {
   private val userManagerModel:UserManagerModel by lazy {
      UserManagerModel()
   }

    override fun getcity(id: String) {
        val map = HashMap<String, String>()


        // Null or empty ids leave the map empty. For example, "" sends {}, and "12" sends {"id":
        // "12"}.
        if (!TextUtils.isEmpty(id)) {
            map["id"] = id
        }
        // If no view is attached, Kotlin's toString on a null receiver logs "null" instead of
        // throwing.
        Log.d("response", mRootView.toString())

            addSubscription(userManagerModel.getcity(map).subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Consumer<CityBean> {
                override fun accept(bean: CityBean) {
                    mRootView?.getcity_(bean)
                }

            },object :Consumer<Throwable>{
                override fun accept(t: Throwable) {
                    // Both the log line and showError are skipped when no view is attached.
                    mRootView?.let {
                        Log.d("response",t.toString())
                        it.showError(ExceptionHandle.handleException(t),ExceptionHandle.errorCode)
                    }
                }

            }))
    }

    /**
     * type is not used in the request. It is only handed back to the view alongside the result.
     */
    override fun update_Info(map: HashMap<String, String>,type:Int) {
   addSubscription(userManagerModel.updateinfo(map).subscribeOn(
       Schedulers.io())
       .observeOn( AndroidSchedulers.mainThread()).
       subscribe(object :Consumer<EntityBean<UserBean>>{
           override fun accept(bean: EntityBean<UserBean>) {
               mRootView?.let {
                   Log.d("ddddd", bean.toString())
                   // If data is null, the not-null assertion throws. In RxJava 2, an exception
                   // thrown in an onNext Consumer disposes the subscription and is routed to the
                   // error Consumer, so the view gets showError instead.
                   it.updateInfo(
                       bean.data!!,
                       bean.message,type)
               }

           }

       },object :Consumer<Throwable>{
           override fun accept(t: Throwable) {
               mRootView?.showError(ExceptionHandle.handleException(t),ExceptionHandle.errorCode)
           }

       }) )

    }

    override fun getcityby2() {
        // Calls the model's no-argument getcity, unlike getcity above, which sends a parameter
        // map.
        addSubscription(userManagerModel.getcity().subscribeOn(
            Schedulers.io()).observeOn( AndroidSchedulers.mainThread()).
        subscribe(object :Consumer<CityBean>{
            override fun accept(bean: CityBean) {
                mRootView?.getcity_(bean)
            }

        },object :Consumer<Throwable>{
            override fun accept(e: Throwable) {
                mRootView?.let {
                    Log.d("response",e.toString())
                    it.showError(ExceptionHandle.handleException(e),ExceptionHandle.errorCode)
                }
            }

        }))
    }
}
