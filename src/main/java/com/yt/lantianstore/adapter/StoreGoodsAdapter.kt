/*
 * Binds rows of a RecyclerView list of FollowInfoBean entries in one of two modes chosen by the
 * type string. With "0", each row shows a followed goods item: photo, name, current price,
 * struck-through original price, and delete and look buttons. With any other value, each row shows
 * a followed store: logo, name and a row of credit icons. Both modes share the storegoods_item
 * layout and StoreGoodsHolder, so each branch sets the visibility of the views it uses or hides.
 * Button taps go to the ClickListener given through setClickListener, with an action code and the
 * row position.
 */
package com.yt.lantianstore.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.base.BaseRecyclerViewHolder
import com.yt.lantianstore.bean.FollowInfoBean
import com.yt.lantianstore.listener.ClickListener

class StoreGoodsAdapter(
    context: Activity, list: List<FollowInfoBean>) : BaseRecyclerAdapter<FollowInfoBean>(context, list) {
    /**
     * Receives button taps; while it is null, taps do nothing.
     */
    private var clickListener: ClickListener? = null
    /**
     * Selects the row mode; the default empty string falls into the store branch, so goods rows
     * appear only after settype("0").
     */
    private var type = ""
    fun settype(type: String) {
        this.type = type
    }

    override fun showViewHolder(holder: BaseRecyclerViewHolder?, position: Int) {
        if (holder is StoreGoodsHolder) {
            val bean = mDatas!![position]
            if (type == "0") {
                // In goods mode, an entry without goods data is not bound at all.
                if (bean.goods != null) {
                    Glide.with(mContext).load(bean.goods?.getGoods_main_photo()?.path)
                            .skipMemoryCache(false)
                            .into(holder.goods_pic!!)
                    holder.goods_name.setText(bean.goods?.getGoods_name())
                    holder.goods_price.setText(mContext.getResources().getString(R.string.dollar) + bean.goods?.getGoods_current_price()+"")
                    holder.goods_unprice.setText(mContext.getResources().getString(R.string.dollar) + bean.goods?.getGoods_price()+"")
                    // setFlags replaces all paint flags, so anti-aliasing is set alongside the
                    // strike-through line.
                    holder.goods_unprice?.getPaint()?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                    holder.goods_look.setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(v: View) {}
                            })

                    // Action code 0 means delete and 1 means look; both carry the row position.
                    holder.goods_dele.setOnClickListener { if (clickListener != null) clickListener!!.clicklisnter(0, position) }
                    holder.goods_look.setOnClickListener { if (clickListener != null) clickListener!!.clicklisnter(1, position) }
                    // Visibilities are reset on every bind because the recycled holder may last
                    // have shown a store row, which hides these views.
                    holder.goods_dele.setVisibility(View.VISIBLE)
                    holder.goods_look.setVisibility(View.VISIBLE)
                    holder.goods_price.setVisibility(View.VISIBLE)
                    holder.goods_unprice.setVisibility(View.VISIBLE)
                    holder.store_del.setVisibility(View.INVISIBLE)
                    holder.goods_look.setVisibility(View.VISIBLE)


                }
            } else {
                if (bean.store != null) {
                    // INVISIBLE keeps the delete button's space in the layout, while GONE removes
                    // the look button and both prices entirely.
                    holder.goods_dele.setVisibility(View.INVISIBLE)
                    holder.goods_look.setVisibility(View.GONE)
                    holder.goods_price.setVisibility(View.GONE)
                    holder.goods_unprice.setVisibility(View.GONE)
                    holder.goods_look.setVisibility(View.GONE)
                    holder.goods_name.setText(bean.store!!.store_name as String)
                    Glide.with(mContext).load(bean.store?.store_logo?.path).skipMemoryCache(false).into(holder.goods_pic!!)
                    // The first character of storeCredit picks the icon kind and its length gives
                    // the icon count; it must hold at least one character or substring throws, and
                    // the cast fails when it is null.
                    val storeCredit = bean.store!!.storeCredit as String
                    val a = storeCredit.substring(0, 1)
                    // The loops run 0..imgCount inclusive, so a credit string like "25" gives
                    // length 2, imgCount 1 and two diamond icons.
                    val imgCount = storeCredit.length - 1
                    // Clears icons left from an earlier bind of this recycled holder before new
                    // ones are added.
                    holder.layout_img.removeAllViews()
                    // First characters 1, 2 and 3 map to the heart, diamond and hg drawables; any
                    // other character leaves the icon row empty.
                    if (a == "1") {
                        //一心
                        for (i in 0..imgCount) {
                            val imageView = ImageView(mContext)
                            imageView.setBackgroundResource(R.drawable.heart_img)
                            holder.layout_img.addView(imageView)
                        }

                    } else if (a == "2") {
                        for (i in 0..imgCount) {
                            val imageView = ImageView(mContext)
                            imageView.setBackgroundResource(R.drawable.diamond)
                            holder.layout_img.addView(imageView)
                        }

                    } else if (a == "3") {
                        for (i in 0..imgCount) {
                            val imageView = ImageView(mContext)
                            imageView.setBackgroundResource(R.drawable.hg)
                            holder.layout_img.addView(imageView)
                        }
                    }

                    // Store rows report only code 0, from the store delete button, with the row
                    // position.
                    holder.store_del.setOnClickListener { if (clickListener != null) clickListener!!.clicklisnter(0, position) }
                }


            }


        }
    }

    override fun createViewHoldeHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder {
        // Every view type gets the same layout and holder type, and viewType is not consulted.
        val view = mInflater.inflate(R.layout.storegoods_item, null, false)
        val holder = StoreGoodsHolder(view)
        return holder
    }

    override fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }
}
