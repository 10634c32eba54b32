/*
 * Sends a password reset request through Update_OldPwdModel and reports the result or error to the
 * attached view. The request runs on the IO scheduler and is observed on the Android main thread.
 * The Disposable goes to addSubscription.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.mvp.contract.Update_OldPwdContract
import com.yt.lantianstore.mvp.model.Update_OldPwdModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class Update_OldPwdPresenter : BasePresenter<Update_OldPwdContract.View>(),
    Update_OldPwdContract.Presenter {
    private val update_oldmodel: Update_OldPwdModel by lazy {
        Update_OldPwdModel()
    }

    override fun resetpwd(newPassword: String, bak_reset_type: String, user_id: String) {
        // This runs before the request is built, so anything it enforces applies before any
        // network call starts.
        checkViewAttached()
        addSubscription(
            update_oldmodel.resetpwd(newPassword, bak_reset_type, user_id).subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Consumer<EntityBean<Any>> {
                override fun accept(bean: EntityBean<Any>) {
                    // The entire response, with an untyped payload, goes to the view, which must
                    // read the outcome from it.
                    mRootView?.resetpwd(bean)
                }

            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    // The error is first mapped by handleException, then errorCode is read, in
                    // that order.
                    mRootView?.showError(
                        ExceptionHandle.handleException(e),
                        ExceptionHandle.errorCode
                    )
                }

            })
        )
    }
}
