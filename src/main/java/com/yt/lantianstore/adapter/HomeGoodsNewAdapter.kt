/*
 * Binds home-page goods from IndexDateBean into cards inflated from shoplist_item, using the
 * inherited mDatas, mInflater, width and dip2px. Each holder is created with this adapter as its
 * ItemClickListener, so a tap comes back to onItemClick, which opens goods detail through UiHelper
 * with that item's id, image path and goods price. Binding loads the image with rounded corners,
 * sizes the card and image from the inherited width, and shows the current price beside a
 * struck-through goods price.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.IndexDateBean
import com.yt.lantianstore.glide.CornerTransform
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener
import com.yt.lantianstore.util.UiHelper

class HomeGoodsNewAdapter(val context: Activity, val data: List<IndexDateBean.DataBean.ChildsBean.GfListGoodsBean>) : BaseRecyclerAdapter<IndexDateBean.DataBean.ChildsBean.GfListGoodsBean>(context, data),
        ItemClickListener {
    override fun onItemClick(view: View?, position: Int) {

        // There is no footer here, so every position indexes mDatas directly.
        val bean = mDatas[position]
        UiHelper.showgoodsdetail(mContext, bean.goodsId.toString(),bean.imgPath,bean.goodsPrice)
    }

    override fun onItemLongClick(view: View?, position: Int) {

    }

    override fun setClickListener(clickListener: ClickListener?) {

    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is HomeGoodsHolder) {

            val bean = mDatas[position]

            val padding: Int = dip2px(context, 7f)
            // A new transform is built on every bind and stored in the inherited transformation
            // field before Glide uses it.
            transformation = CornerTransform(context, padding.toFloat())
            transformation.setExceptCorner(false, false, false, false)
            Glide.with(context).load(bean.imgPath).skipMemoryCache(false).transform(transformation).into(holder.img_pic)
            val params = holder.img_pic.layoutParams as LinearLayout.LayoutParams
            // The image takes half of width minus dip2px(70); if width is 1080 and dip2px returns
            // 210, the width is 435 and the height is 435 × 0.9791… = 425.
            params.width = ((width - dip2px(mContext, 70f)) / 2.0).toInt()
            params.height = (params.width * 0.9791666666666666).toInt()
            // The card takes half of width minus dip2px(32), and its height is a fixed multiple of
            // that width.
            holder.layout_Linear.layoutParams.width = ((width - dip2px(mContext, 32f)) / 2.0).toInt()
            holder.layout_Linear.layoutParams.height = (holder.layout_Linear.layoutParams.width * 1.44375).toInt()
            holder.img_pic.layoutParams = params
            holder.text_goodsname.text = bean.goodsName
            holder.text_money.text = context.resources.getString(R.string.dollar) + bean.currentPrice
            holder.text_area.text = context.resources.getString(R.string.dollar) + bean.goodsPrice
            // Assigning flags replaces the paint's whole flag set, so only strike-through and
            // anti-aliasing stay on.
            holder.text_area.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.shoplist_item, parent, false)
        return HomeGoodsHolder(view, this)
    }

}
