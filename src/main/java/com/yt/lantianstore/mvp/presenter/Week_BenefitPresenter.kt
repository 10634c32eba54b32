/*
 * Fetches the weekly benefit list for a template type and mark through Week_BenefitModel, which is
 * created on the first call. The request runs off the main thread, and the answer comes back on
 * it. The disposable is handed to addSubscription, and the view is reached with ?., so a result
 * that arrives after the view is gone is dropped.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.mvp.contract.Week_BenefitContract
import com.yt.lantianstore.mvp.model.Week_BenefitModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 每周福利
 */
class Week_BenefitPresenter : BasePresenter<Week_BenefitContract.View>(), Week_BenefitContract.Presenter {
    private val week_BenefitModel: Week_BenefitModel by lazy {
        Week_BenefitModel()
    }

    override fun week_benefit(template_type: String, mark: String) {
        checkViewAttached()
        val disposable = week_BenefitModel.week_benefit(template_type, mark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The whole response goes to the view, which reads its data field.
                    mRootView?.week_benefit(it)
                }, {
                    // This reads errorCode right after handleException has set it. For example, a
                    // timeout gives NETWORK_ERROR (1004).
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }
}
