/*
 * Acts as a () -> Order_ViewPresenter function, building a new presenter on each call.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.Order_ViewPresenter

object OrderViewPresenterFactory : () -> Order_ViewPresenter {
    override fun invoke(): Order_ViewPresenter {
       return  Order_ViewPresenter()
    }

}
