/*
 * Requests category data from CategoryModel on an IO thread, then hands its data.categroy field,
 * or a handled error, to the view on the Android main thread. The disposable is registered with
 * the base presenter through addSubscription.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.CategoryContract
import com.yt.lantianstore.mvp.model.CategoryModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

//优惠券
class MyCouponPresenter : BasePresenter<CategoryContract.View>(), CategoryContract.Presenter {

    /**
     * The model is created on first use and reused for every later request from this presenter.
     */
    private val categoryModel: CategoryModel by lazy {
        CategoryModel()
    }


    /**
     * 获取分类数据
     */
    override fun requestcategory() {
        checkViewAttached()
        val disposable = categoryModel.category()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The safe call skips delivery if the view is null by the time the response
                // arrives.
                mRootView?.setCategoryData(it.data.categroy)

            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }
}
