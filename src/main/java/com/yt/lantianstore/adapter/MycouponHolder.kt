/*
 * Caches each view of one coupon row: the title, the amounts, the time, the area, a text view
 * named orno, a type image and the enclosing layout. The fields are read-only and non-null, so
 * each bind can set them directly.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

/**
 *  我的优惠券
 */

class MycouponHolder(itemview: View) : BaseRecyclerViewHolder(itemview) {

     public  val text_title:TextView
     public  val text_money:TextView
     public  val text_allmoney :TextView
     public  val text_time:TextView
     public  val text_area:TextView
     public  val text_orno:TextView
     public  val  coupon_type :ImageView
     public  val text_allmoneyminus:TextView
    val layout_ :RelativeLayout

    init {
        // Each cast is non-null, so a missing id or a view of another type throws when the holder
        // is built, not later during binding.
        layout_ = itemview.findViewById(R.id.layout_)as RelativeLayout
        text_money = itemview.findViewById(R.id.discount_dialogmoney) as TextView
        text_allmoney = itemview.findViewById(R.id.discount_usefulmoney) as TextView
        text_title = itemview.findViewById(R.id.text_discounttitle) as TextView
        text_allmoneyminus = itemview.findViewById(R.id.allmoney_minus) as TextView
        text_time = itemview.findViewById(R.id.discount_time) as TextView
        text_area = itemview.findViewById(R.id.discount_area) as TextView
        text_orno = itemview.findViewById(R.id.discount_orno) as TextView
         coupon_type = itemview.findViewById(R.id.coupon_type)as ImageView
    }
}
