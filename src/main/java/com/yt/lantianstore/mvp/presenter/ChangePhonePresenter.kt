/*
 * Handles the two network requests of a phone-change view: binding a phone number for a user with
 * a code, and asking for a message code. Each method builds its request from a lazily made
 * ChangePhoneModel, runs it on the io scheduler, and hands the result to the view callback of the
 * same name on the Android main thread. Any error goes to showError instead.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.ChangePhoneContract
import com.yt.lantianstore.mvp.model.ChangePhoneModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangePhonePresenter:BasePresenter<ChangePhoneContract.View>(),ChangePhoneContract.Presenter {
    /**
     * The model is built on first use, so it does not exist until one of the two requests runs.
     */
    private val changePhone by lazy { ChangePhoneModel() }
    /**
     * The view gets the whole bind response, not just its data field as getmsgcode does.
     */
    override fun bindphone(phone: String?, userid: String?, code: String?) {
        checkViewAttached()
        val disposable = changePhone.bindphone(phone, userid, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bind ->
                mRootView?.bindphone(bind)
            }, { e ->
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }

    /**
     * Only code.data reaches the view, so the response wrapper stops here.
     */
    override fun getmsgcode(news: String?, templateId: String?) {
        checkViewAttached()
        val disposable = changePhone.getmsgcode(news)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ code ->
                mRootView?.getmsgcode(code.data)
            }, { e ->
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }
}
