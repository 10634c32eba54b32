/*
 * Binds AllUserBean items into item_cardlist rows through CardListHolder. Row 0 shows a fixed
 * main-card label in place of the unbind action. Every other row shows the unbind text. Clicking
 * it reports action code 0 and the row position to the listener given through setClickListener.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.AllUserBean
import com.yt.lantianstore.listener.ClickListener

class CardListAdapter(activity: Activity, list: List<AllUserBean>) :
    BaseRecyclerAdapter<AllUserBean>(activity, list) {
    /**
     * Set through setClickListener. While it is null, taps on the unbind text do nothing.
     */
    private var clickListener: ClickListener? = null
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is CardListHolder) {
            val bean = mDatas[position]
            // The first item is shown as the main card, and its unbind text is hidden, so it
            // offers no unbind click.
            if (position == 0) {
                holder.text_matercard?.visibility = View.VISIBLE
                holder.text_operate?.visibility = View.GONE
            } else {
                holder.text_matercard?.visibility = View.GONE
                holder.text_operate?.visibility = View.VISIBLE
            }
            // The rank shown is 1-based: position 0 displays "1".
            holder.text_position?.text = (position+1).toString()
            holder.text_nickname?.text = bean?.trueName
            holder.text_confre?.text = bean?.total_num.toString()
            holder.text_conmoney?.text = bean?.total_fee.toString() + "元"
            holder.text_matercard?.text = "主卡"
            holder.text_operate?.text = "解除绑定"
            // A fresh listener is attached on each bind and captures that bind's position.
            holder.text_operate?.setOnClickListener(object :View.OnClickListener {
                override fun onClick(view: View?) {
                    if (clickListener != null) {
                        clickListener!!.clicklisnter(0,position)
                    }
                }

            })
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // The view is inflated with a null parent, so layout params on the item's root element are
        // not applied.
        val view = mInflater!!.inflate(R.layout.item_cardlist, null, false)
        return CardListHolder(view)
    }

    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }
}
