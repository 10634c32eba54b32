/*
 * Holds the views of one cart group row: a text naming the cart type and a nested RecyclerView
 * that Shopping_CartAdapter fills with that group's goods. Clicks on the row go to the listener
 * with its layout position.
 */
package com.yt.lantianstore.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class ShoppingCart_Holder(itemview: View, var listener: ItemClickListener) : BaseRecyclerViewHolder(itemview),
        View.OnClickListener, View.OnLongClickListener {
    var shopping_carttype: TextView
    var recycle_shop: RecyclerView

    init {
        shopping_carttype = itemview.findViewById<View>(R.id.shopping_carttype) as TextView
        recycle_shop=itemview.findViewById<View>(R.id.shopping_recycleview) as RecyclerView
        //进行监听
        itemview.setOnClickListener(this)
        itemview.setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
        if (listener != null) {
            listener.onItemClick(v,layoutPosition)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning false leaves the long press unconsumed.
        return false
    }
}
