/*
 * Inflates limitdetailbanner_item views for a list of ApplyPeopleBean, each sized to a fixed share
 * of the screen width. setData stores the list, a Context and an id, then refreshes. It must run
 * before any holder is created, because onCreateViewHolder inflates with the stored context and
 * dereferences it with !!. Holders cache their six views when constructed, and a click listener
 * can be stored through setOnClickMyTextView.
 */
package com.yt.lantianstore.adapter.makeup

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.yt.lantianstore.R
import com.yt.lantianstore.bean.greencard.ApplyPeopleBean

class LimitDetailBannerAdapter : RecyclerView.Adapter<LimitDetailBannerAdapter.ViewHolder>() {
    var list: List<ApplyPeopleBean> = emptyList()
    var context: Context? = null
    var onClick: onClickMyTextView? = null
    var id = 0
    fun setData(list: List<ApplyPeopleBean>, context: Context, id: Int) {
        this.list = list
        this.context = context
        this.id = id
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.limitdetailbanner_item, parent, false

        )
        // New LinearLayout params replace the ones the inflater attached; the height stays
        // wrap_content, so the content decides it.
        val  params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Each banner item takes 80% of the screen width
        params.width = (context!!.resources.displayMetrics.widthPixels *0.8).toInt()

        view.layoutParams = params
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img_good: SimpleDraweeView
        var text_name: TextView
        var text_price: TextView
        var text_progress: TextView
        var text_right_off: TextView
        var progressbar2: ProgressBar

        /**
         * Each view is found once here, so later binds can reuse it without searching the
         * hierarchy.
         */
        init {
            img_good = itemView.findViewById(R.id.img_good_photo)
            text_price = itemView.findViewById(R.id.text_price)
            text_name = itemView.findViewById(R.id.text_name)
            text_progress = itemView.findViewById(R.id.text_progress)
            text_right_off = itemView.findViewById(R.id.text_right_off)
            progressbar2 = itemView.findViewById(R.id.progressbar2)
        }
    }

    interface onClickMyTextView {
        fun myTextViewClick(id: Int, status: Int)
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick
    }
}
