/*
 * Requests category detail data. categorydetail checks that the view is attached and passes its
 * seven arguments unchanged, in the same order, to CategoryDetailModel.category. It runs the
 * request on the io scheduler, then on the main thread hands the response's data to
 * setCategoryData, or hands the error mapped by ExceptionHandle to showError.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.CategoryDetailContract
import com.yt.lantianstore.mvp.model.CategoryDetailModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryDetailPresenter : BasePresenter<CategoryDetailContract.View>(), CategoryDetailContract.Presenter {
    private val categoryDetailModel: CategoryDetailModel by lazy {
        CategoryDetailModel()
    }

    override fun categorydetail(begin: String,gc_id: String, max: String, orderBy: String, signType: String, userId: String, gbids: String) {
        // This runs before the request is built, so if it throws, the model is never called and no
        // subscription is added.
        checkViewAttached()
        val disposable = categoryDetailModel.category(begin, gc_id, max, orderBy, signType,userId,gbids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.setCategoryData(it.data)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }
}
