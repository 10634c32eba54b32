/*
 * Shows the user's coupons with the item_dialogdiscount layout, one MycouponHolder per
 * MycouponBean. For each row it fills amount, description, name, validity dates and usage scope,
 * and picks backgrounds from the end time and the overdue and used flags.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.ViewGroup
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.MycouponBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.util.StringFormatUtil

class MycouponAdapter(context: Activity,  list: List<MycouponBean>) :
        BaseRecyclerAdapter<MycouponBean>(context,list) {
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if(holder is MycouponHolder){
            val bean=mDatas[position]
            holder.text_money.text=mContext.resources.getString(R.string.dollar) +bean.coupon_amount
            holder.text_allmoney.text=bean.coupon_desc
            holder.text_title.text=bean.coupon_name
            var bengain_time=StringFormatUtil.getString2Date(bean.coupon_end_time)
            // The row switches to the expired background once System.currentTimeMillis() passes
            // the value parsed from coupon_end_time.
            if(System.currentTimeMillis()>bengain_time)
                holder.layout_.setBackgroundResource(R.drawable.yhqno)
            else
                holder.layout_.setBackgroundResource(R.drawable.youhui_back)
            if(bean.overdue==1)//已经过期
                holder.coupon_type.setBackgroundResource(R.drawable.gq)
            // This check runs after the overdue one, so a coupon flagged both overdue and used
            // shows the used badge; with neither flag this code sets no badge.
            if(bean.status==1)//已经使用
                holder.coupon_type.setBackgroundResource(R.drawable.ysy)
            holder.text_time.text=bean.coupon_begin_time+"\n"+bean.coupon_end_time
            // coupon_type 1 limits the scope to store_name; any other value shows the
            // platform-wide text.
            if(bean.coupon_type==1){
                holder.text_area.text="使用范围:"+bean.store_name
            }else{
                holder.text_area.text="使用范围:全平台"
            }
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        var view=mInflater.inflate(R.layout.item_dialogdiscount,null,false)
        return MycouponHolder(view)
    }
    override fun setClickListener(clickListener: ClickListener?) {
        TODO("not implemented")
    }
}
