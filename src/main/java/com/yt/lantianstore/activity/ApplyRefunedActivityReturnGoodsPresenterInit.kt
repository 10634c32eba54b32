/*
 * Supplies a new ReturnGoodsPresenter on each invoke, usable as a no-argument factory function.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.ReturnGoodsPresenter

internal object ApplyRefunedActivityReturnGoodsPresenterInit : Function0<ReturnGoodsPresenter> {
    override fun invoke(): ReturnGoodsPresenter {
        return ReturnGoodsPresenter()
    }
}
