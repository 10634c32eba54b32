/*
 * Sends a user id and pay password through ValidateModel on the io scheduler and hands the answer,
 * or a mapped error message, to the view on the main thread. The model is built on the first call.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.ValidatePayContract
import com.yt.lantianstore.mvp.model.ValidateModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 校验支付密码
 */
class ValidatePayPresenter : BasePresenter<ValidatePayContract.View>(), ValidatePayContract.Presenter {
    private val validateModel: ValidateModel by lazy {
        ValidateModel()
    }

    override fun validatepay(user_id: String, paypwd: String) {
        checkViewAttached()
        val disposable = validateModel.validatepay(user_id, paypwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.validatepay(it)
                }, {
                    // handleException runs before errorCode is read, because arguments are
                    // evaluated left to right, so the code passed matches this error and not the
                    // previous one.
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }
}
