/*
 * Lists goods read-only, reusing the shopping cart's item layout. Binding hides the checkbox, the
 * quantity controls, the edit field and the spec text, and shows the image, name, current price
 * and struck-through original price. Each holder receives this adapter as its ItemClickListener.
 * onItemClick looks up mDatas at the same position, since there is no header row, and opens the
 * goods detail screen.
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
import com.yt.lantianstore.bean.GoodsInfoBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener
import com.yt.lantianstore.util.UiHelper

class StoreGoodAdapter(context: Activity, list: List<GoodsInfoBean>) : BaseRecyclerAdapter<GoodsInfoBean>(context, list),ItemClickListener {

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        // Only a Shopping_GoodsHolder is bound; any other holder is left as it is. Each field is
        // checked for null before use because the holder exposes them as nullable.
        if (holder is Shopping_GoodsHolder) {
            val bean = mDatas[position]
            Glide.with(mContext).load(bean!!.goods_imageUrl).skipMemoryCache(false).into(holder.goods_pic!!)
            // These cart controls are part of the shared layout and are hidden because this list
            // does not edit quantities.
            if (holder.goods_check != null){
                holder.goods_check!!.visibility = View.GONE
            }
            if (holder.minus != null) {
                holder.minus!!.visibility = View.GONE
            }

            if (holder.add != null) {
                holder.add!!.visibility = View.GONE
            }

            if (holder.edittext != null) {
                holder.edittext!!.visibility = View.GONE
            }

            if (holder.goods_specinfo != null) {
                holder.goods_specinfo!!.visibility = View.GONE
            }
            if (holder.goods_name != null) {
                holder.goods_name!!.text = bean!!.goods_name
            }

            if (holder.goods_price != null) {
                // currentPrice is shown as the selling price, and goods_price goes below as the
                // original price.
                holder.goods_price!!.text = mContext.resources.getString(R.string.dollar) + bean.currentPrice
            }

            if (holder.goods_origprice != null) {
                holder.goods_origprice!!.text = mContext.resources.getString(R.string.dollar) + bean!!.goods_price
            }

            if (holder.goods_origprice != null && holder.goods_origprice!!.paint != null) {
                // Assigning flags replaces every flag on the paint with just strike-through and
                // anti-alias.
                holder.goods_origprice!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        val bean = mDatas[position]
        // The detail screen receives the id, goods_imageUrl and currentPrice of the item at this
        // position.
        UiHelper.showgoodsdetail(mContext,bean!!.id,bean.goods_imageUrl,bean.currentPrice)
    }

    override fun onItemLongClick(view: View?, position: Int) {
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // The holder gets this adapter, which is how row clicks reach onItemClick.
        val view = mInflater.inflate(R.layout.shopping_cart_itemgoods, null, false)
        return Shopping_GoodsHolder(view,this)
    }

    override fun setClickListener(clickListener: ClickListener?) {

    }

}
