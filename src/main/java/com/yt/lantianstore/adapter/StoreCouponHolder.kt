/*
 * Holds the text views of one store coupon row, looked up once when the holder is built so that
 * binding code can set them directly.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

/**
 * Each field is a non-null TextView, so the inflated layout must contain every one of these ids or
 * construction throws.
 */
class StoreCouponHolder(iteview:View) : BaseRecyclerViewHolder(iteview) {
   val text_money:TextView = iteview.findViewById(R.id.discount_dialogmoney)
   val text_allmoney:TextView = iteview.findViewById(R.id.discount_usefulmoney)
   val text_title:TextView = iteview.findViewById(R.id.text_discounttitle)
   val text_allmoneyminus:TextView = iteview.findViewById(R.id.allmoney_minus)
   val text_time:TextView = iteview.findViewById(R.id.discount_time)
   val text_area:TextView = iteview.findViewById(R.id.discount_area)
   val text_orno:TextView = iteview.findViewById(R.id.discount_orno)
}
