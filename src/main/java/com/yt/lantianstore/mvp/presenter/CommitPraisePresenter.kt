/*
 * Sends evaluation data for an order through a lazily made CommitPraiseModel. upload posts one
 * image by path and gives the view the response's data field. commit posts the text, rating
 * values, of_id, user_id and img and gives the view the whole response. Both calls run on the io
 * scheduler, report on the Android main thread and route errors to showError. The presenter keeps
 * no state between them, so any link from an upload result to commit's img is up to the caller.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.CommitPraiseContract
import com.yt.lantianstore.mvp.model.CommitPraiseModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommitPraisePresenter:BasePresenter<CommitPraiseContract.View>(),CommitPraiseContract.Presenter {
    private val commitPraiseModel by lazy { CommitPraiseModel() }
    override fun upload(path: String) {
        checkViewAttached()
        val disposable = commitPraiseModel.uploadimage(path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                mRootView?.uploadimage(bean.data)
            }, { e ->
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }

    override fun commit(
        evluateInfo: String,
        buyVal: String,
        desEval: String,
        serviceEval: String,
        shipEval: String,
        of_id: String,
        user_id: String,
        img: String
    ) {
        checkViewAttached()
        // All eight strings pass to the model in the order received, so swapping two at the call
        // site changes which rating is which with no type error.
        val disposable = commitPraiseModel.commit(evluateInfo, buyVal, desEval, serviceEval, shipEval, of_id, user_id, img)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                mRootView?.commit(bean)
            }, { e ->
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }

}
