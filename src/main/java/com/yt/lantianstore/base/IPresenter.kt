/*
 * Lets a presenter bind to a view, then later release it.
 */
package com.yt.lantianstore.base

/**
 *  @description:注入Presenter
 * */
interface IPresenter<in V : IBaseView> {
    fun attachView(mRootView: V)
    fun detachView()
}
