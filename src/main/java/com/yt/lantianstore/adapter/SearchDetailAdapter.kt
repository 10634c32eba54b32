/*
 * Lists GoodsBean search results two per row in a RecyclerView built on BaseRecyclerAdapter. Image
 * URLs are built from imageWebServer, the photo path, a slash and the photo name, so setimgserver
 * must run before rows are bound or tapped. The same URL goes to the detail screen with the id and
 * current price when a card is tapped. Each bind sizes the card and a square picture from the base
 * adapter's width.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.GoodsBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener
import com.yt.lantianstore.util.UiHelper

class SearchDetailAdapter(context: Activity, list: List<GoodsBean>) : BaseRecyclerAdapter<GoodsBean>(context, list), ItemClickListener {
    /**
     * Stays null until setimgserver is called; string concatenation then puts the text null at the
     * start of each URL.
     */
    var imageWebServer: String? = null
    override fun onItemClick(v: View?, position: Int) {
        var bean = mDatas[position]
        UiHelper.showgoodsdetail(mContext, bean.id.toString(), imageWebServer + bean.goods_main_photo.path.toString() + "/" + bean.goods_main_photo.name, bean.currentPrice.toString())
    }

    override fun onItemLongClick(v: View?, position: Int) {
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is SearchDetailHolder) {
            var bean = mDatas[position]
            holder.goods_name.text = bean.goods_name
            Glide.with(mContext)
                    .load(imageWebServer + bean.goods_main_photo.path.toString() + "/" + bean.goods_main_photo.name)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.goods_pic)
            holder.goods_price.text = mContext.resources.getString(R.string.dollar) + bean.currentPrice
            // Two items per row
            var params = holder.layout_.layoutParams
            // Integer arithmetic: with width 1080 and dip2px giving 30, the card is (1080 − 90) /
            // 2 = 495 and the picture (1080 − 210) / 2 = 435 pixels wide.
            params.width = (width - dip2px(mContext, 10f) * 3) / 2
            holder.layout_.layoutParams = params
            var params1 = holder.goods_pic.layoutParams
            params1.width = (width - dip2px(mContext, 10f) * 7) / 2
            // Height copies width so the picture is square.
            params1.height = params1.width
            holder.goods_pic.layoutParams = params1
            holder.goods_normalprice.text = mContext.resources.getString(R.string.dollar) + bean.goods_price
            // Strike through the original price
            holder.goods_normalprice.paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Empty, so any ClickListener passed in is not kept.
     */
    override fun setClickListener(clickListener: ClickListener?) {
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.searchdetail_item, null, false)
        return SearchDetailHolder(view, this)
    }

    fun setimgserver(imagewebserver: String) {
        this.imageWebServer = imagewebserver

    }

}
