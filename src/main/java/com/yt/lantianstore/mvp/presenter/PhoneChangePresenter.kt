/*
 * Wraps two model requests, checkcode with a phone, code and use type, and getmsgcode with a news
 * value and template id. Each goes through the lazily built model, runs on the io scheduler, and
 * returns its result or a translated error to the view on the main thread.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.PhoneChangeContract
import com.yt.lantianstore.mvp.model.PhoneChangeModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PhoneChangePresenter : BasePresenter<PhoneChangeContract.View>(), PhoneChangeContract
.Presenter {

    private val phoneChangeModel: PhoneChangeModel by lazy { PhoneChangeModel() }

    // phone and code may be null and are passed to the model unchanged; only useType is non-null.
    override fun checkcode(phone: String?, code: String?, useType: String) {
        checkViewAttached()
        val disposable = phoneChangeModel.checkcode(phone, code, useType).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bean ->
            mRootView?.checkcode(
                    bean
            )
        }, { error -> mRootView?.showError(ExceptionHandle.handleException(error), ExceptionHandle.errorCode) })
        addSubscription(disposable)
    }

    // This request is independent of checkcode: nothing in this presenter requires the two calls
    // in any order.
    override fun getmsgcode(news: String?, templateId: String?) {
        checkViewAttached()
        val disposable = phoneChangeModel.getmsgcode(news, templateId).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bean ->
            mRootView?.getmsgcode(
                    bean
            )
        }, { error -> mRootView?.showError(ExceptionHandle.handleException(error), ExceptionHandle.errorCode) })
        addSubscription(disposable)
    }


}
