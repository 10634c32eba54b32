/*
 * Binds shopping-cart entries (CartBean) to RecyclerView rows and turns taps into callbacks.
 * createViewHoldeHolder passes the adapter itself to Shopping_GoodsHolder as its
 * ItemClickListener, so a tap on a whole row returns to onItemClick, which opens the goods detail
 * page. showViewHolder fills each row and wires three controls: minus and add report to the cart
 * listener, and the check box flips the entry's isIsedit flag, then reports to the click listener.
 * Taps report nothing until the owner sets the matching listener.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.CartBean
import com.yt.lantianstore.listener.CartClickListener
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener
import com.yt.lantianstore.util.UiHelper

class Shopping_GoodsAdapter(context: Activity, data: List<CartBean>) :
    BaseRecyclerAdapter<CartBean>(context, data), ItemClickListener {
    /**
     * Receives check-box changes as (1 for now checked or 0 for now unchecked, row position).
     */
    private var clickListener: ClickListener? = null
    /**
     * Receives quantity taps as (0 for minus or 1 for add, the bound CartBean, row position).
     */
    private var cartClickListener:CartClickListener<Any>?=null
    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    override fun onItemClick(view: View?, position: Int) {
        val goodsBean = mDatas?.get(position)
        // Requires a non-null entry, goods and goods id; any null throws here.
        val id = goodsBean!!.goods!!.id!!
        // the detail page expects the goods id without its last character
        UiHelper.showgoodsdetail(mContext,id.take(id.length - 1),goodsBean.goodsUrl,goodsBean.price)
    }

    override fun onItemLongClick(view: View?, position: Int) {}
    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is Shopping_GoodsHolder) {
            val goodsBean = mDatas?.get(position)
            // The drawable comes from the stored isIsedit flag on every bind, so a recycled view
            // shows its new entry's check state, not the old one's.
            if (goodsBean!!.isIsedit) {
                holder?.goods_check?.setBackgroundResource(com.yt.lantianstore.R.drawable.check_radios_green);

            } else {
                holder?.goods_check?.setBackgroundResource(com.yt.lantianstore.R.drawable.check_radio);

            }
            Glide.with(mContext).load(goodsBean?.goodsUrl).skipMemoryCache(false).into(holder?.goods_pic!!)
            holder?.goods_specinfo?.setText(goodsBean.spec_info)
            holder?.goods_price?.setText(mContext.resources.getString(com.yt.lantianstore.R.string.dollar) + goodsBean.price)
            holder?.goods_origprice?.setText(mContext.resources.getString(com.yt.lantianstore.R.string.dollar) + goodsBean.orig_price)
            // Assigning flags replaces the paint's existing flags with only strike-through and
            // anti-aliasing, which crosses out the original price.
            holder?.goods_origprice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            holder?.edittext?.setText(goodsBean.count)
            // These listeners are replaced on each bind, so they capture the entry and position of
            // the latest bind.
            holder?.minus?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                        if (cartClickListener!=null){
                            cartClickListener?.clicklisnter(0,goodsBean,position)
                        }
                }

            })

            holder?.add?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                        if (cartClickListener!=null){
                            cartClickListener?.clicklisnter(1,goodsBean,position)
                        }
                }

            })
            // The check state lives in the CartBean, not the view. Toggling it and redrawing
            // before notifying keeps the row and the data in step.
            holder.goods_check?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (goodsBean.isIsedit) {
                        goodsBean.isIsedit = false
                        holder.goods_check?.setBackgroundResource(com.yt.lantianstore.R.drawable.check_radio);
                        if (clickListener != null) {
                            clickListener?.clicklisnter(0, position)
                        }
                    } else {
                        goodsBean.isIsedit = true
                        holder.goods_check?.setBackgroundResource(com.yt.lantianstore.R.drawable.check_radios_green);
                        if (clickListener != null) {
                            clickListener?.clicklisnter(1, position)
                        }
                    }
                }
            })
            // The name is set only when goods is present; otherwise the row keeps the name its
            // recycled view last showed.
            if (goodsBean?.goods!=null){
                val goods = goodsBean?.goods
                holder.goods_name?.setText(goods?.goods_name)
            }
        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        val itemview = mInflater.inflate(com.yt.lantianstore.R.layout.shopping_cart_itemgoods, null, false)
        return Shopping_GoodsHolder(itemview, this)
    }

    /**
     * Until this is called, minus and add taps are ignored.
     */
    fun setCartClickListener(clickListener:CartClickListener<Any>?){
        this.cartClickListener = clickListener
    }
}
