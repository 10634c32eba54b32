/*
 * Function-typed singleton whose every call returns a fresh LogisticsPresenter instance.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.LogisticsPresenter

object LogisticsPresenterFactory : () -> LogisticsPresenter {
    override fun invoke(): LogisticsPresenter {
        return LogisticsPresenter()
    }

}
