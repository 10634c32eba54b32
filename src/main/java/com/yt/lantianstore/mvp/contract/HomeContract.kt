/*
 * Declares the home screen contract as an interface, where the neighbouring contracts are classes.
 * It pairs ad, floor, index, message and title requests with View callbacks. setHomeAdData
 * receives a bare List rather than a wrapper bean.
 */
package com.yt.lantianstore.mvp.contract

import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.HomeAdListBean
import com.yt.lantianstore.bean.HomeFloor
import com.yt.lantianstore.bean.IndexDateBean
import com.yt.lantianstore.bean.MessageDataBean
import com.yt.lantianstore.bean.Title_ListBean

interface HomeContract {
    interface View : IBaseView {
        fun setHomeAdData(homeAdListBean: List<HomeAdListBean>)
        fun setHomeData(homeListBean: HomeFloor)
        fun requestHomeDataNew(indexDateBean: IndexDateBean)
        fun messageList(messageDataBean: MessageDataBean)
        fun blue_title_list(title_ListBean: Title_ListBean)
        fun showError(msg:String, errorCode :Int)
    }

    interface Presenter {
        fun requestadData(code:String)
        fun requestHomeData(id: String, user_id: String)
        /**
         * Takes no arguments, while the View's requestHomeDataNew receives an IndexDateBean.
         */
        fun requestHomeDataNew()
        fun messageList(user_id: String)
        fun blue_title_list()

    }


}
