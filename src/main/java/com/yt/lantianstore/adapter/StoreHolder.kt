/*
 * Holds the views of one goods cell and forwards taps on the whole cell to the ItemClickListener
 * given at construction. The listeners are set once in init. onClick passes the tapped view and
 * the current layout position; long presses are not handled.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

/**
 * One goods cell of the store and category grids (item_store); taps go to the listener with the
 * row's layout position.
 */
class StoreHolder(itemView: View, var listener: ItemClickListener) : BaseRecyclerViewHolder(itemView),
        View.OnClickListener, View.OnLongClickListener {

    var layout: LinearLayout = itemView.findViewById(R.id.store_itemlayout)
    var goods_pic: ImageView? = itemView.findViewById(R.id.goods_pic)
    var goods_name: TextView = itemView.findViewById(R.id.goods_name)
    var goods_layout: LinearLayout? = itemView.findViewById(R.id.goods_layout)
    var vip_price: TextView? = itemView.findViewById(R.id.vip_price)
    var goods_price: TextView? = itemView.findViewById(R.id.goods_price)

    /**
     * Set once per holder, not on every bind, so the listeners stay in place when the holder is
     * recycled.
     */
    init {
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
        // layoutPosition is read at tap time, so it is the cell's place in the current layout.
        listener?.onItemClick(v, layoutPosition)
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning false leaves the long press unconsumed.
        return false
    }
}
