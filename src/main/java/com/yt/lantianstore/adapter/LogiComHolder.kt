/*
 * Keeps the company-name text view for one express-company row and forwards a tap on the whole
 * row, with its layout position, to the listener; long presses return false and are not consumed.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class LogiComHolder(itemview :View,  listener: ItemClickListener) :BaseRecyclerViewHolder(itemview),View.OnClickListener,View.OnLongClickListener {



    var text_ :TextView
    var listener: ItemClickListener


    init {

        text_ = itemview.findViewById(R.id.text_item_name) as TextView

        this.listener = listener
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
        listener?.onItemClick(v,layoutPosition)

    }

    override fun onLongClick(v: View?): Boolean {
        return  false
    }
}
