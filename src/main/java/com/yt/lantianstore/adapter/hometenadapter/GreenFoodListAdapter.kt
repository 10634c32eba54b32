/*
 * Shows goods in a RecyclerView with an image, name and price per HomeTenDataListBean.DataDTO, and
 * calls UiHelper.showgoodsdetail when a row is tapped. setData replaces the list and stores the
 * Activity that the tap handler passes on. addData appends more items to that same list and
 * redraws.
 */
package com.yt.lantianstore.adapter.hometenadapter

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.yt.lantianstore.R
import com.yt.lantianstore.bean.hometen.HomeTenDataListBean
import com.yt.lantianstore.util.UiHelper

class GreenFoodListAdapter : RecyclerView.Adapter<GreenFoodListAdapter.ViewHolder>() {

    var context: Activity? = null
    var onClick: onClickMyTextView? = null
    /**
     * Starts as an empty list, so addData and getItemCount work before setData.
     */
    var list: MutableList<HomeTenDataListBean.DataDTO>? = ArrayList()

    /**
     * @param list 初始化列表数据
     * @ function 该方法用于初始化RecyclerView的数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: MutableList<HomeTenDataListBean.DataDTO>, context: Activity) {
        // Keeps the caller's list object itself, so later addData calls grow the list the caller
        // holds.
        this.list = list
        this.context = context
        notifyDataSetChanged()
    }


    /**
     * 追加数据并更新列表
     *
     * @param list 需要显示的数据集
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<HomeTenDataListBean.DataDTO>) {
        // Appends after the current items. If setData was given [A, B], addData([C]) leaves [A, B,
        // C] and getItemCount returns 3.
        this.list?.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.activity_greenfoodlist_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list1 = list
        val dto: HomeTenDataListBean.DataDTO? = list1?.get(position)
        holder.good_name.text = dto?.goods_name
        // Prefixes a yen sign, so a show_price of 12.50 is shown as ¥12.50.
        holder.good_price.text = "¥" + dto?.show_price
        // The image URL is parsed into a Uri, which the Fresco SimpleDraweeView then loads.
        val uri = Uri.parse(dto?.goods_imageUrl)
        holder.good_img.setImageURI(uri)
        val item = dto
        // The tap passes the Activity from setData, the item's id as a string, its image URL and
        // its price.
        holder.itemView.setOnClickListener {
            UiHelper.showgoodsdetail(
                context,
                item?.id.toString(),
                item?.goods_imageUrl,
                item?.show_price
            )
        }
    }

    override fun getItemCount(): Int {
        return list!!.size
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var good_img: SimpleDraweeView = view.findViewById(R.id.good_img)
        var good_name: TextView = view.findViewById(R.id.good_name)
        var good_table: TextView = view.findViewById(R.id.good_table)
        var good_price: TextView = view.findViewById(R.id.good_price)
        var good_buy: TextView = view.findViewById(R.id.good_buy)

    }


    interface onClickMyTextView {
        fun myTextViewClick(id: Int, status: Int)
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick
    }


}
