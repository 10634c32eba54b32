/*
 * Looks up and keeps the views of one home-page row: a nested goods RecyclerView, an image layout,
 * and text views for days, hours, minutes and seconds, each with its own label view. All lookups
 * run once in init, so each bind can fill the row without searching the view tree again.
 */
package com.yt.lantianstore.adapter

import android.os.CountDownTimer
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

/**
 * 首页中的限时特卖倒计时
 */


class Home_timerHolder(itemview: View) : BaseRecyclerViewHolder(itemview) {

     public var shop_goodsrecycle: RecyclerView?

     public var img_layout :RelativeLayout?
     var time : TextView?
     var day :TextView?
     var hour:TextView?
     var daytext:TextView?
     var hourtext:TextView?
     var minutetext:TextView?
     var secondtext:TextView?
     var minutes:TextView?
     var seconds:TextView?

     var   countDownTimer: CountDownTimer? = null



    init {
        // The nullable casts let a missing id leave the field null instead of throwing, but a view
        // of another type still throws here.
        shop_goodsrecycle = itemView.findViewById(R.id.shop_goods_recycle) as RecyclerView?
        img_layout = itemView.findViewById(R.id.home_imagelayout) as RelativeLayout?

        time = itemView.findViewById(R.id.time) as TextView?
        day = itemView.findViewById(R.id.day) as TextView?
        hour = itemView.findViewById(R.id.hour) as TextView?

        daytext = itemView.findViewById(R.id.daytext) as TextView?
        hourtext = itemView.findViewById(R.id.hourtext) as TextView?
        minutetext = itemView.findViewById(R.id.minutetext) as TextView?
        secondtext = itemView.findViewById(R.id.secondtext) as TextView?

        minutes = itemView.findViewById(R.id.minute) as TextView?
        seconds = itemView.findViewById(R.id.second) as TextView?





    }


}
