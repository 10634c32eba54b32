/*
 * Declares the account-binding contract: home info by user, AuApp with an au_status, bind list,
 * master-card binding by sn, lookup by au_user_id, all users of a user, and a lookup by sn.
 * bindlist and qryAllUserByUsrId replies use EntitysBean; the others use EntityBean.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.AllUserBean
import com.yt.lantianstore.bean.AppBindBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.HomeByUser
import com.yt.lantianstore.bean.UserLykBean

class QryAppContract {
    interface Presenter {
        fun homeinfobyuserid(user_id:String)
        fun AuApp(user_id: String,  au_user_id: String, au_status: String)
        fun bindlist(user_id: String)
        /**
         * Takes sn and au_user_id but no user_id, unlike most requests here.
         */
        fun bindmastercard(sn: String, au_user_id: String)
        fun bindbyanuserid(au_user_id: String)
        fun qryAllUserByUsrId(user_id: String)
        fun qryLykBySn(sn: String,  user_id: String)

    }

    interface View : IBaseView {
        fun homeinfobyuserid(entityBean: EntityBean<HomeByUser>)
        fun AuApp(entityBean: EntityBean<Any>)
        fun bindlist(entityBean: EntitysBean<AppBindBean>)
        fun bindmastercard(entityBean: EntityBean<Any>)
        fun bindbyanuserid(entityBean: EntityBean<Any>)
        fun qryAllUserByUsrId(entityBean: EntitysBean<AllUserBean>)
        fun qryLykBySn(entityBean: EntityBean<UserLykBean>)
        fun showError(msg: String, errorCode: Int)
        /**
         * showError, showErrors and nodata share the signature (msg, errorCode), so only the
         * method called separates them.
         */
        fun showErrors(msg: String, errorCode: Int)
        fun nodata(msg: String, errorCode: Int)
    }
}
