/*
 * Supplies a new CommitPraisePresenter on each invoke, usable wherever a no-argument factory
 * function is expected.
 */
package com.yt.lantianstore.activity

import com.yt.lantianstore.mvp.presenter.CommitPraisePresenter

internal object ApplyRefunedActivityCommitPraisePresenterInit : Function0<CommitPraisePresenter> {
    override fun invoke(): CommitPraisePresenter {
        return CommitPraisePresenter()
    }
}
