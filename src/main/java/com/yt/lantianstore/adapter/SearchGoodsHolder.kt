/*
 * Wraps one text row of a search list and hands taps on it to the ItemClickListener with the
 * tapped row's layout position, while long presses are not consumed.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class SearchGoodsHolder(itemview: View, val listener: ItemClickListener) : BaseRecyclerViewHolder(itemview),
        View.OnClickListener, View.OnLongClickListener {
    var textView: TextView

    init {
        textView = itemview.findViewById<View>(R.id.goodsitem_text) as TextView
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
        if (listener != null) {
            // The listener, not this holder, maps the position back to data.
            listener.onItemClick(v, layoutPosition)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

}
