/*
 * Holds the views of one cart row and forwards a tap on the whole row to its ItemClickListener,
 * together with the row's layout position. The view lookups run as property initializers before
 * the init block. The init block then registers the holder as both the click handler and the
 * long-click handler for the item view.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class Shopping_GoodsHolder(itemview: View, listener: ItemClickListener) :
    BaseRecyclerViewHolder(itemview), View.OnClickListener, View.OnLongClickListener {
    var listener: ItemClickListener = listener
    var goods_check: ImageView? = itemview?.findViewById(com.yt.lantianstore.R.id.goods_check)
    var goods_pic: ImageView? = itemview?.findViewById(com.yt.lantianstore.R.id.goods_pic)
    var goods_name: TextView? = itemview?.findViewById(com.yt.lantianstore.R.id.goods_name)
    var goods_specinfo: TextView? = itemview?.findViewById(com.yt.lantianstore.R.id.goods_specinfo)
    var goods_price: TextView? = itemview?.findViewById(com.yt.lantianstore.R.id.goods_price)
    var goods_origprice: TextView? = itemview?.findViewById(com.yt.lantianstore.R.id.goods_origprice)
    var minus:ImageView? = itemview?.findViewById(com.yt.lantianstore.R.id.goodsitem_minus)
    var edittext:EditText? = itemview?.findViewById(com.yt.lantianstore.R.id.goodsitem_count)
    var add:ImageView? = itemview?.findViewById(com.yt.lantianstore.R.id.goodsitem_add)

    override fun onClick(v: View?) {
        // layoutPosition is read at tap time, so it reflects where the row sits now, even after
        // items have shifted since binding.
        listener?.onItemClick(v, layoutPosition)
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning false leaves the long press unconsumed, so it is not treated as handled.
        return false
    }

    init {

        itemview?.setOnClickListener(this);
        itemview?.setOnLongClickListener(this);
    }
}
