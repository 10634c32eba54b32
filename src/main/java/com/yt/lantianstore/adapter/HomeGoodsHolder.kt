/*
 * Holds one goods row's container, picture, name, price and area views, and turns a tap on the row
 * into a call to the supplied ItemClickListener with the row's position.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class HomeGoodsHolder(itemView: View, var listener: ItemClickListener) : BaseRecyclerViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {

        var layout_Linear: LinearLayout = itemView.findViewById<LinearLayout>(R.id.shoplistitem_layout)
        var img_pic: ImageView = itemView.findViewById<ImageView>(R.id.shoplist_itembpic)
        var text_goodsname: TextView = itemView.findViewById<TextView>(R.id.shoplist_itemdes)
        var text_money: TextView = itemView.findViewById<TextView>(R.id.shoplist_itemmoney)
        var text_area: TextView = itemView.findViewById<TextView>(R.id.shoplist_itemarea)


        init {
            // Both listeners go on the row root, so a tap anywhere in the row reaches onClick.
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        override fun onClick(v: View?) {
            listener?.onItemClick(v, layoutPosition)
        }

        override fun onLongClick(v: View?): Boolean {
            // Returning false leaves the long press unconsumed, so on release the row still
            // delivers its normal click and onItemClick runs.
            return false
        }
}
