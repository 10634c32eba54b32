/*
 * Fetches the grain card column from the model, with no arguments, and delivers the result or a
 * translated error to the attached view on the main thread.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.PerfectureContract
import com.yt.lantianstore.mvp.model.PerfectureModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PerfecturePresenter : BasePresenter<PerfectureContract.View>(), PerfectureContract.Presenter {

    private val perfectureModel: PerfectureModel by lazy { PerfectureModel() }

    override fun grainCardColumn() {
        checkViewAttached()
        // ExceptionHandle.errorCode is read only after handleException has run, because Kotlin
        // evaluates arguments left to right.
        val disposable = perfectureModel.grainCardColumn().subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bean ->
            mRootView?.grainCardColumn(
                    bean
            )
        }, { error -> mRootView?.showError(ExceptionHandle.handleException(error), ExceptionHandle
                .errorCode) })
        addSubscription(disposable)
    }


}
