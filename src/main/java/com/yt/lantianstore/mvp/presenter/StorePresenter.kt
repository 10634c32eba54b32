/*
 * Requests store information and follow or unfollow changes through StoreModel, and delivers
 * results or errors to the attached view on the main thread. Work subscribes on the IO scheduler.
 * Each Disposable goes to addSubscription. Each callback uses mRootView?, so a result that arrives
 * while no view is set is dropped.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.StoreInfoBean
import com.yt.lantianstore.mvp.contract.StoreContract
import com.yt.lantianstore.mvp.model.StoreModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class StorePresenter : BasePresenter<StoreContract.View>(), StoreContract.Presenter {
    private val storeModel: StoreModel by lazy {
        StoreModel()
    }

    override fun store_info(id: String, user_id: String) {
        addSubscription(storeModel.store_info(user_id, id).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Consumer<EntityBean<StoreInfoBean>> {
            override fun accept(bean: EntityBean<StoreInfoBean>) {
                // Only the payload goes to the view, not the surrounding EntityBean.
                mRootView?.store_info(bean.data)
            }

        }, object : Consumer<Throwable> {
            override fun accept(e: Throwable) {
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            }
        }))
    }

    /**
     * All four arguments go unchanged to the model, type included. The presenter does not read or
     * check any of them.
     */
    override fun savecancelfocus(
        user_id: String,
        follow_type: String,
        type_id: String,
        type: Int
    ) {
        addSubscription(storeModel.savecancelfocus(user_id, follow_type, type_id, type).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<EntityBean<Any>> {
            override fun accept(bean: EntityBean<Any>) {
                // The whole EntityBean goes to the view, which must read the outcome from it
                // itself.
                mRootView?.savecancelfocus(bean)
            }

        }, object : Consumer<Throwable> {
            override fun accept(e: Throwable) {
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            }

        }))
    }
}
