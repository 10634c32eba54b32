/*
 * Fetches logistics information for one order and delivers it to the attached view. logistics gets
 * the request from a lazily created LogisticsModel, runs it on the RxJava io scheduler, delivers
 * the result on the Android main thread, and passes the disposable to the base presenter's
 * addSubscription.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.LogisticsContract
import com.yt.lantianstore.mvp.model.LogisticsModel
import com.yt.lantianstore.net.exception.ExceptionHandle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LogisticsPresenter : BasePresenter<LogisticsContract.View>(), LogisticsContract.Presenter {

    private val logisticsModel by lazy {
        LogisticsModel()
    }

    override fun logistics(orderId: String) {
        checkViewAttached()
        val disposable = logisticsModel.logistics(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            // The whole response object goes to the view, not just a data field;
                            // if mRootView is null, the result is dropped.
                            mRootView?.logistics(it)
                        },
                        Consumer { t: Throwable ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
                        }
                )
        addSubscription(disposable)
    }
}
