/*
 * Inflates frament_limit_recyclerview_item rows for a list of ApplyPeopleBean, one row per
 * element. setData swaps in a new list along with a Context and an id, then triggers a full
 * refresh. Until then the list is empty and no rows exist. A listener for text clicks can be
 * stored through setOnClickMyTextView.
 */
package com.yt.lantianstore.adapter.makeup

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.yt.lantianstore.R
import com.yt.lantianstore.bean.greencard.ApplyPeopleBean

class FramentLimitAdapter : RecyclerView.Adapter<FramentLimitAdapter.ViewHolder>() {
    var list: List<ApplyPeopleBean> = emptyList()
    var context: Context? = null
    var onClick: onClickMyTextView? = null
    var id = 0
    /**
     * Replaces the whole list instead of merging, so callers pass the complete set each time.
     */
    fun setData(list: List<ApplyPeopleBean>, context: Context, id: Int) {
        this.list = list
        this.context = context
        this.id = id
        notifyDataSetChanged()
    }

    /**
     * Inflating with the parent's context lets rows be created even before setData stores a
     * context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.frament_limit_recyclerview_item,
            parent, false
        )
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
        var text_good_num: TextView
        var text_right_off: TextView
        var follow_people_num: TextView
        var before_price: TextView

        /**
         * All seven views are looked up once per holder, so rebinding a recycled row needs no
         * further findViewById calls.
         */
        init {
            img_good = itemView.findViewById(R.id.img_good_photo)
            text_name = itemView.findViewById(R.id.text_name)
            text_price = itemView.findViewById(R.id.text_price)
            text_good_num = itemView.findViewById(R.id.text_good_num)
            text_right_off = itemView.findViewById(R.id.text_right_off)
            follow_people_num = itemView.findViewById(R.id.follow_people_num)
            before_price = itemView.findViewById(R.id.before_price)
        }
    }

    interface onClickMyTextView {
        fun myTextViewClick(id: Int, status: Int)
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick
    }
}
