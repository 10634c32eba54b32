/*
 * Turns view requests into RxJava calls on QryAppModel and sends each result or error back to the
 * attached view. Every method follows the same path: the model call runs on the io scheduler, the
 * result is observed on the Android main thread, success goes to the view callback of the same
 * name, and the Disposable is passed to addSubscription. The only state the methods share is the
 * lazily created model. Errors go to nodata, showErrors or showError, depending on the method.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.QryAppContract
import com.yt.lantianstore.mvp.model.QryAppModel
import com.yt.lantianstore.net.exception.ExceptionHandle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QryAppPresenter: BasePresenter<QryAppContract.View>(),QryAppContract.Presenter {


    /**
     * by lazy builds one QryAppModel on first use and reuses it for every later request; Kotlin's
     * default lazy mode is synchronized, so concurrent first calls get the same instance.
     */
    private val qryAppModel by lazy { QryAppModel() }//懒加载初始化


    //查询商家
    override fun qryAllUserByUsrId(user_id:String) {

        // Failure goes to nodata, not showError, so the view handles this query's errors apart
        // from the others. The safe call on mRootView drops the result if no view is attached when
        // it arrives. Arguments are evaluated left to right, so ExceptionHandle.errorCode is read
        // after handleException(e) has run.
        val disposable = qryAppModel.qryAllUserByUsrId(user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bean ->
                    mRootView?.qryAllUserByUsrId(bean)
                }, { e ->
                    mRootView?.nodata(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }
            )
        // The Disposable is kept only by handing it to addSubscription; this class keeps no other
        // reference to the running request.
        addSubscription(disposable)

    }

    //查询卡是否绑定
    override fun bindbyanuserid(au_user_id: String) {

        val disposable = qryAppModel.bindbyanuserid(au_user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bean ->
                    mRootView?.bindbyanuserid(bean)
                }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }
            )
        addSubscription(disposable)

    }

    //绑定查询
    override fun bindlist(user_id:String) {

        val disposable = qryAppModel.bindlist(user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bean ->
                    mRootView?.bindlist(bean)
                }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }
            )
        addSubscription(disposable)

    }

    //创客首页信息
    override fun homeinfobyuserid(user_id:String) {

        // Errors here go to showErrors, a separate view callback from the showError used by the
        // binding and card requests.
        val disposable = qryAppModel.homeinfobyuserid(user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bean ->
                    mRootView?.homeinfobyuserid(bean)
                }, { e ->
                    mRootView?.showErrors(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }
            )
        addSubscription(disposable)

    }

    //app授权
    override fun AuApp(user_id: String, au_user_id: String, au_status:String) {

        // The three strings reach the model unchanged and in the same order; this presenter does
        // no checking of au_status.
        val disposable = qryAppModel.AuApp(user_id,au_user_id,au_status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bean ->
                    mRootView?.AuApp(bean)
                }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }
            )
        addSubscription(disposable)

    }

    //绑定一卡通
    override fun bindmastercard(sn:String, au_user_id:String){

        val disposable = qryAppModel.bindmastercard(sn,au_user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bean ->
                    mRootView?.bindmastercard(bean)
                }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }
            )
        addSubscription(disposable)

    }

    /**
     * Both sn and user_id go straight to the model, and errors go to showError like the other card
     * calls.
     */
    override fun qryLykBySn(sn: String, user_id:String) {

        val disposable = qryAppModel.qryLykBySn(sn,user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bean ->
                    mRootView?.qryLykBySn(bean)
                }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }
            )
        addSubscription(disposable)

    }

}
