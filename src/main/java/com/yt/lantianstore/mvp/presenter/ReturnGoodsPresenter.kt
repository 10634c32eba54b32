/*
 * Sends the customer's return and refund requests through ReturnGoodsModel and passes each result
 * or error to the attached ReturnGoodsContract.View. Every public method follows one pattern. It
 * checks that a view is attached, starts the model call on the io scheduler, and moves delivery to
 * the Android main thread. It then calls one view callback on success or showError on failure, and
 * registers the disposable with addSubscription. The presenter keeps no request state of its own;
 * only the lazily built model is shared across calls.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.ReturnGoodsContract
import com.yt.lantianstore.mvp.model.ReturnGoodsModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Several operations report success through the same view callback, so the view must track which
 * request it started to tell the results apart.
 */
class ReturnGoodsPresenter : BasePresenter<ReturnGoodsContract.View>(), ReturnGoodsContract.Presenter{


    /**
     * Built on first use by Kotlin's lazy, which is synchronized by default, so every request from
     * this presenter goes through the same model instance.
     */
    private val returnGoodsModel : ReturnGoodsModel by lazy { ReturnGoodsModel() }

    /**
     * Loads a return's message history and delivers it through watch_talkhis, the same callback
     * that watch_talkhis below uses.
     */
    override fun talkreturn_his(user_id: String, of_id: String, goods_id: String) {
        // Runs before the request is built, so a call with no view attached fails here and no
        // network work starts.
        checkViewAttached()
        // subscribeOn puts the model's network work on an io thread, and observeOn ensures the
        // view callbacks run on the main thread where UI updates are allowed.
        val disposable = returnGoodsModel.talkreturn_his(user_id, of_id, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The safe call drops the result without error if mRootView is null when the
                    // response arrives.
                    mRootView?.watch_talkhis(it)
                }, {
                    // Kotlin evaluates arguments left to right, so errorCode is read only after
                    // handleException has run on this throwable.
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        // Passing the disposable to BasePresenter lets the base class manage the subscription's
        // lifetime alongside the view.
        addSubscription(disposable)
    }


    /**
     * Revokes a return request and reports the outcome through the shared returngoods callback.
     */
    override fun return_revoke(user_id: String, of_id: String, goods_id: String) {
        checkViewAttached()
        val disposable = returnGoodsModel.return_revoke(user_id, of_id, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.returngoods(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * Resubmits an edited return from the buyer, with reason, content and image, and reports
     * through returngoods.
     */
    override fun buyer_return_update(of_id: String, content: String, user_id: String, reasons_refund: String, img: String, goods_id: String) {
        checkViewAttached()
        val disposable = returnGoodsModel.buyer_return_update(of_id, content, user_id, reasons_refund, img, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.returngoods(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * index is not sent to the model; it is only echoed back to return_info so the view can match
     * the reply to the item that asked.
     */
    override fun goods_returninfo(index : Int, user_id: String, of_id: String, goods_id: String, return_type: String) {
        checkViewAttached()
        val disposable = returnGoodsModel.goods_returninfo(user_id, of_id, goods_id, return_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.return_info(index, it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * Saves a new return request and reports through returngoods, like the other submit-style
     * calls.
     */
    override fun order_return_save(of_id: String, content: String, user_id: String, reasons_refund: String, img: String, goods_id: String) {
        checkViewAttached()
        val disposable = returnGoodsModel.order_return_save(of_id, content, user_id, reasons_refund, img, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.returngoods(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    override fun watch_talkhis(of_id: String, goods_id: String) {
        checkViewAttached()
        val disposable = returnGoodsModel.watch_talkhis(of_id, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.watch_talkhis(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * Reaches the same view callback as goods_returninfo but has no caller-supplied position.
     */
    override fun return_info(of_id: String, goods_id: String, refund_type: String) {
        checkViewAttached()
        val disposable = returnGoodsModel.return_info(of_id, goods_id, refund_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A fixed index of 0 is passed, so the view sees this reply as belonging to
                    // the first position.
                    mRootView?.return_info(0, it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * Unlike the other update calls, this reports through its own return_update callback instead
     * of returngoods.
     */
    override fun return_update(of_id: String, content: String, user_id: String, reasons_refund: String, img: String, goods_id: String) {
        checkViewAttached()
        val disposable = returnGoodsModel.return_update(of_id, content, user_id, reasons_refund, img, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.return_update(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * Forwards of_id, user_id and goods_id to the model's revoke_save and reports through the
     * view's revoke_save.
     */
    override fun remoke_save(of_id: String, user_id: String, goods_id: String, refund_type: String) {
        checkViewAttached()
        val disposable = returnGoodsModel.revoke_save(of_id, user_id, goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.revoke_save(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * Takes the fullest set of fields, including refund and refund_type, and passes them to the
     * model in the same order.
     */
    override fun returngoods(refund: String, of_id: String, content : String, user_id: String, reasons_refund: String, img: String, goods_id: String, refund_type: String) {
        checkViewAttached()
        val disposable = returnGoodsModel.returngoods(refund, of_id, content, user_id, reasons_refund, img, goods_id, refund_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView?.returngoods(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

    /**
     * Fetches the refund log for an order item and refund type.
     */
    override fun watch_refundLog(of_id: String, goods_id: String, refund_type: String) {
        checkViewAttached()
        val disposable = returnGoodsModel.watch_refundLog(of_id, goods_id, refund_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Results go to return_info_new rather than return_info, so the log and the
                    // return details reach the view through separate callbacks.
                    mRootView?.return_info_new(it)
                }, {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }
}
