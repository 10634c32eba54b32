/*
 * Shows goods in a grid, with room for one optional header row placed before them. Once
 * setHeaderView stores a header, the row count grows by one and position 0 gets the header type.
 * Both binding and click handling then subtract one from the position to find the item in mDatas.
 * onAttachedToRecyclerView makes the header span the full width under a GridLayoutManager.
 * Clicking a goods cell opens its detail screen through UiHelper.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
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

class StoreAdapter(activity: Activity, list: List<GoodsInfoBean>) : BaseRecyclerAdapter<GoodsInfoBean>(activity, list), ItemClickListener {

    /**
     * getItemViewType returns TYPE_HEADER (0) or TYPE_NORMAL (1), and createViewHoldeHolder picks
     * the holder class from that value.
     */
    private var TYPE_HEADER = 0
    private var mHeaderView: View? = null
    private val TYPE_NORMAL = 1
    /**
     * Every view passed to setHeaderView is appended here, and isHeader counts this list's size,
     * so the span lookup widens the first mHeaderViews.size positions.
     */
    private val mHeaderViews = ArrayList<View>()

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // A HeaderHolder is built only when a header exists and the type is header; otherwise
        // item_store is inflated and the holder gets this adapter as its item click listener.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return HeaderHolder(mHeaderView!!)
        }else {
            val view = mInflater.inflate(R.layout.item_store, null, false)
            return StoreHolder(view,this)
        }
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (mHeaderView != null && position == 0){

        }else{
            holder as StoreHolder
            // When a header is set, row 0 is taken by it, so data index = position - 1.
            val bean = mDatas[if (mHeaderView != null) position - 1 else position]
            Glide.with(mContext).load(bean!!.goods_logo).skipMemoryCache(false).into(holder.goods_pic!!)
            val layoutParams = holder.layout.layoutParams
            // Worked example: if width is 750, the cell is (750 - 30) / 2 = 360 wide and 360 *
            // 1.1176470588235294 ≈ 402.35, truncated to 402, high. The picture is (750 - 70) / 2 =
            // 340 square.
            layoutParams.width = ((width - 30) / 2.0).toInt()
            layoutParams.height = (layoutParams.width * 1.1176470588235294).toInt()
            val layoutParams1 = holder.goods_pic!!.layoutParams
            layoutParams1.width = (width - 70) / 2
            layoutParams1.height = layoutParams1.width
            holder.goods_pic!!.layoutParams = layoutParams1
            holder.goods_name.text = bean.goods_name
        }
    }

    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }

    /**
     * 设置headerview
     */
    fun setHeaderView(headerView: View) {
        // notifyItemInserted(0) tells the RecyclerView that a row appeared at the top, so the
        // goods rows shift down by one to match the count from getItemCount.
        this@StoreAdapter.mHeaderView = headerView
        mHeaderViews.add(this@StoreAdapter.mHeaderView!!)
        notifyItemInserted(0)
    }

    /**
     * 这个方法是viewHolder.itemView的点击
     */
    override fun onItemClick(view: View?, position: Int) {
        // Same header offset as in showViewHolder: data index = position - 1 when a header is set.
        val bean = mDatas[if (mHeaderView != null) position - 1 else position]
        // Opens the detail screen with the item's id, logo and current price. The position comes
        // from StoreHolder, which got this adapter in createViewHoldeHolder.
        UiHelper.showgoodsdetail(mContext,bean!!.id,bean.goods_logo,bean.currentPrice)
    }

    override fun onItemLongClick(view: View?, position: Int) {
        TODO("not implemented")
    }

    /**
     * 处理gridlayoutManager
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With spanCount 2, a header position takes both columns and each goods cell
                    // takes one, giving two goods per row.
                    return if (isHeader(position)) manager.spanCount else 1
                }
            }
        }
    }

    fun isHeader(position: Int): Boolean {
        return position >= 0 && position < mHeaderViews.size
    }

    override fun getItemViewType(position: Int): Int {
        // Without a header every row is normal; with one, only position 0 is the header.
        return if (mHeaderView == null) {
            TYPE_NORMAL
        } else if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_NORMAL
        }
    }

    override fun getItemCount(): Int {
        return if (mHeaderView != null) {
            // The extra row is the header, so 10 goods give 11 rows.
            super.getItemCount() + 1
        } else {
            super.getItemCount()
        }
    }

    /**
     * The !! throws if this is called before setHeaderView has stored a view.
     */
    fun getHeaderView(): View {
        return mHeaderView!!
    }

}
