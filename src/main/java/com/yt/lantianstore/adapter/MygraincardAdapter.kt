/*
 * Shows a list of GrainCardBean records, one row each, with the record's logContent and addTime.
 * Rows are built as MygraincardHolder from item_graincard. Binding checks the holder type before
 * it reads the bean at the same position from mDatas.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.ViewGroup
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.GrainCardBean
import com.yt.lantianstore.listener.ClickListener

class MygraincardAdapter(context: Activity, list: List<GrainCardBean>) : BaseRecyclerAdapter<GrainCardBean>(context, list) {
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is MygraincardHolder) {
            val bean = mDatas[position]
            holder.text_name.text=bean.logContent
            holder.text_time.text=bean.addTime
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {

        // Inflating with a null parent means the root's XML layout params are not resolved against
        // the RecyclerView.
        val view = mInflater.inflate(R.layout.item_graincard, null, false)

        return MygraincardHolder(view)
    }

    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }

}
