/*
 * Runs the code lookup and the version query through QueryCodeModel and hands each result or error
 * to the attached view. Both methods call checkViewAttached before building the request, subscribe
 * on the io scheduler, observe on the main thread, route failures to showError and pass the
 * Disposable to addSubscription.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.QueryCodeContract
import com.yt.lantianstore.mvp.model.QueryCodeModel
import com.yt.lantianstore.net.exception.ExceptionHandle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QueryCodePresenter : BasePresenter<QueryCodeContract.View>(), QueryCodeContract.Presenter {

    private val queryCodeModel by lazy { QueryCodeModel() }//懒加载初始化

    override fun querycode(code : String ) {
        // checkViewAttached runs before the model is touched, so if it throws, no request is
        // started.
        checkViewAttached()
        val disposable = queryCodeModel.querycode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {bean->mRootView?.querycode(bean)},
                { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }
            )



        addSubscription(disposable)
    }

    /**
     * Takes no arguments; the success bean goes to the view's queryversion callback.
     */
    override fun queryversion() {
        checkViewAttached()
        val disposable = queryCodeModel.queryversion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {bean->mRootView?.queryversion(bean)},
                { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }
            )



        addSubscription(disposable)
    }
}
