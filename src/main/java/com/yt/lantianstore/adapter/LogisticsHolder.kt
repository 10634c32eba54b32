/*
 * Holds the five views of one logistics timeline row (time, small circle, content, big circle,
 * connecting line), looked up once per holder so LogisticsAdapter can restyle them on each bind.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class LogisticsHolder (itemview:View):BaseRecyclerViewHolder(itemview){
    var text_time:TextView = itemview.findViewById(R.id.item_logisticstime)
    var img_circle:ImageView = itemview.findViewById(R.id.item_logisticimage)
    var text_content:TextView=itemview.findViewById(R.id.item_logisticscontent)
    var img_bigcircle:ImageView=itemview.findViewById(R.id.item_logisticbigimage)
    var view_line:View = itemview.findViewById(R.id.view_line)
}
