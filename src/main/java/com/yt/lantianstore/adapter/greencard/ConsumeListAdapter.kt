/*
 * Renders consumption records, one row per GcConsumeListBean.DataDTO, each with a product image,
 * name, item count, time and amount. setData replaces the whole list and refreshes every row.
 * onBindViewHolder then copies the record at the bound position into the holder's views. The image
 * is loaded by handing a parsed URI to a Fresco SimpleDraweeView.
 */
package com.yt.lantianstore.adapter.greencard

import android.content.Context
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.yt.lantianstore.R
import com.yt.lantianstore.bean.greencard.GcConsumeListBean

class ConsumeListAdapter : RecyclerView.Adapter<ConsumeListAdapter.ViewHolder>() {
    /**
     * Empty by default, so no rows show until setData is called.
     */
    var list = listOf<GcConsumeListBean.DataDTO>()
    var context: Context? = null
    fun setData(list: List<GcConsumeListBean.DataDTO>, context: Context) {
        this.list = list
        this.context = context
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_consumelist_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.good_name.text = bean.tradeName
        // The count is wrapped in fixed text, so number 3 shows as "共3件".
        holder.text_num.text = "共" + bean.number+"件"
        holder.text_time.text = bean.create_time
        // The amount gets a currency sign prefix and is otherwise shown as stored, with no
        // rounding or formatting.
        holder.text_money.text = "¥" + bean.money

        // The photo string is treated as a URI, and Fresco loads it into the drawee view.
        val uri = Uri.parse(bean.photo)
        holder.good_img.setImageURI(uri)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var good_img: SimpleDraweeView
        var good_name: TextView
        var text_num: TextView
        var text_money: TextView
        var text_time: TextView
        var see_order: TextView
        init {
            good_img = view.findViewById(R.id.good_img)
            good_name = view.findViewById(R.id.good_name)
            text_num = view.findViewById(R.id.text_num)
            text_time = view.findViewById(R.id.text_time)
            text_money = view.findViewById(R.id.text_money)
            see_order = view.findViewById(R.id.see_order)
        }
    }

    var onClick: onClickMyTextView? = null

    interface onClickMyTextView {
        fun myTextViewClick(id: Int, status: Int)
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick
    }
}
