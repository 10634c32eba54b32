/*
 * Declares a no-argument grain-card column request; the View receives EntitysBean<CardColumnBean>,
 * a different wrapper type from EntityBean, or an error.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.CardColumnBean
import com.yt.lantianstore.bean.EntitysBean

class PerfectureContract {
    interface Presenter {
        fun grainCardColumn()
    }

    interface View : IBaseView {
        fun grainCardColumn(entitysBean: EntitysBean<CardColumnBean>)
        fun showError(msg:String, errorCode :Int)
    }
}
