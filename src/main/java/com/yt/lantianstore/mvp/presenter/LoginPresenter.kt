/*
 * Runs three login requests through LoginModel, each on the IO scheduler with the reply handled on
 * the main thread. A reply with data is cast to UserInfoNew and handed to the view. msglogin goes
 * to the view's login callback without a token, while msgloginnew and login both go to the view's
 * msgloginnew with the token. A reply without data shows its own message as an error, and a failed
 * request shows the mapped exception.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.bean.UserInfoNew
import com.yt.lantianstore.mvp.contract.LoginContract
import com.yt.lantianstore.mvp.model.LoginModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginPresenter : BasePresenter<LoginContract.View>(), LoginContract.Presenter {

    private val loginModel by lazy {
        LoginModel()
    }

    /**
     * 登录接口
     * @param phone
     * @param code
     * */
    override fun msgloginnew(phone: String, code: String) {
        checkViewAttached()
        val disposable = loginModel.msgloginnew(phone, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Inside apply the unqualified calls resolve to the view's methods, because
                    // the view is the innermost receiver and their parameter lists match.
                    mRootView?.apply {
                        if (null != it) {
                            if (null != it.data) {
                                // The cast and the !! on message and token throw if the reply
                                // holds another data type or lacks either value. RxJava's lambda
                                // subscriber catches that throw from onNext and sends it to the
                                // error handler below.
                                msgloginnew(it.data as UserInfoNew, it.message!!,it.token!!)
                            } else {
                                // message may be null here, and it is passed to showError as it
                                // is.
                                showError(it.message, ExceptionHandle.errorCode)
                            }
                        }
                    }

                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it)
                            , ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * 登录接口
     * @param phone
     * @param code
     * */
    override fun msglogin(phone: String, code: String) {
        checkViewAttached()
        val disposable = loginModel.msglogin(phone, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.apply {
                        if (null != it) {
                            if (null != it.data) {
                                // No token is read on this path, so a reply without a token still
                                // reaches the view's login callback.
                                login(it.data as UserInfoNew, it.message!!)
                            } else {
                                showError(it.message, ExceptionHandle.errorCode)
                            }
                        }
                    }

                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it)
                            , ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * 登录接口
     * @param loginName
     * @param password
     * */
    override fun login(loginName: String, password: String) {
        checkViewAttached()
        val disposable = loginModel.login(loginName, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.apply {
                        if (null != it) {
                            if (null != it.data) {
                                msgloginnew(it.data as UserInfoNew, it.message!!,it.token!!)
                            } else {
                                showError(it.message, ExceptionHandle.errorCode)
                            }
                        }
                    }

                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it)
                            , ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }
}
