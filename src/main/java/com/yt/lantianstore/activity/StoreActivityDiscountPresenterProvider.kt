package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.DiscountPresenter

// Creates the discount presenter that StoreActivity initialises lazily
internal val DiscountPresenterProvider: () -> DiscountPresenter = { DiscountPresenter() }
