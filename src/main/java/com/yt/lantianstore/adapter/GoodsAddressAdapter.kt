/*
 * Lists delivery addresses and reports actions to one ClickListener through codes: 0 for a tap on
 * the row, 1 for edit and 2 for delete, each sent with the item's position. The listener must be
 * set with setClickListener. Until then, every tap is dropped by the null-checked calls.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener

class GoodsAddressAdapter(context: Activity, list: List<Cart_addressBean>) : BaseRecyclerAdapter<Cart_addressBean>(context, list), ItemClickListener {
    override fun onItemLongClick(view: View?, position: Int) {

    }

    private var clickListener: ClickListener? = null
    /**
     * Row taps arrive through GoodsAdressHolder, which receives this adapter as its
     * ItemClickListener in createViewHoldeHolder.
     */
    override fun onItemClick(view: View?, position: Int) {
        clickListener?.clicklisnter(0, position)
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is GoodsAdressHolder) {
            val bean = mDatas[position]
            holder.getgoods_username.text = bean.trueName
            holder.getgoods_phone.text = bean.mobile
            holder.getgoods_address.text =  bean.area_info

            // Only the value 1 marks the default address with the green radio drawable. Any other
            // value shows the plain radio.
            if (bean.defaultAddress == 1) {
                holder.goodsaddress_itemdefaultaddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_radios_green, 0, 0, 0)
            } else {
                holder.goodsaddress_itemdefaultaddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_radio, 0, 0, 0)
            }
            // These listeners are set again on every bind and replace those from an earlier
            // position, so the captured position refers to the bean just shown.
            holder.goodsaddress_itemedit.setOnClickListener {
                clickListener?.clicklisnter(1, position)
            }
            holder.goodsaddress_itemdelete.setOnClickListener {
                clickListener?.clicklisnter(2, position)
            }
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val view = mInflater.inflate(R.layout.goodsaddress_item, null, false)
        return GoodsAdressHolder(view, this)
    }

    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

}
