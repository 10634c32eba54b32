/*
 * Shows HomeBean entries as fixed-width goods cards in a RecyclerView built on
 * BaseRecyclerAdapter, which supplies mDatas, mContext, mInflater and width. showViewHolder loads
 * the image with Glide, writes the current price and a struck-through original price, and wires
 * the add button to the registered ClickListener. Tapping a card opens the goods detail screen
 * through UiHelper.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.HomeBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener
import com.yt.lantianstore.util.UiHelper

class RushGoodsAdapter(context: Activity, lists: List<HomeBean>) : BaseRecyclerAdapter<HomeBean>(context, lists), ItemClickListener {

    override fun setClickListener(clickListener: ClickListener?) {
        this.clicklistener = clickListener
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is RushHolder) {
            val data = mDatas[position]
            Glide.with(mContext)
                    .load(data.imgPath)
                    .skipMemoryCache(false)
                    .into(holder.rush_pic!!)
            // Card width is a fixed fraction of width: with a width of 1080 pixels the card is
            // 1080 × 0.2638… = 285 pixels wide, truncated by toInt.
            holder.rush_layout.layoutParams.width = (width * 0.2638888888888889).toInt()
            if (holder.rush_goodsname != null) {
                holder.rush_goodsname!!.text = data.goodsName
            }
            // The name text is still set above, but the view is then hidden, so cards show no
            // name.
            if (holder.rush_goodsname != null) {
                holder.rush_goodsname!!.visibility = View.GONE
            }

            if (holder.rush_goodsprice != null) {
                holder.rush_goodsprice!!.text = mContext.resources.getString(R.string.dollar) + "${data.currentPrice}"
            }
            if (holder.rush_goodspricestore != null) {
                holder.rush_goodspricestore!!.text = mContext.resources.getString(R.string.dollar) + "${data.goodsPrice}"
            }
            // Strike through the original price
            holder.rush_goodspricestore.paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            if (holder.rush_addshop != null) {
                // A new listener is set on each bind, so a recycled holder reports the position it
                // was last bound to; the listener passes action code 0 together with that
                // position.
                holder.rush_addshop.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (clicklistener != null) {
                            clicklistener!!.clicklisnter(0, position)
                        }
                    }

                })
            }
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // Inflated with a null parent, so the XML root's layout attributes have no parent to be
        // resolved against.
        val view = mInflater.inflate(R.layout.rush_item, null, false)
        return RushHolder(view, this)
    }

    var clicklistener: ClickListener? = null
    /**
     * The detail screen gets the goods id as a string, the image path and currentPrice, the
     * sale price shown on the card.
     */
    override fun onItemClick(v: View?, position: Int) {
        var data = mDatas[position]
        UiHelper.showgoodsdetail(mContext, data.goodsId.toString(), data.imgPath, data.currentPrice)
    }

    override fun onItemLongClick(v: View?, position: Int) {
    }
}
