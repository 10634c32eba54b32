/*
 * Fetches three sets of store data for a type-choosing view: goods for a class, store, page, spec
 * and user; store choices for a store_id; and types for a gc_id. All three methods follow the same
 * path. Each checks the view, asks the lazily made ChooseTypeModel, and runs on the io scheduler.
 * It then passes the response's data field to the view callback of the same name on the main
 * thread, or sends the failure to showError. Each Disposable is handed to addSubscription.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.ChooseTypeContract
import com.yt.lantianstore.mvp.model.ChooseTypeModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChooseTypePresenter:BasePresenter<ChooseTypeContract.View>(),ChooseTypeContract.Presenter {
    private val chooseTypeModel by lazy { ChooseTypeModel() }
    override fun storegood(
        class_id: String,
        store_id: String,
        currentPage: String,
        spec_id: String,
        user_id: String
    ) {
        checkViewAttached()
        // currentPage travels as a String like the other values, and the presenter does no
        // arithmetic on it, so the caller decides which page is asked for.
        val disposable = chooseTypeModel.storegood(class_id, store_id, currentPage, spec_id, user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ storegood ->
                mRootView?.storegood(storegood.data)
            }, { e ->
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }

    override fun storechoose(store_id: String) {
        checkViewAttached()
        // In the error branch, arguments are evaluated left to right, so ExceptionHandle.errorCode
        // is read only after handleException(e) has returned.
        val disposable = chooseTypeModel.storechoose(store_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ storechoose ->
                mRootView?.storechoose(storechoose.data)
            }, { e ->
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }

    override fun choosetype(gc_id: String) {
        checkViewAttached()
        // Only the data field of the response reaches choosetype on the view.
        val disposable = chooseTypeModel.choosetype(gc_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ choosetype ->
                mRootView?.choosetype(choosetype.data)
            }, { e ->
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)

    }
}
