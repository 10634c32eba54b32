/*
 * Runs payment, points payment, price recalculation, product detail, logo, config, H5 token and
 * password salt requests through one LogoModel and routes each result back to the UI. Every
 * request is subscribed on the io scheduler, observed on the Android main thread, and its
 * disposable is passed to addSubscription. Successes go to the matching mRootView method, except
 * getH5token, which reports to the H5Listener set through listener(). All failures go to
 * mRootView.showError.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.listener.H5Listener
import com.yt.lantianstore.mvp.contract.LogoConstract
import com.yt.lantianstore.mvp.model.LogoModel
import com.yt.lantianstore.net.exception.ExceptionHandle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LogoPresenter : BasePresenter<LogoConstract.View>(), LogoConstract.Presenter {

    /**
     * This starts out null, and while it is null, getH5token results are discarded by the safe
     * call.
     */
    private var h5listener: H5Listener? = null

    /**
     * The model is created on the first request of any kind and reused by every method after that.
     */
    private val logoModel by lazy {
        LogoModel()
    }

    //确认支付订单
    override fun paymentorder(isUseRebate: String, payType: String, user_id: String, order_id: String, pay_pwd: String, callBackUrl: String) {
        checkViewAttached()
        // In the error consumer, ExceptionHandle.errorCode is read after handleException(t)
        // returns, because Kotlin evaluates arguments left to right, so any code that call stores
        // is already set.
        val disposable = logoModel.payMentorder(isUseRebate, payType, user_id, order_id, pay_pwd, callBackUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            mRootView?.paymentorder(it)
                        },
                        Consumer { t: Throwable ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
                        }
                )
        // Without addSubscription, nothing in this class keeps a reference to the running request.
        addSubscription(disposable)
    }

    //商品详情
    override fun getdetail(goods_id: String, user_id: String) {
        checkViewAttached()
        val disposable = logoModel.getdetail(goods_id, user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            // Only the response's data field reaches the view here, whereas
                            // paymentorder passes the whole response.
                            mRootView?.getdetail(it.data)
                        },
                        Consumer { t: Throwable ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
                        }
                )
        addSubscription(disposable)
    }

    /**
     * Call this before getH5token for the token to arrive; each call replaces the previous
     * listener.
     */
    fun listener(h5listener: H5Listener) {
        this.h5listener = h5listener
    }

    /**
     * Unlike the other requests, this one makes no checkViewAttached call. On success it reports
     * to h5listener instead of the view, but errors still go to mRootView.
     */
    override fun getH5token(userid: String) {
        val disposable = logoModel.getH5token(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            // Only the data field is forwarded, and if listener() was never
                            // called, the token is discarded.
                            h5listener?.setlistener(it.data)
                        },
                        Consumer { t: Throwable ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
                        }
                )
        addSubscription(disposable)
    }

    override fun getPwSalt(password: String, user_id: String) {
        checkViewAttached()
        // Only user_id is sent to the model; password is kept and handed to the view together with
        // the salt response.
        val disposable = logoModel.getPwSalt(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            mRootView?.getPwSalt(it, password)
                        },
                        Consumer { t: Throwable ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
                        }
                )
        addSubscription(disposable)
    }

    /**
     * 重新计算价格
     */
    override fun getNewPrice(orderIds: String) {
        checkViewAttached()
        val disposable = logoModel.getNewPrice(orderIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            // The whole response goes to the view, not just its data field.
                            mRootView?.getNewPrice(it)
                        },
                        Consumer { t: Throwable ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
                        }
                )
        addSubscription(disposable)
    }

    //积分抵现支付
    override fun pointPay(pay_pwd: String, payType: String, user_id: String, order_id: String, callBackUrl: String) {
        checkViewAttached()
        // pay_pwd comes first here and is forwarded first to pointToPay. Unlike payMent, there is
        // no isUseRebate argument.
        val disposable = logoModel.pointToPay(pay_pwd, payType, user_id, order_id, callBackUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            // The view receives only the data field of the points payment
                            // response.
                            mRootView?.pointPay(it.data)
                        },
                        Consumer { t: Throwable ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
                        }
                )
        addSubscription(disposable)
    }

    override fun getLogo() {
        checkViewAttached()
        val disposable = logoModel.getLogo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            // Takes no arguments; only the response's data field reaches the view.
                            mRootView?.getLogo(it.data)
                        },
                        Consumer { t: Throwable ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
                        }
                )
        addSubscription(disposable)
    }

    /**
     * This has the same six arguments and flow as paymentorder, but it calls the model's payMent
     * and passes the whole response to the view's payMent.
     */
    override fun payMent(isUseRebate: String, payType: String, user_id: String, order_id: String, pay_pwd: String, callBackUrl: String) {
        checkViewAttached()
        val disposable = logoModel.payMent(isUseRebate, payType, user_id, order_id, pay_pwd, callBackUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            mRootView?.payMent(it)
                        },
                        Consumer { t: Throwable ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
                        }
                )
        addSubscription(disposable)
    }

    override fun getConfig() {
        checkViewAttached()
        val disposable = logoModel.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            // As with getLogo, only the data field is forwarded.
                            mRootView?.getConfig(it.data)
                        },
                        Consumer { t: Throwable ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
                        }
                )
        addSubscription(disposable)
    }
}
