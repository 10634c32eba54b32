/*
 * Caches the views of one goods-detail list row (picture, name, content, layout, type and time) so
 * later binding needs no further lookups; it sets no listeners.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class GoodsDetailHolder : BaseRecyclerViewHolder {


    var goods_pic: ImageView

    var name: TextView

    var text_content: TextView

    var layout: LinearLayout

    var text_type: TextView
    var text_time: TextView

    /**
     * Every field is assigned here, as each is declared without an initializer.
     */
    constructor(itemview: View) : super(itemview) {
        goods_pic = itemview.findViewById(R.id.goodsdetail_pic)
        name = itemview.findViewById(R.id.name)
        text_content = itemview.findViewById(R.id.goodsdetail_content)
        layout = itemview.findViewById(R.id.goodsdetail_layout)
        text_type = itemview.findViewById(R.id.goodsdetail_type)
        text_time = itemview.findViewById(R.id.goodsdetail_time)
    }


}
