/*
 * Drives the registration screens. Each method asks RegisterModel for an RxJava stream, runs the
 * request on the io scheduler and switches to the Android main thread. It then hands either the
 * result or a mapped error to the attached view, and stores the resulting Disposable through
 * addSubscription. The phone checks for registration and for a forgotten password both report
 * through the view's register callback, as does register itself. registernew reports through
 * registerNew, and SMS code requests through getmsgcode. The methods share nothing except the
 * lazily created model, so their call order is up to the caller.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.RegisterContract
import com.yt.lantianstore.mvp.model.RegisterModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RegisterPresenter : BasePresenter<RegisterContract.View>(),RegisterContract.Presenter {
    /**
     * The model is built on first access through lazy, and that one instance serves every later
     * request from this presenter.
     */
    private val registerModel :RegisterModel by lazy { RegisterModel() }

    /** 手机号验证 选择注册方式*/
    override fun check_phone(mobile: String?,code: String) {
        // Runs before the stream is built, so the view check comes ahead of any network work.
        checkViewAttached()
        // 手动添加被订阅者(Disposable) 可获取disposable 方便管理
        val disposable = registerModel.checkphone(mobile, code)
                .subscribeOn(Schedulers.io())   //IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())     //切换到主线程进行回调
                // 回调执行完成 返回一个Disposable
                .subscribe({
                    //获取数据
                    mRootView?.register(it)
                }, {
                    // Kotlin evaluates arguments left to right, so handleException runs on the
                    // throwable before errorCode is read. The safe call on mRootView skips the
                    // callback when no view is held.
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable) //自动管理Disposable
    }

    /**
     * Same pipeline as check_phone, but it calls forget_checkphone and also accepts a null code.
     * Success still reaches the view through register, not a separate callback.
     */
    override fun checkforget_phone(mobile: String?, code: String?) {
        checkViewAttached()
        // 手动添加被订阅者(Disposable) 可获取disposable 方便管理
        val disposable = registerModel.forget_checkphone(mobile, code)
                .subscribeOn(Schedulers.io())   //IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())     //切换到主线程进行回调
                // 回调执行完成 返回一个Disposable
                .subscribe({
                    //获取数据
                    mRootView?.register(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable) //自动管理Disposable
    }
    /** 发送验证码 */
    override fun getmsgcode(news: String?,templateId: String?) {
        // Both arguments are passed to the model unchanged, and success is delivered to the view's
        // getmsgcode.
        checkViewAttached()
        // 手动添加被订阅者(Disposable) 可获取disposable 方便管理
        val disposable = registerModel.getmsgcode(news, templateId)
                .subscribeOn(Schedulers.io())   //IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())     //切换到主线程进行回调
                // 回调执行完成 返回一个Disposable
                .subscribe({
                    //获取数据
                    mRootView?.getmsgcode(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable) //自动管理Disposable
    }

    /**
     * All parameters are non-null here, unlike registernew, so Kotlin callers cannot pass null for
     * any field, including referralCode.
     */
    override fun register(userName: String,mobile: String,password: String, code: String,referralCode: String) {
        checkViewAttached()
        // 手动添加被订阅者(Disposable) 可获取disposable 方便管理
        val disposable = registerModel.register(userName,mobile, password,code,referralCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    //获取数据
                    mRootView?.register(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable) //自动管理Disposable
    }

    /**
     * Nullable twin of register that calls registernew on the model and reports through
     * registerNew instead of register.
     */
    override fun registernew(userName: String?,mobile: String?,password: String?,code: String?,referralCode: String?) {
        checkViewAttached()
        // 手动添加被订阅者(Disposable) 可获取disposable 方便管理
        val disposable = registerModel.registernew(userName,mobile, password,code,referralCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //获取数据
                mRootView?.registerNew(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable) //自动管理Disposable
    }
}
