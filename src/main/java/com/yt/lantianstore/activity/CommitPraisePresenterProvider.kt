/*
 * Supplies new CommitPraisePresenter instances through the Kotlin Function0 interface.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.CommitPraisePresenter

internal object CommitPraisePresenterProvider : Function0<CommitPraisePresenter> {
    override fun invoke() = CommitPraisePresenter()
}
