/*
 * Bridges ChangeGoodsContract.View to ChangeGoodsModel. Every public method checks that the view
 * is attached and asks the lazily created model for an Rx stream. It runs that stream on the io
 * scheduler and delivers the result on the Android main thread. Success goes to a matching view
 * callback and failure goes to showError, and each Disposable is handed to addSubscription. The
 * methods share only the model instance and the attached view, and they need no particular call
 * order among themselves.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.ChangeGoodsContract
import com.yt.lantianstore.mvp.model.ChangeGoodsModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ChangeGoodsPresenter : BasePresenter<ChangeGoodsContract.View>(), ChangeGoodsContract.Presenter {


    /**
     * Built on first access by any method and then reused. Kotlin's default lazy mode synchronizes
     * that creation, so concurrent first calls still get one instance.
     */
    private val chnangeGoodsModel: ChangeGoodsModel by lazy {
        ChangeGoodsModel()
    }

    override fun returnexpressInfo(of_id: String, goods_id: String) {
        // Runs before the request is built, so whatever it enforces applies before any network
        // work starts.
        checkViewAttached()
        // The subscribe call starts the request. The view is reached through a safe call, so if
        // the view is null when the result arrives, the result is dropped. In the error branch
        // Kotlin evaluates arguments left to right, so errorCode is read only after
        // handleException(e) has returned.
        val disposable: Disposable = chnangeGoodsModel!!.returnexpressInfo(of_id, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean -> mRootView?.returnexpressInfo(bean!!) }, { e -> mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                })
        // The returned Disposable is passed to the base presenter's addSubscription rather than
        // kept in a local field.
        addSubscription(disposable)
    }


    /**
     * Same pipeline as returnexpressInfo, but the result goes to the view's exchangeexpressInfo.
     */
    override fun exchangeexpressInfo(of_id: String, goods_id: String) {
        checkViewAttached()
        val disposable: Disposable = chnangeGoodsModel!!.exchangeexpressInfo(of_id, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean -> mRootView?.exchangeexpressInfo(bean!!) }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)

                })
        addSubscription(disposable)
    }

    /**
     * Same pipeline again, with the result delivered to the view's talkexchangehis.
     */
    override fun talkexchangehis(of_id: String, goods_id: String) {
        checkViewAttached()
        val disposable: Disposable = chnangeGoodsModel!!.talkexchangehis(of_id, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean -> mRootView?.talkexchangehis(bean!!) }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * Forwards all eight arguments to the model in the order received. Success is reported through
     * the view's logistics_save, the same callback used by exchange_apply, exchange_shipcode,
     * cancel_exchange and logistics_save.
     */
    override fun exchange_update(exchangeReason: String, exchangeExplan: String, user_id: String, of_id: String, imgUpload: String, before_goods_id: String, now_goods_id: String, exchange_type: String) {
        checkViewAttached()
        val disposable: Disposable = chnangeGoodsModel!!.exchange_update(exchangeReason, exchangeExplan,user_id,  of_id, imgUpload, before_goods_id, now_goods_id, exchange_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean -> mRootView?.logistics_save(bean!!) }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }
                        )
        addSubscription(disposable)
    }

    override fun exchange_shipcode(user_id: String, of_id: String, goods_id: String, shipCode: String, ecId: String, exchange_info: String, img_ship: String, return_phone: String) {
        checkViewAttached()
        // The model receives a ninth argument fixed to "1", so callers of exchange_shipcode never
        // choose it.
        val disposable: Disposable = chnangeGoodsModel!!.exchange_shipcode(user_id, of_id, goods_id, shipCode, ecId,  exchange_info , img_ship,return_phone,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean -> mRootView?.logistics_save(bean!!) }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }
                        )
        addSubscription(disposable)
    }

    override fun cancel_exchange(userid: String, of_id: String, goods_id: String) {
        checkViewAttached()
        // Passes userid, of_id and goods_id unchanged, and the result also lands in the view's
        // logistics_save.
        val disposable: Disposable = chnangeGoodsModel!!.cancel_exchange(userid,  of_id, goods_id)
                .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean -> mRootView?.logistics_save(bean!!) }, { e ->
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                    }
                        )
                addSubscription(disposable)
    }

    /**
     * The fetched bean goes to the view's exchange_info callback, not to logistics_save.
     */
    override fun exchange_info(of_id: String, goods_id: String) {
        checkViewAttached()
        val disposable: Disposable = chnangeGoodsModel!!.exchange_info(of_id, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean -> mRootView?.exchange_info(bean!!) }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }
                    )
        addSubscription(disposable)
    }


    /**
     * Takes the same parameter list as exchange_update but calls the model's exchange_apply, with
     * the same success callback.
     */
    override fun exchange_apply(exchangeReason: String, exchangeExplan: String, user_id: String, of_id: String, imgUpload: String, before_goods_id: String, now_goods_id: String, exchange_type: String) {
        checkViewAttached()
        val disposable: Disposable = chnangeGoodsModel!!.exchange_apply(exchangeReason, exchangeExplan,user_id,  of_id, imgUpload, before_goods_id, now_goods_id, exchange_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean -> mRootView?.logistics_save(bean!!) }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                    }
                        )
        addSubscription(disposable)
    }

    /**
     * Has the same eight-field shape as exchange_shipcode, but it calls the model's logistics_save
     * without the trailing "1".
     */
    override fun logistics_save(userid: String, of_id: String, goods_id: String, shipCode: String, ecId: String, exchange_info: String, img_ship: String, return_phone: String) {
        checkViewAttached()
        val disposable: Disposable = chnangeGoodsModel!!.logistics_save(userid, of_id, goods_id, shipCode, ecId, exchange_info, img_ship, return_phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean -> mRootView?.logistics_save(bean!!) }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)

                        }
                        )
        addSubscription(disposable)
    }

    /**
     * Takes no arguments. The result goes to the view's express_company, whose name differs from
     * this method's name.
     */
    override fun expresscompany() {
        checkViewAttached()
        val disposable: Disposable = chnangeGoodsModel!!.expresscompany()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean -> mRootView?.express_company(bean!!) }, { e ->
                    mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                        }
                        )
        addSubscription(disposable)
    }
}
