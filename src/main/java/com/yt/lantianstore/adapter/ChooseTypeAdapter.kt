/*
 * Lists category names and sends each tap to a ClickListener. Rows come from item_choosetype;
 * showViewHolder sets the name and the tap on every bind, reading the listener that
 * setClickListener stored.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.ResultListBean
import com.yt.lantianstore.listener.ClickListener

/**
 * 筛选分类: one row per category name; a tap reports tag 0 with the row's position.
 */
class ChooseTypeAdapter(context: Activity, list: List<ResultListBean>) : BaseRecyclerAdapter<ResultListBean>(context, list) {
    private var clickListener: ClickListener? = null

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // No parent is passed, so the root's layout_ attributes in item_choosetype are ignored.
        val view = mInflater.inflate(R.layout.item_choosetype, null, false)
        return ViewHolder(view)
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is ViewHolder) {
            holder.text_name.text = mDatas[position].name
            // The listener is read when the tap happens, not when the row is bound. Without a
            // listener the tap is dropped.
            holder.itemView.setOnClickListener { clickListener?.clicklisnter(0, position) }
        }
    }

    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    class ViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        val text_name: TextView = itemView.findViewById(R.id.text_item_name)
    }
}
