/*
 * Fetches and claims coupons and discounts through DiscountModel for the attached view. All four
 * methods share one shape: the model call runs on the IO scheduler and results come back on the
 * Android main thread. Success goes to the matching view callback, and errors go through
 * ExceptionHandle to showError. Every Disposable is passed to addSubscription.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.DiscountContract
import com.yt.lantianstore.mvp.model.DiscountModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DiscountPresenter : BasePresenter<DiscountContract.View>(), DiscountContract.Presenter {

    /**
     * Created lazily on the first request and reused by all four methods.
     */
    private val discountModel by lazy { DiscountModel() }
    /**
     * Calls the model's getCouponByUserId and gives the view only the data field of the response.
     */
    override fun getConponByUserId(user_id: String, store_id: String, useV: String) {
        val disposable = discountModel.getCouponByUserId(user_id, store_id, useV).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({bean->
              mRootView?.getConponByUserId(bean.data)
            }){
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    override fun reciveStoreCoupon(user_id: String, couponId: String) {
        // The whole response bean is passed to the view here rather than its data field.
        val disposable = discountModel.reciveStoreCoupon(user_id, couponId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({bean->
                mRootView?.reciveStoreCoupon(bean)
            }){
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    override fun getCouponByStoreId(user_id: String, store_id: String) {
        val disposable = discountModel.getCouponByStoreId(user_id, store_id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({bean->
                mRootView?.getCouponByStoreId(bean.data)
            }){
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }

    /**
     * Paging values arrive as strings and go to the model unchanged; the view receives only the
     * data field.
     */
    override fun getdiscountlist(type: String, user_id: String, currentPage: String, size: String) {
        val disposable = discountModel.getdiscountList(type, user_id, currentPage, size).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({bean->
                mRootView?.discountlist(bean.data)
            }){
                // If the view has been detached, mRootView is null and the error is skipped
                // without any message.
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }
}
