package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.StorePresenter

// Creates the store presenter that StoreActivity initialises lazily
internal val StorePresenterProvider: () -> StorePresenter = { StorePresenter() }
