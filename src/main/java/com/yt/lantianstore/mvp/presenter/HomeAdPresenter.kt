/*
 * Loads home-screen data for a view. Each request method asks HomeModel for a stream, subscribes
 * on the IO scheduler and observes on the Android main thread. It then hands the result to the
 * matching view callback, or reports the error through the view's showError. Every request starts
 * with checkViewAttached, and its disposable is handed to addSubscription so the base presenter
 * holds it next to the shared mRootView. The model is created lazily and shared by all requests of
 * one presenter.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.HomeContract
import com.yt.lantianstore.mvp.model.HomeModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeAdPresenter : BasePresenter<HomeContract.View>(), HomeContract.Presenter {

    /**
     * Built on first use and then reused by every request made through this presenter.
     */
    private val homeModel by lazy {
        HomeModel()
    }

    /**
     * 获取消息数
     * @param user_id
     * */
    override fun messageList(user_id: String) {
        checkViewAttached()
        val disposable = homeModel.messageList(user_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The ?. call drops the result if mRootView is null when the response arrives,
                    // for example after the view has gone.
                    mRootView?.messageList(it)
                }, {
                    // The error code is read after handleException runs, because Kotlin evaluates
                    // arguments left to right, so any change that call makes to errorCode is
                    // passed on.
                    mRootView?.showError(ExceptionHandle.handleException(it)
                            , ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * 获取首页数据
     * */
    override fun requestHomeDataNew() {
        checkViewAttached()
        val disposable = homeModel.requestHomeDataNew().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.requestHomeDataNew(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it)
                            , ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * 获取标题列表
     * */
    override fun blue_title_list() {
        checkViewAttached()
        val disposable = homeModel.blue_title_list().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Unlike messageList and requestHomeDataNew, only the data field of the
                    // response reaches the view here.
                    mRootView?.blue_title_list(it.data)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it)
                            , ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * 获取首页数据
     * @param id
     * @param user_id
     * */
    override fun requestHomeData(id: String, user_id: String) {
        checkViewAttached()
        val disposable = homeModel.requestHomeData(id, user_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.setHomeData(it.data)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it)
                            , ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * 获取广告位置
     * @param code
     * */
    override fun requestadData(code: String) {
        checkViewAttached()
        // The presenter method name differs from the model's requestHomeAdData, and the code is
        // passed through unchanged.
        val disposable = homeModel.requestHomeAdData(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.setHomeAdData(it.data)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it)
                            , ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

}
