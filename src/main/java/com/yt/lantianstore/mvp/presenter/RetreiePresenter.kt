/*
 * Backs the password recovery flow. Each method asks RetrieveModel for an RxJava stream,
 * subscribes on the io scheduler, observes on the Android main thread and sends the outcome to the
 * attached view. Stream errors go through ExceptionHandle to showError, and each Disposable is
 * handed to addSubscription. updatePsd also reads the response's isStatus flag and turns a false
 * status into showError with the server message. updatepassword, by contrast, forwards data
 * straight to the view's updatePsd. The presenter keeps no state beyond the lazy model, so the
 * order of SMS code, phone check and reset steps is left to the caller.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.RetrieveContract
import com.yt.lantianstore.mvp.model.RetrieveModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RetreiePresenter : BasePresenter<RetrieveContract.View>(),RetrieveContract.Presenter {
    /**
     * Created on first use by lazy and reused by every method below.
     */
    private val retromodel :RetrieveModel by lazy { RetrieveModel() }
    /**   找回密码 */
    override fun retrieve(userName: String?) {
        // Checked before the request starts, so no network call is made until this passes.
        checkViewAttached()
        // 手动添加被订阅者(Disposable) 可获取disposable 方便管理
        val disposable = retromodel.retrieve(userName)
            .subscribeOn(Schedulers.io())   //IO线程进行网络请求
            .observeOn(AndroidSchedulers.mainThread())     //切换到主线程进行回调
            // 回调执行完成 返回一个Disposable
            .subscribe({
                //获取数据
                mRootView?.retrieve(it)
            }, {
                // handleException is evaluated before errorCode is read, because Kotlin evaluates
                // arguments in order. A null mRootView silently drops the error.
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable) //自动管理Disposable
    }
    /** 发送验证码 */
    override fun getMsgCode(phone: String?,templateId: String?) {
        // Phone and templateId are passed through unchanged, and the whole response goes to the
        // view's getMsgCode.
        checkViewAttached()
        // 手动添加被订阅者(Disposable) 可获取disposable 方便管理
        val disposable = retromodel.getMsgCode(phone, templateId)
                .subscribeOn(Schedulers.io())   //IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())     //切换到主线程进行回调
                // 回调执行完成 返回一个Disposable
                .subscribe({
                    //获取数据
                    mRootView?.getMsgCode(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable) //自动管理Disposable
    }
    /** 修改密码 */
    override fun updatePsd(user_id: String?,newPassword: String?,bak_reset_type: String?) {
        checkViewAttached()
        // 手动添加被订阅者(Disposable) 可获取disposable 方便管理
        val disposable = retromodel.updatePsd(user_id , newPassword,bak_reset_type )
            .subscribeOn(Schedulers.io())   //IO线程进行网络请求
            .observeOn(AndroidSchedulers.mainThread())     //切换到主线程进行回调
            // 回调执行完成 返回一个Disposable
            .subscribe({
                //获取数据
                if (it.isStatus) mRootView?.updatePsd(it.data) else mRootView?.showError(it.message, ExceptionHandle.errorCode)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable) //自动管理Disposable
    }
    /** 验证短信验证码*/
    override fun checkPhone(phone_num: String?,code: String?,userType: String?) {
        // Delegates to the model's CheckPhone, adding userType to the phone and code, and hands
        // the full response to checkPhone.
        checkViewAttached()
        // 手动添加被订阅者(Disposable) 可获取disposable 方便管理
        val disposable = retromodel.CheckPhone(phone_num, code,userType)
                .subscribeOn(Schedulers.io())   //IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())     //切换到主线程进行回调
                // 回调执行完成 返回一个Disposable
                .subscribe({
                    //获取数据
                    mRootView?.checkPhone(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable) //自动管理Disposable
    }
    /** 修改密碼 */
    override fun updatepassword(mobile: String?,code: String?,reset_type: String?) {
        checkViewAttached()
        // Unlike updatePsd above, it does not check isStatus and passes it.data to the view's
        // updatePsd whatever the status. Both reset paths therefore end in the same view callback.
        val disposable = retromodel.updaepassword(mobile, code,reset_type)
                .subscribeOn(Schedulers.io())   //IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())     //切换到主线程进行回调
                // 回调执行完成 返回一个Disposable
                .subscribe({
                    //获取数据
                    mRootView?.updatePsd(it.data)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable) //自动管理Disposable
    }

    override fun updatepasswordnew(phone: String?,password: String?,code: String?) {
        checkViewAttached()
        // Arguments go to updaepasswordnew in the order phone, password, code, which differs from
        // the method's parameter-to-model pattern elsewhere, so keep this order when editing. The
        // whole response reaches updatepasswordnew.
        val disposable = retromodel.updaepasswordnew(phone, password ,code )
            .subscribeOn(Schedulers.io())   //IO线程进行网络请求
            .observeOn(AndroidSchedulers.mainThread())     //切换到主线程进行回调
            // 回调执行完成 返回一个Disposable
            .subscribe({
                //获取数据
                mRootView?.updatepasswordnew(it)
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable) //自动管理Disposable
    }
}
