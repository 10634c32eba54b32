/*
 * Looks up the picture, name, two price texts, extra image and container of one rush list row once
 * in the constructor, so the adapter only fills them on each bind. Taps on the whole row go to the
 * ItemClickListener with layoutPosition, the row's position in the latest layout pass.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class RushHolder(itemview: View, var listener: ItemClickListener) : BaseRecyclerViewHolder(itemview),
        View.OnClickListener, View.OnLongClickListener {
    var rush_pic: ImageView
    var rush_goodsname: TextView
    var rush_goodsprice: TextView
    var rush_goodspricestore: TextView
    var rush_addshop: ImageView
    var rush_layout: LinearLayout

    init {
        //获得控件
        rush_pic = itemview.findViewById<View>(R.id.rush_item_pic) as ImageView
        rush_goodsname = itemview.findViewById<View>(R.id.rush_item_goodsname) as TextView
        rush_goodsprice = itemview.findViewById<View>(R.id.rush_item_goodsprice) as TextView
        rush_goodspricestore = itemview.findViewById<View>(R.id.rush_item_goodspricestore) as TextView
        rush_addshop = itemview.findViewById<View>(R.id.rush_addshop) as ImageView
        rush_layout = itemview.findViewById<View>(R.id.rush_layout) as LinearLayout
        //进行监听
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
        if (listener != null) {
            // layoutPosition is read at click time, so a row that has moved reports its current
            // slot rather than the one it was bound at.
            listener.onItemClick(v, layoutPosition)
        }
    }

    /**
     * Returns false, so the long press is not consumed and nothing is reported for it.
     */
    override fun onLongClick(v: View?): Boolean {
        return false
    }

}
