/*
 * Shows a list of HomeTenDataListBean.DataDTO goods as cards, each with a name, a ¥-prefixed price
 * and a rounded-corner image loaded through Glide. setData replaces the list and stores the
 * Activity. It must run before binding, because onBindViewHolder reads the screen width through
 * that Activity and passes it to Glide with !!. addData appends to whichever list setData last
 * stored, so the caller's list object changes too. Card and image sizes are recomputed from the
 * display width on every bind, and tapping a card opens the goods detail screen through UiHelper.
 */
package com.yt.lantianstore.adapter.hometenadapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerAdapter
import com.yt.lantianstore.bean.hometen.HomeTenDataListBean
import com.yt.lantianstore.glide.CornerTransform
import com.yt.lantianstore.util.Tools
import com.yt.lantianstore.util.UiHelper

class InexpensiveListAdapter : RecyclerView.Adapter<InexpensiveListAdapter.ViewHolder>() {
    /**
     * Starts empty rather than null, so getItemCount returns 0 before setData runs.
     */
    var list: MutableList<HomeTenDataListBean.DataDTO>? = mutableListOf()
    var context: Activity? = null
     var width = 0
    var transformation: CornerTransform? = null
    var onClick: onClickMyTextView? =null

    fun setData(list: MutableList<HomeTenDataListBean.DataDTO>, context: Activity) {
        this.list = list
        this.context = context
        notifyDataSetChanged()
    }

    /**
     * Appends in place, then refreshes every row; if the list is null, the safe call skips the
     * append.
     */
    fun addData(list: List<HomeTenDataListBean.DataDTO>) {
        this.list?.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_inexpensive_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wm: WindowManager = Tools.getwindows(context)
        val display = wm.defaultDisplay
         width = display.width
        val radii: Float = BaseRecyclerAdapter.dip2px(context, 8f).toFloat()
        // A new CornerTransform with an 8dp radius is built on each bind and kept in the field for
        // the Glide call below.
        transformation = CornerTransform(context, radii)
        transformation?.setExceptCorner(false,false,true,true)
        val item = list?.get(position)
        holder.good_name.text = item?.goods_name
        holder.good_price.text = "¥" + item?.show_price
        Glide.with(context!!).load(item?.goods_imageUrl).skipMemoryCache(false)
            .transform(transformation!!).into(holder.good_img)
        // Image and item sizes are derived from half the screen width
        val params=holder.good_img.layoutParams as LinearLayout.LayoutParams
        // Example: with a 1080px display and 50dp converting to 150px, the image is (1080-150)/2 =
        // 465px wide and 465*0.979 ≈ 455px tall.
        params.width=((width-BaseRecyclerAdapter.dip2px(context,50f))/2.0).toInt()
        params.height=(params.width*0.9791666666666666).toInt()
        // The card subtracts a 12dp margin instead: if that is 36px, the width is (1080-36)/2 =
        // 522 and the height is 522*1.44375 ≈ 753.
        holder.layout_Linear.layoutParams.width=((width-BaseRecyclerAdapter.dip2px(context,12f))/2.0).toInt()
        holder.layout_Linear.layoutParams.height=(holder.layout_Linear.layoutParams.width*1.44375).toInt()
        holder.good_img.layoutParams=params
        // The listener captures this position's item; a null id is passed as the text "null".
        holder.itemView.setOnClickListener { UiHelper.showgoodsdetail(context,item?.id.toString(),item?.goods_imageUrl,item?.show_price) }


    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var good_img: ImageView = itemView.findViewById(R.id.good_img)
        var good_name: TextView = itemView.findViewById(R.id.good_name)
        var good_price: TextView = itemView.findViewById(R.id.good_price)
        var img_shoppingcart: ImageView = itemView.findViewById(R.id.img_shoppingcart)
        var layout_Linear: LinearLayout = itemView.findViewById(R.id.shoplistitem_layout)

    }

    interface onClickMyTextView {
        fun myTextViewClick(id: Int, status: Int)
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {

        this.onClick = onClick
    }
}
