/*
 * Holds the card-name and card-time text views of one grain-card row, found once at creation; a
 * missing id throws.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class MygraincardHolder(itemview :View):BaseRecyclerViewHolder(itemview) {

    var text_name :TextView
    var text_time :TextView


    init {

        text_name = itemview.findViewById(R.id.card_name) as TextView
        text_time = itemview.findViewById(R.id.card_time)as TextView
    }
}
