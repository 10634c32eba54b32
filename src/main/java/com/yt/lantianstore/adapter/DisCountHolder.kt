/*
 * Holds the views of one voucher row, found once per holder for the adapter to fill on each bind.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

/**
 * 代金券 row (item_discount).
 */
class DisCountHolder(itemview: View) : BaseRecyclerViewHolder(itemview) {
    /**
     * layout_ and coupon_type have non-null types, so item_discount must contain these ids, or
     * building the holder fails.
     */
    val layout_: RelativeLayout = itemview.findViewById(R.id.layout_)
    val text_money: TextView? = itemview.findViewById(R.id.text_money)
    val text_usefulmoney: TextView? = itemview.findViewById(R.id.text_usefulmoney)
    val text_title: TextView? = itemview.findViewById(R.id.text_title)
    val text_start: TextView? = itemview.findViewById(R.id.text_start)
    val text_end: TextView? = itemview.findViewById(R.id.text_end)
    val text_area: TextView? = itemview.findViewById(R.id.text_area)
    val coupon_type: ImageView = itemview.findViewById(R.id.coupon_type)
}
