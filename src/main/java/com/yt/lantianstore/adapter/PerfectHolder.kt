/*
 * Holds the views of one category section row: its title, a nested list for the section's goods,
 * and a "more" text view, all looked up once by id.
 */
package com.yt.lantianstore.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class PerfectHolder(itemview: View):BaseRecyclerViewHolder(itemview) {
    var type_name:TextView
    var type_recycle:RecyclerView
    var type_more:TextView  //更多分类

    init {
          type_name = itemview.findViewById(R.id.item_perfectname)
          type_recycle = itemview.findViewById(R.id.goods_recycleview)
          type_more = itemview.findViewById(R.id.item_perfectmore)
    }
}
