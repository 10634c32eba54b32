/*
 * Shows one row per CardColumnBean: a category name, a more button, and a nested two-column grid
 * of that category's goods. An optional header view can sit before all data rows. Once
 * setHeaderView is called, every index shifts by one. getItemCount adds a row, getItemViewType
 * returns TYPE_HEADER for position 0, binding reads mDatas[position - 1], and a GridLayoutManager
 * host gets a span lookup that makes the header fill every column. The header holder wraps the
 * stored view, and all other rows inflate item_perfect.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.CategoryDetailActivity
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.CardColumnBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.util.SpaceItemDecoration

class PerfectAdapter(context: Activity, list: List<CardColumnBean>) : BaseRecyclerAdapter<CardColumnBean>(context, list) {

    /**
     * View type ids: TYPE_HEADER (0) is returned only for position 0 while a header is set, and
     * TYPE_NORMAL (1) is returned for every other row.
     */
    private val TYPE_NORMAL = 1
    private var TYPE_HEADER = 0
    private var mHeaderView: View?=null //头布局view为null说明没有头布局，不为null说明有
    private val mHeaderViews = ArrayList<View>()

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {

        if (holder is PerfectHolder) {

            // With a header, adapter position 3 maps to mDatas[2]. Without one, the index is used
            // unchanged. Only PerfectHolder rows reach this point, never the header.
            val bean = if (mHeaderView != null) {
                mDatas[position -1]
            } else
                mDatas[position]

            // The more button shows only when the category has over 8 goods, since
            // PerfectGoodsAdapter shows at most 8. A null list, or 8 or fewer goods, hides it.
            if (bean.goods!=null) {
                if (bean.goods.size> 8)
                {
                    holder.type_more.visibility= View.VISIBLE

                }else{
                    holder.type_more.visibility= View.GONE
                }
            }else{
                holder.type_more.visibility= View.GONE
            }
            holder.type_name.text=bean.gcName

            // The listener is set again on every bind, so a recycled holder opens the category it
            // currently shows, passing fixed extras orderby 3 and signtype 1.
            holder.type_more.setOnClickListener {
                val intent =Intent(mContext,CategoryDetailActivity::class.java)
                intent.putExtra("name",bean.gcName)
                intent.putExtra("gc_id",bean.gcId)
                intent.putExtra("orderby",3)
                intent.putExtra("signtype",1)
                mContext.startActivity(intent)
            }

            // A new nested adapter is made on each bind, and a null goods list becomes an empty
            // one.
            val adapter=PerfectGoodsAdapter(mContext,bean.goods ?: ArrayList())

            if (holder.type_recycle!=null)
            holder.type_recycle.layoutManager= GridLayoutManager(mContext,2)

            val params=holder.type_recycle?.layoutParams

            // The nested grid's width is taken from the base class's width field.
            params!!.width=width

            // Reused holders keep their decorations, so the 5-unit spacing is added only while the
            // grid has none, which stops the gaps from growing on each rebind.
            if (holder.type_recycle.itemDecorationCount == 0)
            holder.type_recycle.addItemDecoration(SpaceItemDecoration(5))

            holder.type_recycle?.layoutParams=params

            holder.type_recycle?.adapter=adapter
        }
    }

    /**
     * Reports an insert at position 0, so existing rows shift down by one without a full rebind.
     */
    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        mHeaderViews.add(headerView)
        notifyItemInserted(0)
    }

    fun isHeader(position: Int): Boolean {
        // True only for position 0, and only once a header view is set.
        return mHeaderView != null && position == 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (mHeaderView == null) {
            TYPE_NORMAL
        } else {
            if (position == 0) {
                TYPE_HEADER
            } else {
                TYPE_NORMAL
            }
        }
    }

    /**
     * For a GridLayoutManager, the header spans all columns and each data row takes one column.
     * Other layout managers are left as they are.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        when (manager) {
            is GridLayoutManager -> {
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (isHeader(position)) manager.spanCount else 1
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mHeaderView == null) {
            super.getItemCount()
        } else {
            super.getItemCount() + 1
        }
    }

    /**
     * viewType comes from getItemViewType, so TYPE_HEADER only arrives while a header exists. The
     * same header view instance is wrapped each time.
     */
    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {


        return if (mHeaderView != null && viewType == TYPE_HEADER) {
            HeaderHolder(mHeaderView!!)
        } else {

            val view = mInflater.inflate(R.layout.item_perfect, null, false)

            PerfectHolder(view)
        }

    }

    override fun setClickListener(clickListener: ClickListener?) {

    }



}
