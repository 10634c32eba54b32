/*
 * Caches the views of one row for its adapter. Only goods_pic is nullable. The other fields have
 * non-null types, so creating the holder fails if storegoods_item lacks one of their ids.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

/**
 * 关注的商品/店铺 (storegoods_item). The adapter sets the listeners on the buttons itself.
 */
class StoreGoodsHolder(itemview: View) : BaseRecyclerViewHolder(itemview) {
    val goods_pic: ImageView? = itemview.findViewById(R.id.goods_pic)
    val goods_name: TextView = itemview.findViewById(R.id.goods_name)
    val goods_price: TextView = itemview.findViewById(R.id.goods_price)
    val goods_unprice: TextView = itemview.findViewById(R.id.goods_unprice)
    val goods_look: TextView = itemview.findViewById(R.id.goods_look)
    val goods_dele: TextView = itemview.findViewById(R.id.goods_dele)
    val store_del: TextView = itemview.findViewById(R.id.store_del)
    val layout_img: LinearLayout = itemview.findViewById(R.id.layout_img)
}
