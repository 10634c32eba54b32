/*
 * Holds the views of one child-category tile: an image, a name, and the surrounding layout whose
 * width the adapter sets. Taps on the tile go to the listener together with the tile's layout
 * position.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class RightCateGoodsHolder(itemview: View, var listener: ItemClickListener) : BaseRecyclerViewHolder(itemview), View.OnClickListener, View.OnLongClickListener {
    var text: TextView
    var imageview: ImageView
    var layout: LinearLayout

    init {
        imageview = itemview.findViewById(R.id.order_rightitemimage)
        text = itemview.findViewById(R.id.order_rightitemtext)
        layout = itemview.findViewById(R.id.layout_itemgoods)
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
        listener?.onItemClick(v, layoutPosition)
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning false leaves the long press unconsumed.
        return false
    }
}
