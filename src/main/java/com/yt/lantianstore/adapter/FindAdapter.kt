/*
 * Shows a list of Advs banners as images with rounded corners and opens a goods detail page when
 * one is tapped. The adapter passes itself to each FindHolder as its ItemClickListener, so taps
 * come back to onItemClick with the row position. onItemClick then reads that bean's ad_url to get
 * the goods id.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.Advs as HomeAdBean
import com.yt.lantianstore.glide.CornerTransform
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener
import com.yt.lantianstore.util.UiHelper

//发现
class FindAdapter(context: Activity, data: List<HomeAdBean>) : BaseRecyclerAdapter<HomeAdBean>(context, data), ItemClickListener {
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is FindHolder) {
            val bean = mDatas[position]
            // A new CornerTransform is built on every bind, with a radius of 10 dp converted to
            // pixels by dip2px, and is kept in the shared transformation field.
            transformation = CornerTransform(mContext, dip2px(mContext, 10f))
            transformation?.setExceptCorner(false, false, false, false)
            val request = Glide.with(mContext).load(bean.imgPath).transform(transformation)
            request.into(holder.image)
            val layout = holder.image?.layoutParams as LinearLayout.LayoutParams
            // The width comes from the base adapter's width, and the height is fixed at 40 percent
            // of it, so 1000 px wide gives a 400 px tall image. The cast requires the image's
            // parent to be a LinearLayout.
            layout.width = width
            layout.height = (layout.width * 0.4).toInt()
            holder.image?.layoutParams = layout
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.find_item, null, false)
        return FindHolder(view, this)
    }

    /**
     * The listener is ignored, because taps are handled inside onItemClick.
     */
    override fun setClickListener(clickListener: ClickListener?) {

    }

    override fun onItemClick(view: View?, position: Int) {
        val bean = mDatas[position]
        val goodsid = bean.ad_url
        // Only the text after the first "=" up to the next "=" or "&" is used as the goods id, e.g.
        // "detail?id=123" gives "123". A url with no "=" makes the click do nothing.
        if (goodsid.contains("=")) {
            val data = goodsid.split("=")
            // For "a?id=12&x=1", split gives ["a?id", "12&x", "1"], and data[1] "12&x" is cut to
            // "12". The image path is passed along, and the last argument is left empty.
            UiHelper.showgoodsdetail(mContext, data[1].substringBefore("&"), bean.imgPath, "")
        }
    }

    override fun onItemLongClick(view: View?, position: Int) {

    }


}
