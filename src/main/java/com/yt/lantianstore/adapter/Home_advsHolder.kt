/*
 * Holds a nested RecyclerView, its LinearLayout container and an ImageView, each found once at
 * construction.
 */
package com.yt.lantianstore.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class Home_advsHolder (itemview: View) : BaseRecyclerViewHolder(itemview){

        /**
         * These fields are nullable, so an id absent from the view leaves the field null; check
         * before use.
         */
        var recycleview: RecyclerView? = itemView.findViewById<RecyclerView>(R.id.home_recycleviewitem)
        var recy_layout: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.home_recyclelayout)


        var advs_img: ImageView? = itemView.findViewById<ImageView>(R.id.advs_image)


}
