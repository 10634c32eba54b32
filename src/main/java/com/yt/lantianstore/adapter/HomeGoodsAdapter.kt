/*
 * Shows HomeBean goods as cards on top of BaseRecyclerAdapter, which supplies mDatas, mContext,
 * mInflater and width. createViewHoldeHolder inflates shoplist_item into a HomeGoodsHolder and
 * passes this adapter to it. showViewHolder loads a rounded image and sizes the image and card
 * from the inherited width. onItemClick opens the goods detail for the tapped entry.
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
import com.yt.lantianstore.bean.HomeBean
import com.yt.lantianstore.glide.CornerTransform
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener
import com.yt.lantianstore.util.UiHelper

class HomeGoodsAdapter(val context: Activity, val data: List<HomeBean>) : BaseRecyclerAdapter<HomeBean>(context, data), ItemClickListener {
    override fun onItemClick(view: View?, position: Int) {

        val resultBean = mDatas[position]
        // Passes the goods id as a string, the image path and goodsPrice, not currentPrice.
        UiHelper.showgoodsdetail(mContext, resultBean.goodsId.toString() + "", resultBean.imgPath, resultBean.goodsPrice)

    }

    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }

    override fun onItemLongClick(view: View?, position: Int) {
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        // Only HomeGoodsHolder instances are filled; a holder of any other type is left as it is.
        if (holder is HomeGoodsHolder) {
            var homeGoodsHolder = holder
            val resultBean = mDatas[position]
            // The corner radius is 7dp converted to pixels, and all four setExceptCorner flags are
            // passed as false.
            val transformation = CornerTransform(context, dip2px(context, 7f).toFloat())
            transformation.setExceptCorner(false, false, false, false)
            Glide.with(context).load(resultBean.imgPath).skipMemoryCache(false).transform(transformation).into(holder.img_pic)
            // This cast requires img_pic's parent in shoplist_item to be a LinearLayout; otherwise
            // it throws ClassCastException.
            val layoutParams = holder.img_pic.getLayoutParams() as LinearLayout.LayoutParams
            // Image width is (width − 70dp) / 2 and height is 0.979 of that. For example, at width
            // 1080 and 3x density: (1080 − 210) / 2 = 435 wide and 425 high.
            layoutParams.width = ((width - BaseRecyclerAdapter.dip2px(mContext, 70f)) / 2.0).toInt()
            layoutParams.height = (layoutParams.width * 0.9791666666666666).toInt()
            // Card width is (width − 32dp) / 2 and height is 1.44375 of that. With the same
            // numbers: (1080 − 96) / 2 = 492 wide and 710 high.
            homeGoodsHolder.layout_Linear.getLayoutParams().width = ((width - BaseRecyclerAdapter.dip2px(mContext, 32f)) / 2.0).toInt()
            homeGoodsHolder.layout_Linear.getLayoutParams().height = (homeGoodsHolder.layout_Linear.getLayoutParams().width * 1.44375).toInt()
            holder.img_pic.setLayoutParams(layoutParams)
            holder.text_goodsname.setText(resultBean.goodsName)
            holder.text_money.setText(context.getResources().getString(R.string.dollar) + resultBean.currentPrice)
            holder.text_area.setText(context.getResources().getString(R.string.dollar) + resultBean.goodsPrice)
            // setFlags replaces all existing paint flags with strike-through and anti-alias, so
            // goodsPrice shows struck through next to currentPrice.
            holder.text_area.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.shoplist_item, parent, false)
        return HomeGoodsHolder(view, this)
    }

}
