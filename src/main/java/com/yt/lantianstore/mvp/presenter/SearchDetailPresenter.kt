/*
 * Runs a goods search through SearchDetailModel on an IO thread and hands the response's data to
 * the view on the main thread; on failure the view instead gets a message and code from
 * ExceptionHandle. The subscription is passed to addSubscription.
 */
package com.yt.lantianstore.mvp.presenter

import android.util.Log

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.SearchDetailContract
import com.yt.lantianstore.mvp.model.SearchDetailModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SearchDetailPresenter : BasePresenter<SearchDetailContract.View>(),
    SearchDetailContract.Presenter {
    /**
     * Created on the first search call, then reused for every later one.
     */
    private val searchDetailModel by lazy {
        SearchDetailModel()
    }

    override fun searchgoods(goods_name: String, begin: String) {
        checkViewAttached()
        Log.d("response", "" + mRootView)
        val disposable =
            searchDetailModel.searchgoods(goods_name, begin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    mRootView?.searcggoods(it.data)
                }
                    , Consumer { throwable ->
                        mRootView?.let {
                            Log.d("ttttttttt", "" + throwable.toString())
                            // The error is logged and shown only while a view is attached; with no
                            // view, it is dropped without a trace.
                            it.showError(ExceptionHandle.handleException(throwable), ExceptionHandle.errorCode)
                        }

                    })
        addSubscription(disposable)

    }

}
