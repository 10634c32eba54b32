/*
 * Singleton that can be passed as a supplier lambda; every invoke returns a new
 * ReturnGoodsNewPresenter.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.ReturnGoodsNewPresenter

object ReturnGoodsNewPresenterFactory: () -> ReturnGoodsNewPresenter {

    override fun invoke(): ReturnGoodsNewPresenter {
        return ReturnGoodsNewPresenter()
    }

}
