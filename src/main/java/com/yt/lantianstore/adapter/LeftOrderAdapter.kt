/*
 * Shows category names as a list of rows from order_left_item, highlighting every bean whose
 * isClicked is set. Each LeftOrderHolder gets this adapter, so taps reach onItemClick, which
 * forwards them to the ClickListener registered through setClickListener. The highlight changes
 * only when the beans' flags change and the rows are bound again.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.CategoryListBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener

class LeftOrderAdapter(val context: Activity, val data: List<CategoryListBean>) : BaseRecyclerAdapter<CategoryListBean>(context, data), ItemClickListener {

    override fun onItemLongClick(view: View?, position: Int) {

    }

    private var clickListener: ClickListener? = null


    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    override fun onItemClick(view: View?, position: Int) {
        if (clickListener != null) {
            // Passes -1 with the position, and nothing happens while no listener is registered.
            if (clickListener != null) clickListener?.clicklisnter(-1, position)
        }
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is LeftOrderHolder) {
            val bean = mDatas[position]
            // Both branches set all four views, so a recycled holder never keeps the look of the
            // other state.
            if (bean.isClicked) {
                holder.viewline.visibility = View.VISIBLE
                holder.text_name.setTextColor(context.resources.getColor(R.color.light_blue))
                holder.layout.setBackgroundColor(context.resources.getColor(R.color.normal_back))
                holder.viewlightline.visibility = View.GONE
            } else {
                holder.viewline.visibility = View.GONE
                holder.viewlightline.visibility = View.VISIBLE
                holder.text_name.setTextColor(context.resources.getColor(R.color.c2))
                holder.layout.setBackgroundColor(context.resources.getColor(R.color.white))
            }

            holder.text_name.text = bean.className
        }


    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // The !! throws if mInflater is null.
        return LeftOrderHolder(mInflater?.inflate(R.layout.order_left_item, parent, false)!!, this)

    }
}
