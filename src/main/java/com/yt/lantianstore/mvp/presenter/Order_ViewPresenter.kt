/*
 * Fetches the details of one order for the Over_ViewContract view. order_view asks the lazily
 * built Oder_ViewModel for the order identified by id, storeId and user_id, runs the call on the
 * IO scheduler and delivers the result on the main thread.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.Over_ViewContract
import com.yt.lantianstore.mvp.model.Oder_ViewModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class Order_ViewPresenter : BasePresenter<Over_ViewContract.View>(), Over_ViewContract.Presenter {

    /**
     * 弄个懒加载 需要用的时候再去初始化
     */
    private val oder_ViewModel: Oder_ViewModel by lazy { Oder_ViewModel() }


    /**
     * Only the response's data field reaches the view's order_view; failures go to showError with
     * the text from ExceptionHandle.
     */
    override fun order_view(id: String, storeId: String, user_id: String) {
        val getOrderListSubscription =
                oder_ViewModel.order_view(id, storeId, user_id )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {

                                    mRootView?.order_view(it.data)
                                },
                                { t ->
                                    mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)

                                }
                        )
        addSubscription(getOrderListSubscription)
    }

}
