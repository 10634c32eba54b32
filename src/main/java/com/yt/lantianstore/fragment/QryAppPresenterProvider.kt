/*
 * Supplies a new QryAppPresenter on each invoke, for use wherever a factory function is expected.
 */
package com.yt.lantianstore.fragment

import com.yt.lantianstore.mvp.presenter.QryAppPresenter

internal object QryAppPresenterProvider : () -> QryAppPresenter {
    override fun invoke(): QryAppPresenter {
        return QryAppPresenter()
    }
}
