/*
 * Holds the views of one photo cell: the add tile image, the picture, the delete label with its
 * tap area, and the flag text. It registers itself for taps and long presses on the whole cell,
 * but both handlers do nothing.
 */
package com.yt.lantianstore.adapter.factoryadapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class FactoryPhotoHolder(itemview: View,listener: ItemClickListener): BaseRecyclerViewHolder(itemview),View.OnClickListener,View.OnLongClickListener{
    var image_normal: ImageView?=itemview.findViewById(R.id.image_normal)
    var img_pic: ImageView?=itemview.findViewById(R.id.img_pic)
    var image_delete:TextView?=itemview.findViewById(R.id.photo_delete)
    var text_flag:TextView?=itemview.findViewById(R.id.text_flag)
    var line_delete:LinearLayout?=itemview.findViewById(R.id.line_delete)
    var listener: ItemClickListener=listener

    init {
        //注册点击事件
        itemView.setOnClickListener(this)
        //注册长按事件
        itemView.setOnLongClickListener(this)
    }
    override fun onClick(v: View?) {
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onLongClick(v: View?): Boolean {
        return false
    }

}
