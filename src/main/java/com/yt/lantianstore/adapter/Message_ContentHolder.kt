/*
 * Finds the single headline text view once, when the row is created; a missing id throws.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class Message_ContentHolder constructor(itemview:View) : BaseRecyclerViewHolder(itemview) {

    var text: TextView
    init {
        text = itemview.findViewById(R.id.message_itemtext) as TextView

    }
}
