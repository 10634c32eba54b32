/*
 * Holds the views of one order row and turns taps on the whole row into item clicks. The
 * constructor looks up each child view once by id, so binding code can fill them without searching
 * again. It also registers the holder as the row's click and long-click handler. A tap passes the
 * tapped view and the row's current layout position to the listener given at construction.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.listener.ItemClickListener

class OrderHolder(itemView: View, var listener: ItemClickListener):BaseRecyclerViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {

    var store_name:TextView
    var order_type:TextView     //订单状态
    var goods_allprice:TextView //总价
    var goods_allnum:TextView   //商品总数

    var text_complaint:TextView    //投诉
    var text_praise:TextView
    var text_link:TextView         //联系客服
    var text_ordercancel:TextView
    var text_pay:TextView          //支付

    var layout_goods:LinearLayout  //商品列表布局

    init {
        this.store_name = itemView .findViewById(R.id.orderitem_shopname)
        this.order_type = itemView.findViewById(R.id.order_type)
        this.goods_allprice = itemView.findViewById(R.id.goods_allprice)
        this.goods_allnum = itemView.findViewById(R.id.goods_allnum)
        this.text_complaint = itemView.findViewById(R.id.order_itemcomplaint)
        this.text_praise = itemView.findViewById(R.id.order_itempraise)
        this.text_link = itemView.findViewById(R.id.order_itemlink)
        this.text_ordercancel = itemView.findViewById(R.id.order_itemcancel)
        this.text_pay = itemView.findViewById(R.id.order_itempay)

        this.layout_goods = itemView.findViewById(R.id.order_itemgoods)

        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
        // Uses the layout position at tap time, so the index matches the row as it was last laid
        // out, even after items have moved.
        listener?.onItemClick(v,getLayoutPosition())
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning false leaves the long press unconsumed.
        return false
    }
}
