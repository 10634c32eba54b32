/*
 * Week benefit contract: the Presenter requests by template_type and mark, and the View receives
 * an EntityBean wrapping a Week_benefitListBean, or an error.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.Week_benefitListBean

class Week_BenefitContract {
    interface View: IBaseView {
        fun showError(msg: String, errorCode:Int)
        fun week_benefit(entrybean: EntityBean<Week_benefitListBean>)

    }

    interface Presenter {
        fun week_benefit(template_type: String, mark:String)
    }
}
