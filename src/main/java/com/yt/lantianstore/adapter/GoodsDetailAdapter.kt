/*
 * Renders product reviews: the reviewer's avatar, name, text, time and spec, plus up to three
 * review images added as square ImageViews to the holder's layout. The number of images comes from
 * imag1 to imag3, taken in order. The container is cleared on each bind so a recycled row does not
 * keep images from another review.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.GoodsdetailBean
import com.yt.lantianstore.listener.ClickListener

class GoodsDetailAdapter(context: Activity, list: List<GoodsdetailBean>) : BaseRecyclerAdapter<GoodsdetailBean>(context, list) {
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is GoodsDetailHolder) {
            val bean = mDatas[position]
            // The avatar is loaded from userAcc with Glide, caching both on disk and in memory.
            // goods_pic is asserted non-null.
            val request = Glide.with(mContext).load(bean.userAcc).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
            request.into(holder.goods_pic!!)
            holder.name.text = bean.trueName
            holder.text_content.text = bean.evaluateInfo
            holder.text_time.text = bean.addTime
            holder.text_type.text = bean.goods_spec
            // index of the last non-empty review image, -1 if there is none
            val length: Int = if (bean.imag1 != null && bean.imag1 != "" && bean.imag2 != null && bean.imag2 != "" && bean.imag3 != null && bean.imag3 != "") {
                // Images must be filled from imag1 onward. With imag1 and imag3 set but imag2
                // empty the index is 0, so only imag1 is shown. With imag1 empty nothing is shown,
                // whatever the other two hold.
                2
            } else if (bean.imag1 != null && bean.imag1 != "" && bean.imag2 != null && bean.imag2 != "") {
                1
            } else if (bean.imag1 != null && bean.imag1 != "") {
                0
            } else {
                -1
            }
            holder.layout.removeAllViews()
            if (length >= 0) {
                // The range is inclusive, so the loop runs length + 1 times, and indices 0, 1 and
                // 2 map to imag1, imag2 and imag3.
                for (i in 0..length) {
                    val imageview = ImageView(mContext)
                    imageview.scaleType = ImageView.ScaleType.FIT_XY
                    if (i == 0) {
                        Glide.with(mContext).load(bean.imag1).skipMemoryCache(false).into(imageview)
                    } else if (i == 1) {
                        Glide.with(mContext).load(bean.imag2).skipMemoryCache(false).into(imageview)
                    } else {
                        Glide.with(mContext).load(bean.imag3).skipMemoryCache(false).into(imageview)
                    }
                    Log.d("imageview", imageview.toString() + "ddddd")
                    val layoutparams = imageview.layoutParams
                    // Each image is a square of (width - 50) / 3 pixels, so a width of 1080 gives
                    // 343. The 10 px right padding lies inside that square.
                    val linearParams = LinearLayout.LayoutParams((width - 50) / 3, (width - 50) / 3)
                    imageview.setPadding(0, 0, 10, 0)
                    holder.layout.addView(imageview, linearParams)
                }
            }
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.item_goodsdetail, null, false)
        return GoodsDetailHolder(view)
    }

    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }
}
