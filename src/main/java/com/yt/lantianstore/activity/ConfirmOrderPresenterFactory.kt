/*
 * Builds a new ConfirmOrderPresenter on every invoke call, as a no-argument function object.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.ConfirmOrderPresenter

private object ConfirmOrderPresenterFactory : Function0<ConfirmOrderPresenter> {
    override fun invoke(): ConfirmOrderPresenter = ConfirmOrderPresenter()
}
