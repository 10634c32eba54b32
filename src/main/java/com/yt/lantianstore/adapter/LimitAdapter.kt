/*
 * Holds a list of ApplyPeopleBean rows for a RecyclerView, inflating each from
 * limit_recyclerview_item and caching its views in the nested ViewHolder. setData swaps the list,
 * context and id together and then asks the view to rebind every row. The list starts empty, so
 * nothing shows until it is replaced. A caller can register an onClickMyTextView callback that
 * takes an id and a status.
 */
package com.yt.lantianstore.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.yt.lantianstore.R
import com.yt.lantianstore.bean.greencard.ApplyPeopleBean

class LimitAdapter : RecyclerView.Adapter<LimitAdapter.ViewHolder>() {

    var context: Context? = null
    var list: List<ApplyPeopleBean> = emptyList()
    var id: Int = 0

    /**
     * All three values change together before notifyDataSetChanged, so rows bound afterwards see a
     * consistent set.
     */
    fun setData(list: List<ApplyPeopleBean>, context: Context, id: Int) {
        this.list = list
        this.context = context
        this.id = id
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.limit_recyclerview_item, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val bean = list[position]

    }

    override

    /**
     * Returns zero until setData or an assignment replaces the empty starting list.
     */
    fun getItemCount(): Int {
        return list.size
    }

    /**
     * Registered through setOnClickMyTextView.
     */
    var onClick: onClickMyTextView? = null

    interface onClickMyTextView {
        fun myTextViewClick(id: Int, status: Int)
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick
    }


    /**
     * Each view is looked up once per holder. Since the fields are non-null, every id must exist
     * in limit_recyclerview_item or creation throws.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var img_good: SimpleDraweeView = itemView.findViewById(R.id.img_good_photo)
        var text_name: TextView = itemView.findViewById(R.id.text_name)
        var text_price: TextView = itemView.findViewById(R.id.text_price)
        var text_progress: TextView = itemView.findViewById(R.id.text_progress)
        var text_right_off: TextView = itemView.findViewById(R.id.text_right_off)
        var progressbar2: ProgressBar = itemView.findViewById(R.id.progressbar2)

    }
}
