/*
 * Holds the image of a first-level list row and forwards taps on the whole row to the supplied
 * ItemClickListener with the row's layout position; long presses are left unhandled.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.ImageView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class FindHolder : BaseRecyclerViewHolder, View.OnLongClickListener, View.OnClickListener {

    var image: ImageView
    var listener: ItemClickListener

    constructor(itemView: View, listener: ItemClickListener) : super(itemView) {

        image = itemView.findViewById(R.id.first_item_img)

        this.listener = listener
        itemView.setOnLongClickListener(this)
        itemView.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        listener?.onItemClick(v, layoutPosition)
    }

    /**
     * Returning false marks the long press as not consumed.
     */
    override fun onLongClick(v: View?): Boolean {
        return false
    }

}
