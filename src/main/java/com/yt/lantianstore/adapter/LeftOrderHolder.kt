/*
 * Holds one row of the left order list and acts as its own click and long-click listener. A tap
 * anywhere in the row reaches the shared ItemClickListener along with the row's current layout
 * position.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class LeftOrderHolder(itemView: View, listener: ItemClickListener) : BaseRecyclerViewHolder(itemView),View.OnClickListener,View.OnLongClickListener {

    var viewline:View
    var text_name:TextView
    var layout :RelativeLayout
    val listener: ItemClickListener
    val viewlightline:View
    init {
        // These non-null casts throw if an id is missing from the row layout.
        viewlightline = itemView.findViewById(R.id.order_leftlightview) as View
        viewline  = itemView.findViewById(R.id.order_leftview) as View
        text_name = itemView.findViewById(R.id.order_lefttext) as TextView
        layout = itemView.findViewById(R.id.leftitem_layout)as RelativeLayout
        this.listener = listener
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
        listener?.onItemClick(v,layoutPosition)
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning false leaves the long press unconsumed, so onItemLongClick is never called
        // from here.
        return false
    }
}
