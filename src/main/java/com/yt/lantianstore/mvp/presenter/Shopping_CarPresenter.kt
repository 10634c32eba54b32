/*
 * Drives the shopping cart screen. Each method forwards its arguments to a lazily created
 * Shopping_CarModel, runs the request on an IO thread and delivers the outcome to the view on the
 * main thread. del_cart, add_cart and the two _new methods pass the whole response to the view,
 * while update_cart_goods and shopping_cartlist pass only its data field. Every failure goes
 * through the same handler: a message from ExceptionHandle.handleException plus
 * ExceptionHandle.errorCode. Each disposable is passed to addSubscription.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.Shopping_CarContract
import com.yt.lantianstore.mvp.model.Shopping_CarModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class Shopping_CarPresenter : BasePresenter<Shopping_CarContract.View>(),Shopping_CarContract.Presenter{

    /**
     * Built on first use and shared by every cart request from this presenter.
     */
    private val shopping_cart by lazy {
        Shopping_CarModel()
    }

    /**
     * The array is handed over as is; an empty array is still sent, since nothing here checks its
     * size.
     */
    override fun del_cart(array: Array<String>) {
        // In the error consumer, handleException runs before errorCode is read, because Kotlin
        // evaluates call arguments left to right, so the code passed is whatever errorCode holds
        // after that call.
        val disposable = shopping_cart.del_cart(array)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                mRootView?.del_cart(it)
            }, Consumer { throwable ->
                mRootView?.showError(
                    ExceptionHandle.handleException(throwable),
                    ExceptionHandle.errorCode
                )
            })
        addSubscription(disposable)
    }

    /**
     * All five values are strings passed to the model in declaration order; count is neither
     * parsed nor checked here.
     */
    override fun add_cart(
        userid: String,
        goods_id: String,
        count: String,
        shareGoodsUserCode: String,
        sku_id: String
    ) {
        val disposable = shopping_cart.add_cart(userid, goods_id, count,shareGoodsUserCode,sku_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                mRootView?.add_cart(it)
            }, Consumer { throwable ->
                mRootView?.showError(
                    ExceptionHandle.handleException(throwable),
                    ExceptionHandle.errorCode
                )
            })
        addSubscription(disposable)
    }

    override fun update_cart_goods(userid: String, goods_cart_id: String, abs: String) {
        // Unlike del_cart and add_cart, the update and list methods call checkViewAttached before
        // building the request.
        checkViewAttached()
        val disposable = shopping_cart.update_cart_goods(userid, goods_cart_id, abs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                mRootView?.update_cart_goods(it.data)
            }, Consumer { throwable ->
                mRootView?.showError(
                    ExceptionHandle.handleException(throwable),
                    ExceptionHandle.errorCode
                )
            })
        addSubscription(disposable)


    }

    /**
     * This calls the model's shopping_cart method, whose name differs from this one, and forwards
     * both userid and cart_type.
     */
    override fun shopping_cartlist(userid: String, cart_type: String) {
        checkViewAttached()
        val disposable = shopping_cart.shopping_cart(userid, cart_type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                mRootView?.setshopping_cart(it.data)
            }, Consumer { throwable ->
                mRootView?.showError(
                    ExceptionHandle.handleException(throwable),
                    ExceptionHandle.errorCode
                )
            })
        addSubscription(disposable)
    }

    override fun shopping_cartlist_new(userid: String, cart_type: String) {
        checkViewAttached()
        // Only userid is passed to shopping_cart_new, and the view gets the whole response rather
        // than its data field.
        val disposable = shopping_cart.shopping_cart_new(userid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                mRootView?.setshopping_cart_new(it)
            }, Consumer { throwable ->
                mRootView?.showError(
                    ExceptionHandle.handleException(throwable),
                    ExceptionHandle.errorCode
                )
            })
        addSubscription(disposable)
    }

    override fun update_cart_goods_new(userid: String, goods_cart_id: String, abs: String) {
        checkViewAttached()
        val disposable = shopping_cart.update_cart_goods_new(userid, goods_cart_id, abs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                mRootView?.update_cart_goods_new(it)
            }, Consumer { throwable ->
                mRootView?.showError(
                    ExceptionHandle.handleException(throwable),
                    ExceptionHandle.errorCode
                )
            })
        addSubscription(disposable)
    }
}
