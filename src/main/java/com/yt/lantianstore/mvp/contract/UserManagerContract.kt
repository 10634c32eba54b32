/*
 * User profile contract: update_Info sends a String map with an Int type, and the View's
 * updateInfo takes an Int type beside the UserBean and a message. Both getcity variants have
 * getcity_ as their View callback.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.CityBean
import com.yt.lantianstore.bean.UserBean
import java.util.HashMap

class UserManagerContract {
    interface View: IBaseView {
        fun showError(msg: String, errorCode:Int)
        fun getcity_(cityBean: CityBean)
        fun updateInfo(userBean: UserBean,message:String,type:Int)
    }

    interface Presenter {
        fun update_Info(map: HashMap<String, String>,type:Int)
        fun getcity(id: String)
        fun getcityby2()
    }



}
