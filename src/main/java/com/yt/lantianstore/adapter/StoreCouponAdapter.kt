/*
 * Lists coupons in the item_dialogdiscount layout, with one row per CouponBean at the same
 * position and no header offset. Binding fills the amount and usage-threshold text and hides the
 * other views in the row.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.CouponBean
import com.yt.lantianstore.listener.ClickListener

class StoreCouponAdapter(context: Activity, list: List<CouponBean>) : BaseRecyclerAdapter<CouponBean>(context, list) {

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.item_dialogdiscount, null, false)
        return StoreCouponHolder(view)
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        val bean = mDatas[position]
        holder as StoreCouponHolder
        holder.text_orno.visibility = View.GONE
        // The amount is shown after the R.string.dollar string.
        holder.text_money.text = mContext.resources.getString(R.string.dollar) + "" + bean!!.couponAmount
        // coupon_order_amount is compared as a string: exactly "0" shows 代金券, while another value
        // such as "100" shows 满100可用. A value like "0.00" does not match "0".
        holder.text_allmoney.text =  if (bean!!.coupon_order_amount == "0") "代金券" else "满" + bean!!.coupon_order_amount + "可用"
        holder.text_allmoneyminus.visibility = View.GONE
        holder.text_title.visibility = View.GONE
        holder.text_time.text = bean!!.couponBeginTime + "-" + bean!!.couponEndTime
        holder.text_time.visibility = View.GONE
        holder.text_area.visibility = View.GONE
    }

    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }
}
