/*
 * Lists applicant entries, showing each row's user name, card number, and either a refuse/agree
 * bar or a single status label. setData replaces the list and redraws everything.
 * setOnClickMyTextView registers the handler that gets the row position plus 1 for refuse or 2 for
 * agree. Status 0 shows the button bar. Statuses 1 to 4 and -1 hide the bar and show a label.
 */
package com.yt.lantianstore.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.bean.greencard.ApplyPeopleBean

class ApplyPeopleAdapter : RecyclerView.Adapter<ApplyPeopleAdapter.ViewHolder>() {
    /**
     * The empty default makes getItemCount return 0 until setData is called.
     */
    var list: List<ApplyPeopleBean.DataDTO> = emptyList()
    var context: Context? = null
    var onClick: onClickMyTextView? = null
    fun setData(list: List<ApplyPeopleBean.DataDTO>, context: Context) {
        this.list = list
        this.context = context
        // Every row is rebound on each call, with no per-item diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.activity_apply_people_item,
            parent, false
        )
        return ViewHolder(inflate)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dto: ApplyPeopleBean.DataDTO = list[position]
        holder.text_name.text = dto.userName
        // The prefix is joined with no separator: id 123 shows as 卡号123.
        holder.text_cardnum.text = "卡号" + dto.secondaryCardId
        // Statuses 1 and 2 (refused, passed) use the same numbers that the refuse and agree taps
        // send. A status outside 0 to 4 and -1 leaves both bars as the recycled row last had them.
        when (dto.status) {
            1 -> {
                holder.line_status1.visibility = View.GONE
                holder.line_status.visibility = View.VISIBLE
                holder.text_status.text = "已拒绝"
            }
            2 -> {
                holder.line_status1.visibility = View.GONE
                holder.line_status.visibility = View.VISIBLE
                holder.text_status.text = "已通过"

            }
            3 -> {
                holder.line_status1.visibility = View.GONE
                holder.line_status.visibility = View.VISIBLE
                holder.text_status.text = "已失效"
            }
            4 -> {
                holder.line_status1.visibility = View.GONE
                holder.line_status.visibility = View.VISIBLE
                holder.text_status.text = "已过期"
            }
            // text_status is not updated here, because its bar is hidden.
            0 -> {
                holder.line_status1.visibility = View.VISIBLE
                holder.line_status.visibility = View.GONE

            }
            -1 -> {
                holder.line_status1.visibility = View.GONE
                holder.line_status.visibility = View.VISIBLE
                holder.text_status.text = "已解绑"
            }
        }

        // Both listeners are replaced on every bind, whatever the status, so a recycled row
        // reports its current position. A null onClick makes the tap do nothing.
        holder.text_refuse.setOnClickListener {
            onClick?.myTextViewClick(position, 1)
        }

        holder.text_agree.setOnClickListener {
            onClick?.myTextViewClick(position, 2)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Looks up each view once per holder, so binding does not search the row again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var text_cardnum: TextView
        var text_name: TextView
        var line_status1: LinearLayout
        var text_refuse: TextView
        var text_agree: TextView
        var line_status: LinearLayout
        var text_status: TextView

        init {
            text_cardnum = view.findViewById(R.id.text_cardnum)
            text_name = view.findViewById(R.id.text_name)
            line_status1 = view.findViewById(R.id.line_status1)
            text_refuse = view.findViewById(R.id.text_refuse)
            text_agree = view.findViewById(R.id.text_agree)
            line_status = view.findViewById(R.id.line_status)
            text_status = view.findViewById(R.id.text_status)
        }
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick
    }

    /**
     * id is the adapter position at bind time. status is 1 for refuse and 2 for agree.
     */
    interface onClickMyTextView {
        fun myTextViewClick(id: Int, status: Int)
    }
}
