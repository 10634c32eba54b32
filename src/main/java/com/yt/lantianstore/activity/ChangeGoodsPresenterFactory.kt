/*
 * Singleton usable as a zero-argument function; each invoke builds a new ChangeGoodsPresenter.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter

object ChangeGoodsPresenterFactory : () -> ChangeGoodsPresenter {
    override fun invoke(): ChangeGoodsPresenter {
        return ChangeGoodsPresenter()
    }

}
