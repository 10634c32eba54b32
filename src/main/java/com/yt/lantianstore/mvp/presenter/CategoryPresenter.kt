/*
 * Fetches the category data when requestcategory is called. It checks that the view is attached
 * and runs CategoryModel's request on the io scheduler. On the main thread it passes data.categroy
 * from the response to setCategoryData, or passes the error mapped by ExceptionHandle to
 * showError.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.CategoryContract
import com.yt.lantianstore.mvp.model.CategoryModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryPresenter : BasePresenter<CategoryContract.View>(), CategoryContract.Presenter {
    private val categoryModel: CategoryModel by lazy {
        CategoryModel()
    }


    override fun requestcategory() {
        checkViewAttached()
        val disposable = categoryModel.category()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The response is unwrapped two levels, first data and then categroy, before
                    // it reaches the view.
                    mRootView?.setCategoryData(it.data.categroy)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }
}
