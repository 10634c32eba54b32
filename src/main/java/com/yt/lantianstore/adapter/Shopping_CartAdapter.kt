/*
 * Lists cart groups, each drawn by a ShoppingCart_Holder whose nested RecyclerView gets its own
 * Shopping_Adapter over the group's goods. On every bind it takes the ordinary list if present,
 * else lyk, attaches a new vertical layout manager and nested adapter, and passes its
 * CartClickListener down so item events from every group reach one listener. creategoods then
 * labels the group by which list was used.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.Shopping_CartBean
import com.yt.lantianstore.listener.CartClickListener
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener

class Shopping_CartAdapter(context: Activity, data: List<Shopping_CartBean>) : BaseRecyclerAdapter<Shopping_CartBean>(context, data), ItemClickListener {
    private var cartClickListener: CartClickListener<Any>? = null
    private var clickListener: ClickListener? = null
    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Set this before the list binds, because nested adapters created earlier keep the value they
     * were given.
     */
    fun setCartClickListener(cartClickListener: CartClickListener<Any>?) {
        this.cartClickListener = cartClickListener
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        // 判断是否是自定义的ViewHolder
        if (holder is ShoppingCart_Holder) {

            val bean = mDatas[position]
            // ordinary wins whenever it is non-null, so lyk is shown only for beans with no
            // ordinary list.
            if (bean.ordinary!=null&&bean.ordinary.size>=0) {
                val manager = LinearLayoutManager(mContext)
                manager.orientation = LinearLayoutManager.VERTICAL
                holder.recycle_shop.layoutManager=manager
                val adapter = Shopping_Adapter(mContext, bean.ordinary)
                adapter.setCartClickListener (cartClickListener)
                holder.recycle_shop.adapter = adapter
                // For example, an ordinary list of 3 goods shows 3 nested rows and calls
                // creategoods with type 0, while a null ordinary and a lyk list of 2 give type 1.
                if (bean.ordinary.size>0){
                    creategoods(holder,0)
                }

            }else if(bean.lyk!=null&&bean.lyk.size>=0){
                val manager = LinearLayoutManager(mContext)
                manager.orientation = LinearLayoutManager.VERTICAL
                holder.recycle_shop.layoutManager=manager
                val adapter = Shopping_Adapter(mContext, bean.lyk)
                adapter.setCartClickListener (cartClickListener)
                holder.recycle_shop.adapter = adapter
                if (bean.lyk.size>0){
                    creategoods(holder,1)
                }
            }
        }
    }
    /**
     * Type 0 selects the first label and any other value the second.
     */
    fun creategoods(shoppingCart_Holder: ShoppingCart_Holder, type: Int){
        if (type==0){
            shoppingCart_Holder.shopping_carttype.text="普通购物车"
        }else{
            shoppingCart_Holder.shopping_carttype.text="粮油卡购物车"
        }

    }
    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // 引入布局
        val view = mInflater.inflate(R.layout.shopping_cart_itemshop, null, false)
        // The adapter itself is the row listener, and its onItemClick does nothing, so taps on a
        // group row have no effect here.
        return ShoppingCart_Holder(view, this)
    }
    override fun onItemClick(view: View?, position: Int) {}

    override fun onItemLongClick(view: View?, position: Int) {
        TODO("not implemented")
    }


}
