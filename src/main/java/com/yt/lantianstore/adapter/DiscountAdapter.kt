/*
 * Fills an item_discount row for each DiscountBean with the amount, the minimum-spend threshold,
 * the validity dates, the scope, and a background and badge that reflect expiry and use. The
 * background is chosen by comparing the current time with the parsed end time. The badge follows
 * the bean's overdue and status flags.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.DiscountBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.util.StringFormatUtil

//代金券
class DiscountAdapter(context: Activity, list: List<DiscountBean>) : BaseRecyclerAdapter<DiscountBean>(context, list) {

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is DisCountHolder) {
            val bean = mDatas[position]


            holder.text_money?.text = mContext.resources.getString(R.string.dollar) + bean.coupon_amount
            // A threshold of 0 or less means there is no minimum spend, so the generic label is
            // shown. For example, 50 shows "满", then the currency string, then 50.
            if (bean.coupon_order_amount > 0) {
                holder.text_usefulmoney?.text = "满" + mContext.resources.getString(R.string.dollar) + bean.coupon_order_amount
            } else {
                holder.text_usefulmoney?.text = "代金券"
            }

            // The end time string is parsed and compared with the current epoch milliseconds. Once
            // it has passed, the yhqno background replaces youhui_back.
            if (System.currentTimeMillis() > StringFormatUtil.getString2Date(bean.coupon_end_time)) {
                holder.layout_.setBackgroundResource(R.drawable.yhqno)
            } else {
                holder.layout_.setBackgroundResource(R.drawable.youhui_back)
            }

            holder.text_title?.text = bean.coupon_name
            holder.text_start?.text = bean.coupon_begin_time
            holder.text_end?.text = bean.coupon_end_time
            if (bean.overdue == 1) {
                holder.coupon_type.visibility = View.VISIBLE
                holder.coupon_type.setBackgroundResource(R.drawable.gq)
            } else {
                holder.coupon_type.visibility = View.GONE
            }
            // This check runs after the overdue check, so a used coupon shows the ysy badge even
            // when it is also overdue, replacing the gq image.
            if (bean.status == 1) {
                holder.coupon_type.visibility = View.VISIBLE
                holder.coupon_type.setBackgroundResource(R.drawable.ysy)
            }
            // A coupon_type of 1 limits the coupon to the store named by store_name. Any other
            // value is shown as platform-wide.
            val area = if (bean.coupon_type == 1) bean.store_name else "全平台"
            holder.text_area?.text = "使用范围:" + area
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.item_discount, null, false)
        return DisCountHolder(view)
    }

    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }
}
