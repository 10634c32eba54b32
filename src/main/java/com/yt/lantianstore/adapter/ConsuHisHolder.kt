package com.yt.lantianstore.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

/**
 * 消费记录 row (item_consuhis): the time and a container the adapter fills.
 */
class ConsuHisHolder(itemview: View) : BaseRecyclerViewHolder(itemview) {
    val user_time: TextView = itemview.findViewById(R.id.user_time)
    val layout: LinearLayout = itemview.findViewById(R.id.consuhis_layout)
}
