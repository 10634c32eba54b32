/*
 * Handles payment-password requests: each method calls checkViewAttached, asks the lazily created
 * PayModel for an Rx stream, and reports back on the main thread. Unlike the order presenters, a
 * response that arrives with isStatus false is treated as an error, and its message is shown
 * through showError.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.PayContract
import com.yt.lantianstore.mvp.model.PayModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PayPresenter : BasePresenter<PayContract.View>(), PayContract.Presenter {
    /**
     * 弄个懒加载 需要用的时候再去初始化
     */
    private val payModel: PayModel by lazy { PayModel() }

    /**
     * Changes the payment password from old to news. A successful response reaches the view
     * through savePmentPwd(), the same callback that savePmentPwd below uses.
     */
    override fun updatePaymentOldPwd(old: String?, news: String?, user_id: String?) {
        checkViewAttached()
        val updatePaymentOldPwd = payModel.updatePaymentOldPwd(old, news, user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    if (it.isStatus) mRootView?.savePmentPwd() else mRootView?.showError(it.message, ExceptionHandle.errorCode)
                },  { t ->
                    mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
                })
        addSubscription(updatePaymentOldPwd)
    }

    /**
     * Sets a payment password from phone and user_id; the nullable arguments are passed to the
     * model unchanged.
     */
    override fun savePmentPwd(phone: String?, user_id: String?) {
        checkViewAttached()
        val savePmentPwd = payModel.savePmentPwd(phone, user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    if (it.isStatus) mRootView?.savePmentPwd() else mRootView?.showError(it.message, ExceptionHandle.errorCode)
                },  { t ->
                    mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
                })
        addSubscription(savePmentPwd)


    }

}
