/*
 * Fetches a user's follow list and deletes a favorite through FollowInfoModel. Each request runs
 * on an IO thread, and its result or error is delivered to the attached view on the Android main
 * thread. Each stream is registered with addSubscription from BasePresenter, and the view is
 * reached through the nullable mRootView.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.FollowInfoBean
import com.yt.lantianstore.bean.NoDataBean
import com.yt.lantianstore.mvp.contract.FollowInfoContract
import com.yt.lantianstore.mvp.model.FollowInfoModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * @Desc 我的关注列表信息请求
 */
class FollowInfoPresenter : BasePresenter<FollowInfoContract.View>(), FollowInfoContract.Presenter {

    /**
     * Created lazily, so the model is only built once the first request is made.
     */
    private val followInfoModel by lazy { FollowInfoModel() }

    override fun deletefavorite(type_id: String, user_id: String) {
        addSubscription(
                followInfoModel.delfavorite(type_id,user_id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<NoDataBean>
                        {
                            // The whole NoDataBean goes to the view; if no view is attached, the
                            // safe call skips delivery.
                            mRootView?.delfavorite(it)
                        },
                                Consumer<Throwable>
                                {
                                    // Kotlin evaluates arguments left to right, so errorCode is
                                    // read only after handleException has run on the throwable.
                                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                                })
        )
    }

    override fun getfollowinfo(user_id: String, followtype: String, size: String) {
        addSubscription(
                followInfoModel.getfollowlist(user_id, followtype, size)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<EntitysBean<FollowInfoBean>> {
                            // Only the data payload of the EntitysBean wrapper is passed on, not
                            // the wrapper itself.
                            mRootView?.followinfolist(it.data)
                        },
                                Consumer<Throwable> {
                                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)

                                })
        )
    }


}
