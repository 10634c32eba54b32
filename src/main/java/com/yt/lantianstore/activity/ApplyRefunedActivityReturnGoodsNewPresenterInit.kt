/*
 * Supplies a new ReturnGoodsNewPresenter on each invoke, usable wherever a no-argument factory
 * function is expected.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.ReturnGoodsNewPresenter

internal object ApplyRefunedActivityReturnGoodsNewPresenterInit : Function0<ReturnGoodsNewPresenter> {
    override fun invoke(): ReturnGoodsNewPresenter {
        return ReturnGoodsNewPresenter()
    }
}
