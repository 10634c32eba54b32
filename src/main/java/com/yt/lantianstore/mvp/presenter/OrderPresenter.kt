/*
 * Drives the order screens: each request method asks the lazily created OrderModel for an Rx
 * stream, runs that work on the IO scheduler, and delivers the outcome on the Android main thread
 * to the matching callback of the attached OrderContract.View. Every failure goes to the view's
 * showError with the text from ExceptionHandle.handleException and ExceptionHandle.errorCode. Each
 * disposable is handed to addSubscription from BasePresenter. Because every callback goes through
 * mRootView?., nothing is delivered while no view is set.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.mvp.contract.OrderContract
import com.yt.lantianstore.mvp.model.OrderModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderPresenter : BasePresenter<OrderContract.View>(), OrderContract.Presenter {

    /**
     * 弄个懒加载 需要用的时候再去初始化
     */
    private val orderModel: OrderModel by lazy { OrderModel() }

    /**
     * Loads one page of orders for user_id filtered by order_status, with currentPage passed as a
     * string to the model; only the response's data field reaches orderlist, not the response
     * wrapper.
     */
    override fun getorderlist(order_status: String, user_id: String, currentPage: String) {
        // subscribeOn moves the model call to the IO pool, while observeOn makes both callbacks
        // run on the main thread, where the view may be touched. In the error callback
        // handleException(t) is evaluated before errorCode is read, since Kotlin evaluates
        // arguments left to right.
        val getOrderListSubscription =
                orderModel.getorderList(order_status, user_id, currentPage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    mRootView?.orderlist(it.data)
                                },
                                { t ->
                                    mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)

                                }
                        )
        // Passes the disposable to addSubscription; without this call the presenter would keep no
        // reference to the request in flight.
        addSubscription(getOrderListSubscription)
    }

    /**
     * Cancels order id for user_id, sending state_info as given; the whole response object, not
     * just a data field, is passed to the view's cancelorder.
     */
    override fun cancelorder(id: String, user_id: String, state_info: String) {

        val cancelorderSubscription = orderModel.cancelorder(id, user_id, state_info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {

                            mRootView?.cancelorder(it)


                        },
                        { t ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)

                        }
                )
        addSubscription(cancelorderSubscription)



    }
    /**
     * Submits a refund request carrying the content text and passes the full response to refuned.
     * The local here and in the next methods is named cancelorderSubscription, but each holds only
     * its own request.
     */
    override fun refuned(id: String, user_id: String, content: String) {

        val cancelorderSubscription = orderModel.refuned(id, user_id, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {

                            mRootView?.refuned(it)


                        },
                        { t ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)

                        }
                )
        addSubscription(cancelorderSubscription)



    }

    /**
     * Confirms receipt of orderId for user_id; success passes the whole response to the view's
     * confirm_receipt.
     */
    override fun confirm_receipt(orderId: String, user_id: String) {

        val cancelorderSubscription = orderModel.confirm_receipt(orderId, user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {

                            mRootView?.confirm_receipt(it)


                        },
                        { t ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)

                        }
                )
        addSubscription(cancelorderSubscription)



    }

    /**
     * Deletes an order through the model's order_delte call and reports the response to the view's
     * dele_order.
     */
    override fun dele_order(orderId: String, user_id: String) {

        val cancelorderSubscription = orderModel.order_delte(orderId, user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {

                            mRootView?.dele_order(it)


                        },
                        { t ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)

                        }
                )
        addSubscription(cancelorderSubscription)



    }

    /**
     * Loads a page of the buyer's refund orders and reports them through the same orderlist
     * callback as getorderlist, so the view cannot tell the two sources apart from the callback
     * alone.
     */
    override fun buyer_refund(user_id: String, currentPage: String) {
        val getOrderListSubscription =
                orderModel.buyer_refund(user_id, currentPage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    mRootView?.orderlist(it.data)
                                },
                                { t ->
                                    mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)

                                }
                        )
        addSubscription(getOrderListSubscription)
    }

    /**
     * Sends orderId, address_id and the Cart_addressBean to the model's cart_edit and passes the
     * full response to the view's cart_edit.
     */
    override fun cart_edit(orderId: String, address_id: String, cart_addressBean: Cart_addressBean) {
        val cancelorderSubscription = orderModel.cart_edit(orderId,address_id, cart_addressBean)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {

                            mRootView?.cart_edit(it)


                        },
                        { t ->
                            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)

                        }
                )
        addSubscription(cancelorderSubscription)

    }

}
