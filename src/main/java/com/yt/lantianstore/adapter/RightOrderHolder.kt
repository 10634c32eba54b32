/*
 * Holds the views of one right-hand row, a heading text, a nested RecyclerView and a LinearLayout,
 * and forwards taps on the whole row to the given ItemClickListener with the row's layout
 * position.
 */
package com.yt.lantianstore.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class RightOrderHolder(itemView: View, var listener: ItemClickListener) : BaseRecyclerViewHolder(itemView),
        View.OnClickListener, View.OnLongClickListener {
    var cate_name: TextView
    var cate_recycle: RecyclerView
    var cate_more: TextView? = null
    var layout: LinearLayout

    init {
        cate_name = itemView.findViewById<View>(R.id.right_item_recommend) as TextView
        cate_recycle = itemView.findViewById<View>(R.id.order_rightitemrecycle) as RecyclerView
        // The nullable cast lets a layout without category_more leave this field null instead of
        // throwing.
        cate_more = itemView.findViewById<View>(R.id.category_more) as TextView?
        layout = itemView.findViewById<View>(R.id.layout) as LinearLayout
        // 给ItemView注册一个点击事件
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
        if (listener != null) {
            // 点击的时候回调接口方法
            listener.onItemClick(v, layoutPosition)
        }
    }

    /**
     * Returning false marks the long press as not handled, and no listener callback runs for it.
     */
    override fun onLongClick(v: View?): Boolean {
        return false
    }

}
