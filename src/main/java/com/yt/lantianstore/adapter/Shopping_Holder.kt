/*
 * Holds the views of one cart store row, looked up once by id when the holder is created, so
 * Shopping_Adapter can bind a store without searching the layout again.
 */
package com.yt.lantianstore.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class Shopping_Holder(itemview: View, listener: ItemClickListener): BaseRecyclerViewHolder(itemview) {

    var shopping_cartstore: RelativeLayout = itemview.findViewById<RelativeLayout>(R.id.shopping_cartstore)

    /**
     * store_check is bound to the shop_check view and img_check to img_check; the adapter gives
     * both the same check images.
     */
    var store_check: ImageView = itemview.findViewById<ImageView>(R.id.shop_check)

    var store_name: TextView = itemview.findViewById<TextView>(R.id.shopfragment_shopname)

    var goods_recycle: RecyclerView = itemview.findViewById<RecyclerView>(R.id.itemshop_goods)

    var img_check: ImageView = itemview.findViewById<ImageView>(R.id.img_check)

    var allmoney: TextView = itemview.findViewById<TextView>(R.id.shop_allmoney)

    var balance: TextView = itemview.findViewById<TextView>(R.id.shop_fragmentbalance)
}
