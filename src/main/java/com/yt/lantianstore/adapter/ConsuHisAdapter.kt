/*
 * Binds each RefundLogBean to an item_consuhis row: the time goes into a fixed TextView, and one
 * generated TextView describes the record using refund, return or exchange fields, in that order
 * of priority. Rows are recycled, so generated views from an earlier bind are found by their tag
 * and removed before the new one is added.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.RefundLogBean
import com.yt.lantianstore.listener.ClickListener

/**
 * 消费记录
 */
class ConsuHisAdapter(activity: Activity, list: List<RefundLogBean>) : BaseRecyclerAdapter<RefundLogBean>(activity, list) {

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is ConsuHisHolder) {
            val bean = mDatas[position]
            holder.user_time.text = bean.addTime
            // Walking from the last child down keeps the indices of children not yet visited valid
            // while removeViewAt shifts later ones. Without this removal a recycled row would also
            // show lines from earlier positions.
            for (i in holder.layout.childCount - 1 downTo 0) {
                if (holder.layout.getChildAt(i).tag == "consuhis_record") holder.layout.removeViewAt(i)
            }
            val textView = TextView(mContext)
            textView.tag = "consuhis_record"
            // The first non-null field wins, so a bean with both refund_log and return_info shows
            // only the refund text. If all three are null, the TextView is still added with no
            // text.
            if (bean.refund_log != null) {
                textView.text="原因:"+bean.refund_log+"\n"+"金额:"+bean.refund
            } else if (bean.return_info != null){
                textView.text="原因:"+bean.return_info+"\n"+"订单编号:"+bean.return_id
            }else if(bean.exchange_id != null){
                textView.text="原因:"+bean.exchange_ship_code+"\n"+"订单编号:"+bean.exchange_id
            }
            textView.textSize = 14f
            textView.setTextColor(mContext.resources.getColor(R.color.c1))
            holder.layout.addView(textView)
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.item_consuhis, null, false)
        return ConsuHisHolder(view)
    }

    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }
}
