/*
 * Caches the picture, name, price and second price views plus the container of one search result
 * row, and reports clicks on the whole row to the given ItemClickListener with the row's layout
 * position.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class SearchDetailHolder(itemview: View, var listener: ItemClickListener) : BaseRecyclerViewHolder(itemview),
        View.OnClickListener, View.OnLongClickListener {
    var goods_pic: ImageView
    var goods_name: TextView
    var goods_price: TextView
    var goods_normalprice: TextView
    var layout_: RelativeLayout

    init {
        // Registering the listeners before the lookups below does not matter, because no click can
        // be delivered while the constructor is still running.
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
        goods_pic = itemview.findViewById<View>(R.id.goods_pic) as ImageView
        goods_name = itemview.findViewById<View>(R.id.goods_name) as TextView
        goods_price = itemview.findViewById<View>(R.id.goods_price) as TextView
        goods_normalprice = itemview.findViewById<View>(R.id.goods_normalprice) as TextView
        layout_ = itemview.findViewById<View>(R.id.search_itemlayout) as RelativeLayout
    }

    override fun onClick(v: View?) {
        if (listener != null) {
            listener.onItemClick(v, layoutPosition)
        }
    }

    /**
     * Long presses are left unconsumed by returning false.
     */
    override fun onLongClick(v: View?): Boolean {
        return false
    }

}
