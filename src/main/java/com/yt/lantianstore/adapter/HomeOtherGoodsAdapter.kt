/*
 * Lists another set of home goods as cards from shoplist_otheritem, capped at eight, with an
 * optional footer row after them. The footer exists only once setfooter has been called. Then
 * getItemCount adds one slot, getItemViewType marks every position past the content as
 * ITEM_TYPE_BOTTOM, and createViewHoldeHolder inflates layout_otherfooter for that type instead of
 * a card. Tapping a card opens goods detail through UiHelper, while tapping the footer starts
 * GoodsDetailActivity with gf_name and the data list. setisvisible decides at bind time whether
 * the goods price is shown.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.GoodsDetailActivity
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.HomeBean
import com.yt.lantianstore.glide.CornerTransform
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.ItemClickListener
import com.yt.lantianstore.util.UiHelper

import java.io.Serializable

class HomeOtherGoodsAdapter(val context: Activity, val data: List<HomeBean>) : BaseRecyclerAdapter<HomeBean>(context, data), ItemClickListener {
    override fun setClickListener(clickListener: ClickListener?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun onItemLongClick(view: View?, position: Int) {

    }

    /**
     * Only tested for null: the footer row itself is inflated from layout_otherfooter, not taken
     * from this View.
     */
    var bottom_view: View? = null
    val ITEM_TYPE_CONTENT = 1
    val ITEM_TYPE_BOTTOM = 2
    /**
     * Starts false and is unwrapped with !! in showViewHolder, so it must not be set to null.
     */
    var isvisible: Boolean? = false
    var gf_name: String? = null
    override fun onItemClick(view: View?, position: Int) {
        // Content holders receive this adapter when created; the footer handles its own clicks, so
        // position here is a content index.
        val bean = mDatas[position]
        UiHelper.showgoodsdetail(mContext, bean.goodsId.toString(),bean.imgPath,bean.goodsPrice)
    }

    fun setfooter(footer_view: View) {
        bottom_view = footer_view
    }

    fun setisvisible(isvisible: Boolean) {
        this.isvisible = isvisible
    }

    fun setgf_name(gf_name: String) {
        this.gf_name = gf_name
    }


    //   重写个方法，ceatViewHolder中返回特殊的holder,但所有的holdre都是BaseRecyclerViewHolder的子类，所以重写范型BaseRecyclerViewHolder
    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        if (viewType == ITEM_TYPE_BOTTOM) {
            val view = mInflater.inflate(R.layout.layout_otherfooter, parent, false)
            // The listener is attached once at creation but reads gf_name and mDatas at tap time,
            // so later setgf_name calls still take effect.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {

                    val intent = Intent(mContext, GoodsDetailActivity::class.java)
                    val bundle = Bundle()
                    Log.d("gf", gf_name)
                    intent.putExtra("gf_name", gf_name)
                    // The whole mDatas goes along, not only the eight shown, and the list must be
                    // Serializable or this cast throws.
                    bundle.putSerializable("homelist", mDatas as Serializable)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)

                }

            })
            return HomeOtherFootHolder(view)
        } else {
            val view = mInflater.inflate(R.layout.shoplist_otheritem, parent, false)
            return HomeOtherGoodsHolder(view, this)

        }
    }


    //重写该接口，如果有底部view，则加一
    override fun getItemCount(): Int {
        // With 12 items and a footer this returns 8 + 1 = 9; with 5 items it returns 6.
        if (bottom_view != null) {

            return getContentItemCount() + 1
        } else {
            // Without a footer the count comes from the base class and is not capped here.
            return super.getItemCount()
        }
    }

    //内容条目最多显示8个
    fun getContentItemCount(): Int {
        // With 12 items this gives 8; with 5 it gives 5.
        if (mDatas.size > 8) {
            return 8
        } else {
            return mDatas.size
        }
    }

    // 如果有底部view,且position不小于content的子条目数，则判断为当前item为底部view
    fun isBottomView(position: Int): Boolean {
        // Uses the same test as getItemViewType, so both agree on which slot is the footer.
        return bottom_view != null && (position >= getContentItemCount())
    }

    //如果当前position为底部特殊view，则viewTyoe = ITEM_TYPE_BOTTOM
    override fun getItemViewType(position: Int): Int {
        // With 12 items and a footer, positions 0–7 are content and position 8 is the footer.
        if (bottom_view != null && (position >= getContentItemCount())) {
            return ITEM_TYPE_BOTTOM
        }
        return ITEM_TYPE_CONTENT
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is HomeOtherGoodsHolder) {

            // Only content positions reach here, and they stay below the cap, so the index is
            // within mDatas.
            val bean = mDatas[position]

            val padding: Int = dip2px(context, 7f)
            transformation = CornerTransform(context, padding.toFloat())
            transformation.setExceptCorner(false, false, false, false)
            Glide.with(context).load(bean.imgPath).skipMemoryCache(false).transform(transformation).into(holder.img_pic)
            // If width is 1080, the card is 285 wide and 285 × 1.7857… = 508 tall.
            holder.layout_other.layoutParams.width = (width * 0.2638888888888889).toInt()
            holder.layout_other.layoutParams.height = (holder.layout_other.layoutParams.width * 1.7857142857142858).toInt()
            holder.text_goodsname.text = bean.goodsName
            holder.text_money.text = context.resources.getString(R.string.dollar) + bean.currentPrice
            // When false, text_area is neither filled nor made visible here and keeps its layout
            // visibility.
            if (isvisible!!) {
                holder.text_area.text = context.resources.getString(R.string.dollar) + bean.goodsPrice
                holder.text_area.visibility = View.VISIBLE

            }
            holder.text_area.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            if (holder is HomeOtherFootHolder) {


            }
        }
    }

}
