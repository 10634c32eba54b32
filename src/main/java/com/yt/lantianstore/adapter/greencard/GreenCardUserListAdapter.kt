/*
 * Lists green-card users. Each row shows the user's name, cumulative consumption count and amount,
 * plus one of two clickable state labels chosen by capacity. setData replaces the list and redraws
 * everything, and onBindViewHolder sets visibility, text and click listeners for the bound row.
 * Clicks go to the listener from setOnClickMyTextView as (position, status), where status is 1 for
 * text_state and 2 for text_state1. When no listener is set, clicks do nothing.
 */
package com.yt.lantianstore.adapter.greencard

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.bean.greencard.GcUserListBean

class GreenCardUserListAdapter : RecyclerView.Adapter<GreenCardUserListAdapter.ViewHolder>() {
    var list = listOf<GcUserListBean.DataDTO.GreenCardListDTO>()
    var context: Context? = null
    fun setData(list: List<GcUserListBean.DataDTO.GreenCardListDTO>, context: Context) {
        this.list = list
        this.context = context
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_greencarduserlist_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        // capacity 0 shows the plain state, 1 the flagged one
        when (bean.capacity) {
            0 -> {
                holder.view_flag.visibility=View.GONE
                holder.img_king_flag.visibility=View.GONE
                holder.text_state.visibility=View.VISIBLE
                holder.text_state1.visibility=View.GONE
            }
            1 -> {
                holder.view_flag.visibility=View.VISIBLE
                holder.img_king_flag.visibility=View.VISIBLE
                holder.text_state.visibility=View.GONE
                holder.text_state1.visibility=View.VISIBLE
            }
            else -> {}
        }
        holder.text_name.text=bean.username
        // Builds the label by concatenation, so consumeNum 5 shows as "累计消费次数5次".
        holder.text_num.text="累计消费次数"+bean.consumeNum+"次"
        holder.text_money.text="累计消费金额"+bean.consumeAmount+"元"

        // Listeners are attached again on every bind, which replaces those left from the holder's
        // previous item.
        holder.text_state.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (onClick != null) {
                    // The position captured at bind time is passed as the id argument.
                    onClick!!.myTextViewClick(position, 1)
                }
            }
        })

        holder.text_state1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (onClick != null) {
                    onClick!!.myTextViewClick(position, 2)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var text_state: TextView
        var text_state1: TextView
        var img_king_flag: ImageView
        var text_name: TextView
        var text_num: TextView
        var text_money: TextView

        var view_flag: View
        init {
            text_name = view.findViewById(R.id.text_name)
            text_state = view.findViewById(R.id.text_state)
            text_state1 = view.findViewById(R.id.text_state1)
            img_king_flag = view.findViewById(R.id.img_king_flag)
            text_num = view.findViewById(R.id.text_num)
            text_money = view.findViewById(R.id.text_money)
            view_flag = view.findViewById(R.id.view_flag)
        }
    }

    /**
     * Nullable. Each click handler checks it before calling.
     */
    var onClick: onClickMyTextView? = null

    interface onClickMyTextView {
        fun myTextViewClick(id: Int, status: Int)
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick
    }
}
