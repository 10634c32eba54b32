/*
 * Loads a store product's detail and a page of its evaluations through StoreGoodsModel, and hands
 * results to the attached view. Each call subscribes on the IO scheduler and observes on the
 * Android main thread, so the view callbacks run on the UI thread. The Disposable from each
 * subscription goes to addSubscription from BasePresenter. Both methods report failures the same
 * way, through showError.
 */
package com.yt.lantianstore.mvp.presenter

import com.yt.lantianstore.base.BasePresenter
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.GoodsDetailPraiseBean
import com.yt.lantianstore.bean.StoreGoodsBean
import com.yt.lantianstore.mvp.contract.StoreGoodsContract
import com.yt.lantianstore.mvp.model.StoreGoodsModel
import com.yt.lantianstore.net.exception.ExceptionHandle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class StoreGoodsPresenter : BasePresenter<StoreGoodsContract.view>(), StoreGoodsContract.Presenter {
    /**
     * Created on first use, so no model exists until one of the two requests runs.
     */
    private val storeGoodsModel: StoreGoodsModel by lazy {
        StoreGoodsModel()
    }

    override fun goodsdetail(goods_id: String, user_id: String) {
        addSubscription(storeGoodsModel.goodsdetail(goods_id, user_id).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Consumer<EntityBean<StoreGoodsBean>> {
            override fun accept(bean: EntityBean<StoreGoodsBean>) {
                // Passes the whole EntityBean to the view. list_Eval passes only its data.
                mRootView?.goodsdetail(bean)
            }

        }, object : Consumer<Throwable> {
            override fun accept(e: Throwable) {
                // Kotlin evaluates arguments left to right, so errorCode is read after
                // handleException has run on this error.
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            }

        }))
    }

    override fun list_Eval(currentPage: Int, max: Int, goods_id: String, ebv: String) {
        addSubscription(storeGoodsModel.list_Eval(currentPage, max, goods_id, ebv).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Consumer<EntityBean<GoodsDetailPraiseBean>> {
            override fun accept(bean: EntityBean<GoodsDetailPraiseBean>) {
                // A null data value reaches the view unchanged.
                mRootView?.list_Eval(bean.data)
            }

        }, object : Consumer<Throwable> {
            override fun accept(e: Throwable) {
                mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            }

        }))
    }
}
