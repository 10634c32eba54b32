/*
 * Exposes the single WebView of a goods-detail row, found once at construction in a view expected
 * to come from LAYOUT.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.webkit.WebView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class GoodsDetailWebHolder(itemview:View) : BaseRecyclerViewHolder(itemview){
    companion object {
        const val LAYOUT = R.layout.layout_goodsdetail_web
    }

    var webview: WebView = itemview.findViewById<WebView>(R.id.goodsdetail_webview)
}
