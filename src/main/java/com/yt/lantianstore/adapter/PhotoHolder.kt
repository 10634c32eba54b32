/*
 * Holds the views of one photo item, which are two image views and a delete text view, all found
 * by id when the holder is created. The holder also registers itself as the item's click and
 * long-click handler.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class PhotoHolder(itemview: View, var listener: ItemClickListener):BaseRecyclerViewHolder(itemview), View.OnClickListener, View.OnLongClickListener {
    var image_normal:ImageView?=null
    var img_pic:ImageView? = null  //提交图片第一张
    var image_delete:TextView?=null

    init {
        image_normal = itemview.findViewById(R.id.image_normal)
        img_pic = itemview.findViewById(R.id.img_pic)

        image_delete = itemview.findViewById(R.id.photo_delete)

        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning false leaves the long press unconsumed.
        return false
    }
}
