/*
 * Shows a grid of goods, where each bound row sets two prices, a picture, a size and a name, and a
 * tap opens that good's detail page. An optional header view sits at adapter position 0 and an
 * optional footer view at the last position. getItemCount, getItemViewType and
 * createViewHoldeHolder each decide these extra rows from whether mHeaderView and mFooterView are
 * set. When a header exists, data rows are read one index lower than their position. When attached
 * to a GridLayoutManager, positions counted as footers through mFooterViews span the full row.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.graphics.Paint
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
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

class CategoryDetailAdapter : BaseRecyclerAdapter<GoodsInfoBean>, ItemClickListener {

    /**
     * View type ids: getItemViewType returns them and createViewHoldeHolder matches on them to
     * choose a holder.
     */
    private val TYPE_NORMAL = 1
    private var TYPE_HEADER = 0
    private val TYPE_FOOTER = 2
    private var mHeaderView: View? = null
    private var mFooterView: View? = null
    private var mCurrentPosition: Int = 0

    /**
     * mFooterViews记录FooterView，用以判断设置SpanSize
     */
    private val mFooterViews = ArrayList<View>()
    /**
     * Each setHeaderView call appends here; isHeader treats the first mHeaderViews.size positions
     * as headers.
     */
    private val mHeaderViews = ArrayList<View>()

    constructor(activity: Activity, list: List<GoodsInfoBean>) : super(activity, list) {}

    override fun onItemClick(view: View?, position: Int) {
        // With a header at position 0, the data index is the position minus one, so tapped
        // position 3 reads mDatas[2].
        val itemData = mDatas[if (mHeaderView != null) position - 1 else position]
        UiHelper.showgoodsdetail(mContext, itemData.id, itemData.goods_imageUrl, itemData.currentPrice)
    }

    override fun onItemLongClick(view: View?, position: Int) {
        TODO("not implemented")
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        // Position 0 is the header when one is set; its view arrives already built, so nothing is
        // bound.
        if (mHeaderView != null && position == 0) {
            return
        }
        if (holder is StoreHolder) {
            val viewHolder = holder
            val itemData = mDatas[if (mHeaderView != null) position - 1 else position]
            if(viewHolder.goods_layout!=null){
                viewHolder.goods_layout!!.visibility=View.VISIBLE
            }

            // Prices above 10000 are shown divided by 10000 with the 万 suffix, so a vip_price of
            // "25000" gives the dollar string plus "2.5万". "10000" stays "10000.0" because the
            // test is strictly greater than.
            if (itemData.vip_price.toDouble() > 10000) {
                viewHolder.vip_price?.text = mContext.resources.getString(R.string.dollar) + itemData.vip_price.toDouble() / 10000 + "万"
            } else {
                viewHolder.vip_price?.text = mContext.resources.getString(R.string.dollar) + itemData.vip_price.toDouble()
            }
            if (itemData.goods_price.toDouble() > 10000) {
                viewHolder.goods_price?.text = mContext.resources.getString(R.string.dollar) + itemData.goods_price.toDouble() / 10000 + "万"
            } else {
                viewHolder.goods_price?.text = mContext.resources.getString(R.string.dollar) + itemData.goods_price.toDouble()
            }
            // Assigning flags replaces the paint's existing flags, so the original price is struck
            // through and kept anti-aliased.
            viewHolder.goods_price?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG



            Glide.with(mContext).load(itemData.goods_imageUrl).skipMemoryCache(false).into(viewHolder.goods_pic!!)
            // The cell is half of width minus 30 wide, and its height is that width times a fixed
            // ratio. With width 1080 the cell is 525 by 648.
            var layoutParams=viewHolder.layout.layoutParams
            layoutParams.width= ((width-30)/2.0).toInt()
            layoutParams.height=(layoutParams.width*1.2352941176470589).toInt()

            var goodspc_layoutParams=viewHolder.goods_pic!!.layoutParams
            // The picture is square, half of width minus 70 with integer division, so width 1080
            // gives 505 by 505.
            goodspc_layoutParams.width=(width-70)/2
            goodspc_layoutParams.height=goodspc_layoutParams.width
            viewHolder.goods_pic!!.layoutParams=goodspc_layoutParams
            viewHolder.goods_name.text = itemData.goods_name


        }

    }


    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        if (mHeaderViews != null) {
            mHeaderViews.add(mHeaderView!!)
        }
        // Tells the RecyclerView that a row was added at position 0, so the data rows below it
        // move down by one.
        notifyItemInserted(0)

    }

    /**
     * Unlike setHeaderView, this sends no change notification. Every call also appends to
     * mFooterViews, whose size isFooter reads.
     */
    fun setfooterview(footerview: View) {
        mFooterView = footerview
        if (mFooterViews != null) {
            mFooterViews.add(mFooterView!!)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            // Only positions isFooter accepts take the full spanCount; every other position takes
            // one span.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (isFooter(position)) (manager as GridLayoutManager).spanCount else 1
                }
            }
        }
    }

    /**
     * 是否是footview
     *
     * @param position
     * @return
     */
    fun isFooter(position: Int): Boolean {
        // Counts the last mFooterViews.size positions as footers. With 10 items and one recorded
        // footer, only position 9 matches.
        return position < itemCount && position >= itemCount - mFooterViews.size
    }

    /**
     * 是否是headerview
     *
     * @param position
     * @return
     */
    fun isHeader(position: Int): Boolean {
        return position >= 0 && position < mHeaderViews.size
    }

    override fun getItemViewType(position: Int): Int {
        // The footer test runs first, so with only a footer and no data, position 0 is the footer.
        return if (mFooterView != null && position + 1 == itemCount) TYPE_FOOTER
        else if (mHeaderView != null && position == 0) TYPE_HEADER
        else TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        // Two extra rows when both views are set, one when only one of them is set.
        if (mHeaderView != null && mFooterView != null) {
            return super.getItemCount() + 2
        } else if (mHeaderView != null || mFooterView != null) {
            return super.getItemCount() + 1
        } else {
            return super.getItemCount()
        }
    }

    /**
     * The !! throws a NullPointerException if setHeaderView has not been called.
     */
    fun getHeaderView(): View {
        return mHeaderView!!
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // Header and footer both reuse their stored view inside a HeaderHolder. Any other type
        // inflates item_store and hands this adapter to StoreHolder.
        if (mHeaderView != null && viewType == TYPE_HEADER)
            return HeaderHolder(mHeaderView!!)
        if (mFooterView != null && viewType == TYPE_FOOTER)
            return HeaderHolder(mFooterView!!)
        val view = mInflater.inflate(R.layout.item_store, null, false)
        return StoreHolder(view, this)
    }

    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }
}
