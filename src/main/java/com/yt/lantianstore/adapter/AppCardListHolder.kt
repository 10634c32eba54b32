/*
 * Holds the three text views of one item_appcardlist row. They are looked up once, when the holder
 * is created, so the adapter can set names, labels and handlers without searching the view tree
 * again.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class AppCardListHolder(itemview: View) : BaseRecyclerViewHolder(itemview) {
    var text_name: TextView

    var text_cancel: TextView

    var text_ok: TextView

    init {
        text_name = itemview.findViewById(R.id.item_appcardlisttext)
        text_cancel = itemview.findViewById(R.id.item_appcardlistcancel)
        text_ok = itemview.findViewById(R.id.item_appcardlistok)

    }


}
