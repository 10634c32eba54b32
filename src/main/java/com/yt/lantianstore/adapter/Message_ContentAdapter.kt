/*
 * Puts a headline list into rows of layout_messageitem, each showing a fixed prefix before the
 * title. The item count is effectively endless, and each bind folds the position back into the
 * list.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.ViewGroup

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.Title_Bean
import com.yt.lantianstore.listener.ClickListener

class Message_ContentAdapter constructor(context: Activity, list: List<Title_Bean>) : BaseRecyclerAdapter<Title_Bean>(context, list) {


    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is Message_ContentHolder) {
            // For example, with 3 headlines, position 7 gives 7 % 3 = 1, which is the second
            // headline.
            var realPosition = position % mDatas!!.size

            val bean: Title_Bean = mDatas!![realPosition]
            holder.text.text = "蓝天头条:" + bean.title_name
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.layout_messageitem, null, false)
        return Message_ContentHolder(view)
    }

    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }

    /**
     * When there are headlines, a near-endless count lets them scroll on and on. showViewHolder maps each position
     * back into mDatas.
     */
    override fun getItemCount(): Int {
        // A null list makes isEmpty() return null, which is not false, so both null and empty give
        // 0 and the modulo never divides by zero.
        return if (mDatas?.isEmpty() != false) 0 else Int.MAX_VALUE
    }


}
