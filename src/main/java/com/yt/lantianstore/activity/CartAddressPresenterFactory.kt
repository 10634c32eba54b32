/*
 * Builds a new Cart_AddressPresenter on every invoke call, as a no-argument function object.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.Cart_AddressPresenter

private object CartAddressPresenterFactory : Function0<Cart_AddressPresenter> {
    override fun invoke(): Cart_AddressPresenter = Cart_AddressPresenter()
}
