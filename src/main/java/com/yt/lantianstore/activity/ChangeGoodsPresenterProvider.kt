/*
 * Supplies new ChangeGoodsPresenter instances through the Kotlin Function0 interface.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter

internal object ChangeGoodsPresenterProvider : Function0<ChangeGoodsPresenter> {
    override fun invoke() = ChangeGoodsPresenter()
}
