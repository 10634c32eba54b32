/*
 * Supplies new StoreGoodsPresenter instances through the Kotlin Function0 interface.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.StoreGoodsPresenter

internal object StoreGoodsPresenterProvider : Function0<StoreGoodsPresenter> {
    override fun invoke() = StoreGoodsPresenter()
}
