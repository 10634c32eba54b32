/*
 * Shows the goods inside one category card as tiles, at most eight of them. Each tile has a
 * rounded image, a name, a price, and a struck-through store price. Tile sizes are worked out on
 * each bind from the base class's width field, so the image and its card scale together. The
 * adapter passes itself to each HomeGoodsHolder as the ItemClickListener. A tap opens goods detail
 * through UiHelper with the goods id, image address and price.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.GoodsBean
import com.yt.lantianstore.glide.CornerTransform
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener
import com.yt.lantianstore.util.UiHelper

class PerfectGoodsAdapter(context: Activity, list: List<GoodsBean>) : BaseRecyclerAdapter<GoodsBean>(context, list) ,ItemClickListener{
    override fun getItemCount(): Int {

        // Longer lists are cut to 8 rows: with 10 goods, only indices 0 to 7 are bound.
        // PerfectAdapter shows its more button in exactly this case.
        return if (mDatas.size>8)
            8
        else
            super.getItemCount()
    }
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {

        if (holder is HomeGoodsHolder) {

            val bean = mDatas[position]
            // A new CornerTransform with a 15 dp radius is built on every bind and stored in the
            // base transformation field.
            transformation = CornerTransform(mContext, dip2px(mContext, 15.0f))
            transformation!!.setExceptCorner(false, false, false, false)
            // Memory cache is skipped, while DiskCacheStrategy.ALL keeps both source and
            // transformed data on disk, so rebinds reload from disk.
            Glide.with(mContext).load("http://oss.example/${bean.goods_main_photo.path}/${bean.goods_main_photo.name}").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).transform(transformation).into(holder.img_pic)

            val layoutParams=holder.img_pic.layoutParams as LinearLayout.LayoutParams
            // Half of width minus 60 dp. For example, width 1080 with dip2px(60) giving 180 yields
            // 450 px, and the height follows as a fixed fraction of that.
            layoutParams.width=((width- dip2px(mContext, 60.0f)) / 2.0).toInt()
            layoutParams.height=(layoutParams.width*0.9791666666666666).toInt()

            // The card subtracts 32 dp instead of 60 dp, so it comes out 14 dp wider than the
            // image, and its height is a fixed multiple of its own width.
            holder.layout_Linear.layoutParams.width=((width- dip2px(mContext, 32.0f)) / 2.0).toInt()
            holder.layout_Linear.layoutParams.height=( holder.layout_Linear.layoutParams.width*1.44375).toInt()

            holder.img_pic.layoutParams=layoutParams
            holder.text_goodsname.text=bean.goods_name
            holder.text_money.text = "${mContext.resources.getString(R.string.dollar)}${bean.goods_price}"
            holder.text_area.text = "${mContext.resources.getString(R.string.dollar)}${bean.store_price}"
            // Assigning flags replaces any earlier ones, so the old store price ends up with only
            // strike-through and anti-aliasing.
            holder. text_area.paint.flags= Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.perfectgoods_item, parent, false)
        return HomeGoodsHolder(view, this)
    }

    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }



    override fun onItemClick(view: View?, position: Int) {
        val bean = mDatas[position]
        // The image address is built the same way as the one loaded in showViewHolder.
        UiHelper.showgoodsdetail(mContext,"${bean.id}","http://oss.example/${bean.goods_main_photo.path}/${bean.goods_main_photo.name}","${bean.goods_price}")
    }

    override fun onItemLongClick(view: View?, position: Int) {
    }
}
