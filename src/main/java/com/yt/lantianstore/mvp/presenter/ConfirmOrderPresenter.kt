/*
 * Sends order requests through ConfirmOrderModel and delivers the results to the attached view.
 * Each method builds an Rx chain that runs the request on the IO scheduler and switches to the
 * Android main thread. The response then goes to a matching view callback, and any error goes
 * through ExceptionHandle into showError. The resulting Disposable is handed to addSubscription
 * from BasePresenter.
 */
package com.yt.lantianstore.mvp.presenter

import android.util.Log

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.ConfirmOrderContract
import com.yt.lantianstore.mvp.model.ConfirmOrderModel
import com.yt.lantianstore.net.exception.ApiException
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ConfirmOrderPresenter : BasePresenter<ConfirmOrderContract.View>(), ConfirmOrderContract.Presenter {

    /**
     * Built on first access, so the model is only created once a request is actually made.
     */
    private val confirmOrderModel by lazy { ConfirmOrderModel() }

    override fun goodscart(
        store_id: String,
        addr_id: String,
        goods_id: String,
        goodsCartId: String,
        user_id: String,
        invoiceAddr: String,
        shippingTime: String,
        shipping: String,
        message: String,
        shipPrice: String,
        from: String,
        map2json: Map<String, String>,
        invoice: String,
        taxPayerNum: String,
        invoiceType: String,
        actype: String,
        coId: String,
        isUseIntegral: String,
        useIntegral: String,
        logisticsArr: String,
        logisticsMode: String,
        flag: String
    ) {
        // Nullable because the catch branch below leaves it unset.
        var disposable: Disposable? = null
        // The try only sees an ApiException thrown synchronously while the model assembles the
        // chain; failures emitted later reach the error lambda instead.
        try {
            disposable = confirmOrderModel
                .goodscart(
                    store_id,
                    addr_id,
                    goods_id,
                    goodsCartId,
                    user_id,
                    invoiceAddr,
                    shippingTime,
                    shipping,
                    message,
                    shipPrice,
                    from,
                    map2json,
                    invoice,
                    taxPayerNum,
                    invoiceType,
                    actype,
                    coId,
                    isUseIntegral,
                    useIntegral,
                    logisticsArr,
                    logisticsMode,
                    flag
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    mRootView?.goodscart(bean)
                }) {
                    // Turns the throwable into a display message and passes it along with
                    // ExceptionHandle.errorCode; when no view is attached, mRootView is null and
                    // the error is dropped.
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }
        }catch (e : ApiException){
            mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            // Returning here keeps the non-null assertion below from firing, since disposable is
            // still null on this path.
            return
        }
        addSubscription(disposable!!)
    }

    override fun confirmorder(
        goods_id: String,
        user_id: String,
        sku_id: String,
        addr_id: String,
        goodscart_id: String,
        invoiceAddr: String,
        store_id: String,
        count: String,
        actype: String,
        shareGoodsUserCode: String,
        coId: String
    ) {
        // Unlike goodscart, this call has no try block and hands the view only bean.data rather
        // than the whole response.
        val disposable = confirmOrderModel.confirmorder(
            goods_id,
            user_id,
            sku_id,
            addr_id,
            goodscart_id,
            invoiceAddr,
            store_id,
            count,
            actype,
            shareGoodsUserCode,
            coId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                mRootView?.getconfirmorder(bean.data)
            }) {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        addSubscription(disposable)
    }


}
