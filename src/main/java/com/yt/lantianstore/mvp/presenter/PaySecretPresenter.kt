/*
 * Forwards a user id and payment password to the model's pay_secret request and passes its
 * response, or a translated error, to the attached view.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.PaySecretContract
import com.yt.lantianstore.mvp.model.PaySecretModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaySecretPresenter : BasePresenter<PaySecretContract.View>(), PaySecretContract.Presenter {

    private val paySecretModel: PaySecretModel by lazy { PaySecretModel() }

    override fun pay_pwd(user_id: String, pay_pwd: String) {
        checkViewAttached()
        // Work runs on the io scheduler and both callbacks run on the main thread; if mRootView is
        // null by then, the result is silently dropped.
        val disposable = paySecretModel.pay_secret(user_id, pay_pwd).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bean ->
            mRootView?.pay_pwd(
                    bean
            )
        }, { error -> mRootView?.showError(ExceptionHandle.handleException(error), ExceptionHandle
                .errorCode) })
        addSubscription(disposable)
    }

}
