/*
 * Pairs a comment lookup by of_id with a View that gets one CommetDataBean or an error.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.CommetDataBean

class CommentContract {
    interface View : IBaseView {
        fun requestcommentdata(commetdatabean: CommetDataBean)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        fun requestcommentdata(of_id: String)
    }
}
