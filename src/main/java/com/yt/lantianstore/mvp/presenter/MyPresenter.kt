/*
 * Serves the "my" screen: each override fetches one kind of user or order data from one shared,
 * lazily built MyModel. The request runs on an IO thread and the result comes back to the view on
 * the main thread. Every method follows the same steps: call checkViewAttached, subscribe, send
 * success to a matching view callback and failures through ExceptionHandle to showError, then pass
 * the disposable to addSubscription. Calls don't depend on each other and may be in flight at
 * once. Apart from the model, no state is kept between them.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.MyConstract
import com.yt.lantianstore.mvp.model.MyModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

//我的界面
class MyPresenter : BasePresenter<MyConstract.View>(), MyConstract.Presenter {


    private val myModel: MyModel by lazy {
        MyModel()
    }

    /**
     * 获取用户信息
     */
    override fun getuserInfoNew(user_id: String) {
        checkViewAttached()
        val disposable = myModel.getUserInfoNew(user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.getuserInfoNew(it.data)

            }, {
                // Kotlin evaluates arguments left to right, so errorCode is read only after
                // handleException(it) has run on this throwable.
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }

    /**
     * 获取订单列表
     */
    override fun buyerorder(order_ac_type: String, user_id: String) {
        checkViewAttached()
        val disposable = myModel.order(order_ac_type, user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The order type is passed straight to the model, so the view gets whichever list
                // that type selects.
                mRootView?.order(it.data)

            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }


    /**
     * 获取会员中心信息
     */
    override fun member_Info(user_id: String) {
        checkViewAttached()
        val disposable = myModel.member_info(user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.memberInfo(it.data)

            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }

    /**
     * 获取订单列表数量
     */
    override fun findorderCount(user_id: String) {
        checkViewAttached()
        val disposable = myModel.orderCount(user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Unlike the other callbacks, orderCount receives the whole response object rather
                // than its data field.
                mRootView?.orderCount(it)

            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }

    /**
     * 获取用户信息
     */
    override fun getuserinfo(user_id: String) {
        // Calls getUserInfo, a separate model method from the getUserInfoNew used above, and
        // delivers the result through getuserInfo.
        checkViewAttached()
        val disposable = myModel.getUserInfo(user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView?.getuserInfo(it.data)

            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        // Runs before any response arrives: it registers the pending request with the base
        // presenter.
        addSubscription(disposable)
    }

}
