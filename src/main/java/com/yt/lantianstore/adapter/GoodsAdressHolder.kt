/*
 * Binds one delivery-address row: it looks up the name, phone, address, default-flag, edit and
 * delete views once at construction and reports taps on the whole row to the ItemClickListener
 * with the row's layout position. Long presses are not consumed.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class GoodsAdressHolder : BaseRecyclerViewHolder, View.OnClickListener, View.OnLongClickListener {


    //获取谁收货
    var getgoods_username: TextView
    //收货人手机号
    var getgoods_phone: TextView
    //收货地址
    var getgoods_address: TextView

    //是否是默认地址
    var goodsaddress_itemdefaultaddress: TextView

    //编辑地址
    var goodsaddress_itemedit: TextView

    //删除地址
    var goodsaddress_itemdelete: TextView

    var listener: ItemClickListener

    constructor(itemview: View, listener: ItemClickListener) : super(itemview) {

        getgoods_username = itemview.findViewById(R.id.getgoods_username)
        getgoods_phone = itemview.findViewById(R.id.getgoods_phone)
        getgoods_address = itemview.findViewById(R.id.getgoods_address)
        goodsaddress_itemdefaultaddress = itemview.findViewById(R.id.goodsaddress_itemdefaultaddress)
        goodsaddress_itemedit = itemview.findViewById(R.id.goodsaddress_itemedit)
        goodsaddress_itemdelete = itemview.findViewById(R.id.goodsaddress_itemdelete)

        this.listener = listener
        // Only the row itself is wired here; the edit and delete views get no listeners in this
        // holder.
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)


    }

    override fun onClick(v: View?) {
        // Passes the row's index from the latest layout pass alongside the tapped view.
        listener?.onItemClick(v, layoutPosition)

    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

}
