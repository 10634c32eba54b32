/*
 * Runs the cart-address requests (delete, save, set default and list) by taking an Observable from
 * Cart_AddressModel, subscribing on the io scheduler and delivering results on the Android main
 * thread. Each method follows the same path. A success goes to the matching callback on mRootView,
 * a failure goes through ExceptionHandle to showError, and the Disposable is passed to
 * addSubscription from BasePresenter. Every call on mRootView is a safe call, so a result that
 * arrives while no view is held is dropped.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.Cart_AddressContract
import com.yt.lantianstore.mvp.model.Cart_AddressModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class Cart_AddressPresenter : BasePresenter<Cart_AddressContract.View>(), Cart_AddressContract.Presenter {
    /**
     * The model is created by lazy on the first request and then shared by all four methods.
     */
    private val cart_AddressModel: Cart_AddressModel by lazy {
        Cart_AddressModel()
    }
    override fun delete_address(user_id: String, id: String) {
        val disposable = cart_AddressModel.delete_address(user_id, id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                mRootView?.delete_address(it)
            }, {
                // Kotlin evaluates arguments left to right, so errorCode is read only after
                // handleException has run and reflects any state that call leaves behind.
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }

    override fun cart_address_save(user_id: String, area_id: String, trueName: String, area_info: String, mobile: String, zip: String, defaultAddress: String, id: String) {
        val disposable = cart_AddressModel.cart_address_save(user_id, area_id, trueName, area_info, mobile, zip, defaultAddress, id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                mRootView?.cart_address_save(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }

    override fun address_default(user_id: String, id: String, defaultAddress: String) {
        val disposable =
            cart_AddressModel.address_default(user_id, id, defaultAddress).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mRootView?.address_default(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    override fun address_cart(user_id: String) {
        val disposable = cart_AddressModel.cart_address(user_id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Unlike the other three callbacks, this one passes only the response's data field
                // to the view, not the whole response.
                mRootView?.address_cart(it.data)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }

}
