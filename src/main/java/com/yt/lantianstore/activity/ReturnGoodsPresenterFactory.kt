/*
 * Zero-argument function object; each call constructs a separate ReturnGoodsPresenter instance.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.ReturnGoodsPresenter

object ReturnGoodsPresenterFactory : () -> ReturnGoodsPresenter {

    override fun invoke(): ReturnGoodsPresenter {
        return ReturnGoodsPresenter()
    }
}
