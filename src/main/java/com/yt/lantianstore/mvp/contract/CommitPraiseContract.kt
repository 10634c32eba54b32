/*
 * Pairs submitting an evaluation with uploading a single image. Ratings and the image are passed
 * as Strings.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.UploadBean

class CommitPraiseContract {
    interface View : IBaseView {
        fun commit(entityBean: EntityBean<Any>)
        /**
         * Pairs with Presenter.upload(path), which takes one path but delivers a list of
         * UploadBean.
         */
        fun uploadimage(uploadBeans: List<UploadBean>)
        fun showError(msg: String, errorCode: Int)
    }

    interface Presenter {
        fun commit(evluateInfo: String, buyVal: String, desEval: String, serviceEval: String, shipEval: String, of_id: String, user_id: String,img: String)
        fun upload(path: String)
    }
}
