/*
 * Renders a vertical logistics tracking timeline in a RecyclerView, optionally preceded by one
 * header view. When a header is set, getItemCount adds one row, getItemViewType marks row 0 as the
 * header, and getRealPosition shifts each holder's layout position back by one to index mDatas.
 * showViewHolder skips the header row and styles each entry by its place: only entry, signed-for
 * first entry, last entry, first entry or middle entry. createViewHoldeHolder picks the holder
 * class from the same view type.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.LogisticsBean
import com.yt.lantianstore.listener.ClickListener

class LogisticsAdapter(context: Activity, list: List<LogisticsBean>) :
        BaseRecyclerAdapter<LogisticsBean>(context, list) {
    /**
     * Header rows report 0 and data rows 1; the values must differ for getItemViewType and
     * createViewHoldeHolder to tell rows apart.
     */
    private var TYPE_HEADER=0
    private val TYPE_NORMAL=1          // 正常的item类型
    /**
     * 获取HeaderView
     */
    fun getHeaderView(): View {
        // Throws NullPointerException unless setHeaderView was called first.
        return mHeaderView!!
    }

    private var mHeaderView:View? = null
    fun setHeaderView(headerView:View)
    {
        mHeaderView = headerView
        // Tells the RecyclerView a row appeared at position 0, so existing entries shift down by
        // one.
        notifyItemInserted(0)
    }
    override fun getItemCount(): Int {
        return if (mHeaderView != null) {
            // For example, 4 entries plus a header give 5 rows.
            super.getItemCount() + 1
        } else {
            super.getItemCount()
        }
    }
    override fun getItemViewType(position: Int): Int {
        if (mHeaderView == null)
            return TYPE_NORMAL
        if (position == 0)
            return TYPE_HEADER
        return TYPE_NORMAL
    }
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if(getItemViewType(position) == TYPE_HEADER)
            return
        if (holder == null) throw NullPointerException()
        // Uses the holder's layout position rather than the position argument, corrected for the
        // header; with a header, layout position 3 reads mDatas[2].
        var realPosition = getRealPosition(holder)
        if (holder is LogisticsHolder) {
            val bean = mDatas[realPosition]
            // The time is written only when it contains a space. Otherwise text_time is
            // cleared.
            if (bean.time.contains(" "))
                holder.text_time.text = bean.time
            else
                holder.text_time.text = ""
            // Branch order decides the style: a one-entry list gets the red send icon and no
            // connecting line even when that entry is signed for.
            if (mDatas.size == 1) {
                holder.img_circle.setBackgroundResource(R.drawable.logistics_redsengoods)
                holder.text_time.setTextColor(mContext.resources.getColor(R.color.red))
                holder.text_content.text = bean.context
                holder.view_line.visibility = View.GONE
                holder.text_content.setTextColor(mContext.resources.getColor(R.color.red))
            } else if (mDatas[0].context.contains("签收") && realPosition == 0) {
                holder.img_circle.visibility = View.GONE
                holder.img_bigcircle.visibility = View.VISIBLE
                holder.view_line.visibility = View.VISIBLE
                holder.img_bigcircle.background =
                        mContext.resources.getDrawable(R.drawable.logistics_redgetgoods)
                holder.text_time.setTextColor(mContext.resources.getColor(R.color.red))
                holder.text_content.text = bean.context
                holder.text_content.setTextColor(mContext.resources.getColor(R.color.red))
            } else if (realPosition == mDatas.size - 1) {                  //正在运输最后一个判断
                holder.view_line.visibility = View.GONE
                holder.img_circle.visibility = View.GONE
                holder.img_bigcircle.visibility = View.VISIBLE
                holder.img_bigcircle.background =
                        mContext.resources.getDrawable(R.drawable.logistics_graysendgoods)
                holder.text_time.setTextColor(mContext.resources.getColor(R.color.black))
                holder.text_content.text = bean.context
                holder.text_content.setTextColor(mContext.resources.getColor(R.color.black))
            } else if (realPosition == 0) {
                holder.view_line.visibility = View.VISIBLE
                holder.img_circle.visibility = View.GONE
                holder.img_bigcircle.visibility = View.VISIBLE
                holder.img_bigcircle.background =
                        mContext.resources.getDrawable(R.drawable.logistics_red)
                holder.text_time.setTextColor(mContext.resources.getColor(R.color.black))
                holder.text_content.text = bean.context
                holder.text_content.setTextColor(mContext.resources.getColor(R.color.black))
            } else {
                // Like the other multi-entry branches, this one sets the visibility of the line
                // and both circles explicitly, since holders are reused for other positions.
                holder.view_line.visibility = View.VISIBLE
                holder.img_circle.visibility = View.VISIBLE
                holder.img_bigcircle.visibility = View.GONE
                holder.img_circle.background =
                        mContext.resources.getDrawable(R.drawable.logistics_smallgray)
                holder.text_time.setTextColor(mContext.resources.getColor(R.color.black))
                holder.text_content.text = bean.context
                holder.text_content.setTextColor(mContext.resources.getColor(R.color.black))
            }
        }
    }

    /**
     *  真实的position
     */
    fun getRealPosition(holder: RecyclerView.ViewHolder): Int {
        var position = holder.getLayoutPosition()
        if (mHeaderView == null)
            return position
        return position - 1
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // Reuses the single header view for the header row; every other view type inflates
        // item_logistics with no parent.
        return if (mHeaderView != null && viewType == TYPE_HEADER) {
            HeaderHolder(mHeaderView!!)
        }else{
            var view: View = mInflater.inflate(R.layout.item_logistics, null, false)
            LogisticsHolder(view)
        }
    }

    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }
}
