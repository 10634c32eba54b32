/*
 * Asks a lazily made CommentModel for the data tied to one of_id on the io scheduler. The whole
 * response goes to the view's requestcommentdata on the main thread, and errors go to showError.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.CommentContract
import com.yt.lantianstore.mvp.model.CommentModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommentPresenter:BasePresenter<CommentContract.View>(),CommentContract.Presenter {
    private val commentModel by lazy { CommentModel() }
    override fun requestcommentdata(of_id: String) {
        // No checkViewAttached call runs first, and because results go through mRootView?. they
        // are dropped when mRootView is null.
        val disposable = commentModel.requestcommentdata(of_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ order ->
                mRootView?.requestcommentdata(order)
            }, { e ->
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }
}
