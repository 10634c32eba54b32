/*
 * Fetches a paged, ordered list through a lazily built HomeTenModel on the IO scheduler. It passes
 * the whole response to the view on the main thread, or shows the mapped error through showError.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.HomeTenContract
import com.yt.lantianstore.mvp.model.HomeTenModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeTenPresenter(): BasePresenter<HomeTenContract.View>(), HomeTenContract.Presenter {

    private val homeTenModel by lazy {
        HomeTenModel()
    }


    /**
     * type, begin, max and the two ordering strings are forwarded to the model as given, and the
     * disposable goes to addSubscription.
     */
    override fun dataList(type:Int, begin:Int, max:Int, orderBy:String, orderType:String) {
        val disposable = homeTenModel.dataList(type, begin, max, orderBy, orderType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.dataList(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it)
                            , ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }
}
