/*
 * Relays a set of order return, exchange and refund requests from the view to one model and hands
 * each result or error back to the view. Every method follows the same path: it calls
 * checkViewAttached, gets an RxJava stream from the model, runs it on the IO scheduler, delivers
 * on the Android main thread and passes the resulting disposable to addSubscription. A success
 * goes to the view method with the same name, and any failure goes to showError with a message and
 * code from ExceptionHandle. The lazily built model is the only state the presenter keeps.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.bean.Buyer_Refund_Gc_InfoBean
import com.yt.lantianstore.bean.DetailsPageBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExpressCompanyBean
import com.yt.lantianstore.bean.Order_Exchange_ApplyBean
import com.yt.lantianstore.bean.ServiceNumberBean
import com.yt.lantianstore.mvp.contract.ReturnGoodNewContract
import com.yt.lantianstore.mvp.model.ReturnGoodsNewModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Implements the presenter side of the contract; mRootView, checkViewAttached and addSubscription
 * come from BasePresenter.
 */
class ReturnGoodsNewPresenter : BasePresenter<ReturnGoodNewContract.View>(), ReturnGoodNewContract.Presenter {

    /**
     * Built by whichever request runs first, then reused by every later call, so all streams go
     * through one model instance.
     */
    private val returnGoodsNewModel by lazy { ReturnGoodsNewModel() }

    /**
     * No argument is checked here; all seven strings go to the model unchanged and in the order
     * given.
     */
    override fun reject_apply_save(applicationContent: String, serviceCount: String, goodsCartId: String, imgArray: String, applicationReasons: String, costPrice: String, user_id: String) {
        // Called before the model call, so whatever it checks is settled before a request is
        // started.
        checkViewAttached()
        // The !! on the success value does not fail on a normal emission, because RxJava 2 never
        // emits null items. If mRootView is null when the result arrives, the safe call drops it
        // without error.
        returnGoodsNewModel.reject_apply_save(applicationContent, serviceCount, goodsCartId, imgArray, applicationReasons, costPrice, user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { t: EntityBean<Any>? ->
                mRootView?.reject_apply_save(t!!)
            }, Consumer { t: Throwable? ->
                mRootView?.showError(ExceptionHandle.handleException(t!!), ExceptionHandle.errorCode)
            }).apply { addSubscription(this) }

    }

    /**
     * The path string goes to uploadimage as given. The view receives an EntitysBean, not the
     * EntityBean that most other calls deliver.
     */
    override fun upload(path: String) {
        checkViewAttached()
        returnGoodsNewModel.uploadimage(path).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { bean: EntitysBean<Any>? ->
                mRootView?.upload_image(bean!!)
            }, Consumer {
                // Kotlin evaluates arguments left to right, so ExceptionHandle.errorCode is read
                // only after handleException has run on this throwable.
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }).apply { addSubscription(this) }

    }

    /**
     * Keyed by order, cart line and user; the view gets a ServiceNumberBean wrapped in EntityBean.
     */
    override fun query_service_number(orderId: String, goodsCartId: String, user_id: String) {
        checkViewAttached()
        returnGoodsNewModel.query_service_number(orderId, goodsCartId, user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { bean: EntityBean<ServiceNumberBean>? ->
                mRootView?.query_service_number(bean!!)
            }, Consumer {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }).apply { addSubscription(this) }

    }

    /**
     * Uses the same three keys as query_service_number, but the view receives a DetailsPageBean.
     */
    override fun return_details_page(orderId: String, goodsCartId: String, user_id: String) {
        checkViewAttached()
        returnGoodsNewModel.return_details_page(orderId, goodsCartId, user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { bean: EntityBean<DetailsPageBean>? ->
                mRootView?.return_details_page(bean!!)
            }, Consumer {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }).apply { addSubscription(this) }

    }

    /**
     * Sends only user_id, and the view receives the ExpressCompanyBean directly, with no
     * EntityBean wrapper.
     */
    override fun query_express_company(user_id: String) {
        checkViewAttached()
        returnGoodsNewModel.query_express_company(user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { bean: ExpressCompanyBean? ->
                mRootView?.query_express_company(bean!!)
            }, Consumer {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }).apply { addSubscription(this) }

    }

    /**
     * Eight strings are passed by position. Because they share one type, swapping two at a call
     * site still compiles and sends the wrong values.
     */
    override fun return_order_information(user_id: String, afId: String, buyerRefundExpressSn: String, ecId: String, companyName: String, buyerContactNumber: String, buyerLogMessage: String, buyerRefundAddress: String) {
        checkViewAttached()
        returnGoodsNewModel.return_order_information(user_id, afId, buyerRefundExpressSn, ecId, companyName, buyerContactNumber, buyerLogMessage, buyerRefundAddress).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { bean: EntityBean<Any>? ->
                mRootView?.return_order_information(bean!!)
            }, Consumer {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }).apply { addSubscription(this) }

    }

    /**
     * Keyed only by afId, the same key that return_order_information and reject_ship_save send.
     */
    override fun discharge_petition(afId: String) {
        checkViewAttached()
        returnGoodsNewModel.discharge_petition(afId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { bean: EntityBean<Any>? ->
                mRootView?.discharge_petition(bean!!)
            }, Consumer {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }).apply { addSubscription(this) }
    }

    /**
     * Unlike most requests here, this one sends no user_id, only the two ids given.
     */
    override fun buyer_refund_gc_info(of_id: String, goods_id: String) {
        checkViewAttached()
        returnGoodsNewModel.buyer_refund_gc_info(of_id, goods_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { t: Buyer_Refund_Gc_InfoBean? -> mRootView?.buyer_refund_gc_info(t!!) },
                Consumer {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }).apply { addSubscription(this) }
    }

    /**
     * of_log_id and user_id are forwarded in this order; the view receives an EntityBean with an
     * untyped payload.
     */
    override fun buyer_cancel_refund_log(of_log_id: String, user_id: String) {
        checkViewAttached()
        returnGoodsNewModel.buyer_cancel_refund_log(of_log_id, user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { t: EntityBean<Any>? -> mRootView?.buyer_cancel_refund_log(t!!) },
                Consumer {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }).apply { addSubscription(this) }

    }

    /**
     * applicationReasons comes first here, while reject_apply_save takes applicationContent first,
     * so callers must follow each signature separately.
     */
    override fun order_exchange_apply(applicationReasons: String, applicationContent: String, serviceCount: String, goodsCartId: String, storeId: String, orderFormId: String, imgJson: String) {
        checkViewAttached()
        returnGoodsNewModel.order_exchange_apply(applicationReasons, applicationContent, serviceCount, goodsCartId, storeId, orderFormId, imgJson)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { t: Order_Exchange_ApplyBean? -> mRootView?.order_exchange_apply(t!!) },
                Consumer {
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }).apply { addSubscription(this) }
    }

    /**
     * buyerRefundTime is passed through as a string with no parsing or format check in this
     * presenter.
     */
    override fun reject_ship_save(buyerRefundExpressSn: String, buyerRefundTime: String, ecId: String, ecName: String, afId: String, buyerRefundAddress: String) {
        checkViewAttached()
        returnGoodsNewModel.reject_ship_save(buyerRefundExpressSn, buyerRefundTime, ecId, ecName, afId, buyerRefundAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { t: EntityBean<Any>? -> mRootView?.reject_ship_save(t!!) },
                Consumer {
                    // Like every other handler here, this one routes failures only through
                    // showError, so the view has no separate callback for a failed shipping save.
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }).apply { addSubscription(this) }
    }
}
