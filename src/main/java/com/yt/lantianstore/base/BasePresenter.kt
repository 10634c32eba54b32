/*
 * Base for presenters. Subclasses add their Rx subscriptions through addSubscription and reach the
 * screen through mRootView. detachView drops the screen and clears the subscriptions, and
 * checkViewAttached throws when no screen is attached.
 */
package com.yt.lantianstore.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Presenter基类: holds the view between attachView and detachView, and disposes of the running
 * requests when the view goes.
 */
open class BasePresenter<T : IBaseView> : IPresenter<T> {

    /**
     * Readable by subclasses, but changed only through attachView and detachView.
     */
    var mRootView: T? = null
        private set

    private val compositeDisposable = CompositeDisposable()

    override fun attachView(mRootView: T) {
        this.mRootView = mRootView
    }

    override fun detachView() {
        mRootView = null
        if (!compositeDisposable.isDisposed) {
            // clear disposes the current subscriptions but keeps the container usable, so the
            // presenter can be attached again and add new ones.
            compositeDisposable.clear()
        }
    }

    private val isViewAttached: Boolean
        get() = mRootView != null

    fun checkViewAttached() {
        if (!isViewAttached) throw MvpViewNotAttachedException()
    }

    fun addSubscription(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    private class MvpViewNotAttachedException internal constructor() :
        RuntimeException("Please call IPresenter.attachView(IBaseView) before" + " requesting data to the IPresenter")
}
