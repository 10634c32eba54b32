/*
 * Supplies new ReturnGoodsNewPresenter instances through the Kotlin Function0 interface.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.ReturnGoodsNewPresenter

internal object ReturnGoodsNewPresenterProvider : Function0<ReturnGoodsNewPresenter> {
    override fun invoke() = ReturnGoodsNewPresenter()
}
