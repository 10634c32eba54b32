/*
 * Shows a grid of HomeBean goods behind an optional header view that occupies the first adapter
 * position. Adapter positions are one ahead of mDatas indexes: getItemCount adds one when a header
 * is set, and both binding and clicks read index position - 1. A GridLayoutManager span lookup
 * stretches the header across the whole row. Item holders report taps back to the adapter through
 * ItemClickListener, which opens the goods detail screen.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.graphics.Paint
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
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

class WeekPreAdapter(val context: Activity, val list: List<HomeBean>) : BaseRecyclerAdapter<HomeBean>(context, list),ItemClickListener {

    /**
     * getItemViewType maps position 0 to this type.
     */
    private var TYPE_HEADER = 0  //头布局

    private val TYPE_NORMAL = 1
    private var mHeaderView: View? = null

    /**
     * Holds the headers added through setHeaderView; isHeader checks positions against its size
     * for the grid span lookup.
     */
    private val mHeaderViews = ArrayList<View>();   //多个头部

    override fun onItemClick(view: View?, position: Int) {
        // Subtracts one for the header row, so adapter position 3 opens mDatas[2].
        var bean=mDatas.get(position-1)
        UiHelper.showgoodsdetail(context,bean.goodsId.toString(),bean.imgPath,bean.currentPrice)
    }

    override fun onItemLongClick(view: View?, position: Int) {

    }





    /**
     * 设置标题头
     */
     fun setHeaderView(headerView: View) {
        // The view is kept both as the bound header and in mHeaderViews, then announced as
        // inserted at position 0 so existing rows shift down by one.
        mHeaderView = headerView
        if (mHeaderView != null) {
            mHeaderViews.add(mHeaderView!!)
            notifyItemInserted(0)
        }

    }

    /**
     * Throws NullPointerException if read before setHeaderView.
     */
    val headerView: View
        get() = mHeaderView!!

    override fun getItemCount(): Int {
        if (mHeaderView != null) {
            // Adds one slot for the header at position 0.
            return super.getItemCount() + 1
        } else {
            return super.getItemCount()
        }

    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER
        else TYPE_NORMAL
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        // The header holder already wraps the supplied view, so there is nothing to bind.
        if (getItemViewType(position) === TYPE_HEADER) return



        if (getItemViewType(position) === TYPE_NORMAL) {
            val holder = holder as HomeGoodsHolder
            // The index is shifted by one because position 0 belongs to the header.
            val bean = mDatas!![position - 1]
            val transformation = CornerTransform(context,   dip2px(context, 8F))
            transformation.setExceptCorner(false, false, false, false)

            Glide.with(context).load(bean.imgPath).skipMemoryCache(false).transform(transformation).into(holder.img_pic!!)    //商品大图

            var params:LinearLayout.LayoutParams
            params = holder.img_pic.getLayoutParams() as LinearLayout.LayoutParams
            // The image is half of width after 60 dp of margins, with a 96:94 aspect; if width is
            // 1080 px and 60 dp converts to 180 px, it becomes 450 wide and 440 tall after
            // truncation.
            params.width = ((width - dip2px(mContext, 60f)) / 2.0).toInt()
            params.height = (params.width * 94.0 / 96).toInt()
            holder.img_pic.setLayoutParams(params)

            params = holder.layout_Linear.getLayoutParams() as LinearLayout.LayoutParams
            // The card subtracts only 32 dp, so it is wider than the image and 1.44375 times as
            // tall as wide; with 32 dp at 96 px, it is (1080 - 96) / 2 = 492 wide and 710 tall.
            params.width = ((width - dip2px(mContext, 32f)) / 2.0).toInt()
            params.height = (params.width * 1.44375).toInt()
            holder.layout_Linear.setLayoutParams(params)

            holder.text_goodsname.text=bean.goodsName
            holder.text_money.setText(this@WeekPreAdapter.context.resources.getString(R.string.dollar) + bean.currentPrice.toString() + "")   //现价
            // text_area shows the original price, struck through below, next to the current price
            // in text_money.
            holder.text_area.setText(this@WeekPreAdapter.context.resources.getString(R.string.dollar) + bean.goodsPrice.toString() + "")
            if (holder.text_area != null) {
                holder.text_area.setVisibility(View.VISIBLE)
            }

            // setFlags replaces all paint flags, so anti-aliasing is added back explicitly.
            holder.text_area!!.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)   //添加中线

        }
    }





    /**
     * 占满一行
     * @param recyclerView
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            val gridManager = manager
                gridManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Header positions take spanCount cells and fill the row; every goods item
                    // takes one cell.
                    return if (isHeader(position)) gridManager.spanCount else 1
                }
            })
        }
    }

    fun isHeader(position: Int): Boolean {
        return position >= 0 && position < mHeaderViews.size
    }


    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // HeaderHolder wraps the same header view instance, and goods holders receive this adapter
        // so their taps reach onItemClick.
        return if (mHeaderView != null && viewType == TYPE_HEADER) HeaderHolder(mHeaderView!!)
        else HomeGoodsHolder(this.mInflater.inflate(R.layout.weekpre_item, parent, false),this)
    }

    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }





}
