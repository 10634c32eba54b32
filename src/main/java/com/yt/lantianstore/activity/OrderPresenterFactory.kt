/*
 * Singleton supplier function; each invocation creates a new OrderPresenter.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.OrderPresenter

object OrderPresenterFactory: () -> OrderPresenter{

    override fun invoke(): OrderPresenter {
      return OrderPresenter()
    }
}
