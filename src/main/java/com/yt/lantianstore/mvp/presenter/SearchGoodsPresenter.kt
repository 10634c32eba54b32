/*
 * Loads goods for a search screen through SearchGoodsModel in two ways: find takes no input and
 * searchgoods takes a query string. Both follow the same path: the request runs on an IO thread,
 * and the response's data field goes to the matching view method on the main thread. Failures
 * become a message and code through ExceptionHandle. Each subscription is passed to
 * addSubscription.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.SearchGoodsContract
import com.yt.lantianstore.mvp.model.SearchGoodsModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SearchGoodsPresenter : BasePresenter<SearchGoodsContract.View>(), SearchGoodsContract.Presenter {
    private val searchGoodsModel by lazy {
        SearchGoodsModel()
    }

    override fun find() {
        val disposable = searchGoodsModel.find()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // If no view is attached when the result arrives, mRootView is null and the result
                // is silently dropped; the same holds for the error branch and for searchgoods.
                mRootView?.find(it.data)
            }, Consumer { throwable ->
                mRootView?.showError(
                    ExceptionHandle.handleException(throwable),
                    ExceptionHandle.errorCode
                )
            })
        addSubscription(disposable)
    }

    override fun searchgoods(string: String) {
        val disposable = searchGoodsModel.searchgoods(string)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                mRootView?.searchgoods(it.data)
            }, Consumer { throwable ->
                mRootView?.showError(
                    ExceptionHandle.handleException(throwable),
                    ExceptionHandle.errorCode
                )
            })
        addSubscription(disposable)

    }

}
