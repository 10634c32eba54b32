/*
 * Loads one page of a user's grain card list through GrainCardModel, subscribing on an IO thread
 * and observing on the main thread before passing the result to the attached view. Errors are
 * split by type: an ApiException is logged, and any other throwable goes to showError.
 */
package com.yt.lantianstore.mvp.presenter

import android.util.Log

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.GrainCardListBean
import com.yt.lantianstore.mvp.contract.GrainCardContract
import com.yt.lantianstore.mvp.model.GrainCardModel
import com.yt.lantianstore.net.exception.ApiException
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * @Desc 粮票卡的列表
 */
class GrainCardPresenter : BasePresenter<GrainCardContract.View>(),GrainCardContract.Presenter  {

    /**
     * Built lazily on the first list request.
     */
    private val grainCardModel by lazy { GrainCardModel() }

    override fun getgraincardlist(user_id: String, currentPage: String) {
        addSubscription(
                grainCardModel.getgraincardlist(user_id,currentPage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<EntityBean<GrainCardListBean>> {
                            // Unwraps the EntityBean and hands only its data to the view, if one
                            // is attached.
                            mRootView?.graincardlist(it.data)
                        },
                                Consumer<Throwable> {
                                    // API errors are only logged, not shown to the user
                                    if (it is ApiException) {
                                        Log.d("apiexception","apiexception")
                                    } else {
                                        // Every other throwable is converted by ExceptionHandle
                                        // and shown together with its error code.
                                        mRootView?.showError(ExceptionHandle.handleException(it),ExceptionHandle.errorCode)
                                    }
                                })
        )
    }

}
