/*
 * Shows invitation applications in a RecyclerView, one row per InvitationApplyBean.DataDTO with
 * name, card number, description and a status area. setData swaps in the list and stores the
 * context, then redraws every row. onBindViewHolder chooses one of two status layouts from the
 * item's status code. Refuse and agree taps go out through the onClickMyTextView listener with the
 * row position and an action code.
 */
package com.yt.lantianstore.adapter.greencard

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.bean.greencard.InvitationApplyBean

class InviteAdapter : RecyclerView.Adapter<InviteAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 before setData is called.
     */
    var list: List<InvitationApplyBean.DataDTO> = emptyList()
    var context: Context? = null
    /**
     * Stays null until setOnClickMyTextView is called; button taps before then do nothing.
     */
    var onClick: onClickMyTextView? = null

    /**
     * @param list 初始化列表数据
     * @ function 该方法用于初始化RecyclerView的数据
     */
    fun setData(list: List<InvitationApplyBean.DataDTO>, context: Context) {
        this.list= list
        this.context = context
        // Every row is redrawn, since the new list may differ from the old one in size and
        // content.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
                LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.activity_invite_list_item, viewGroup, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dto = list[position]
        holder.text_name.text = dto.userName
        holder.text_card.text = "卡号："+dto.mainCard
        holder.text_message.text = dto.describe
        // Status 0 shows line_status1 and hides line_status. Codes -1, 1, 2, 3 and 4 do the
        // reverse and write their own label into text_status. Each branch sets both visibilities
        // because holders are reused across rows.
        when (dto.status) {
            -1 -> {
                holder.line_status1.visibility = View.GONE
                holder.line_status.visibility = View.VISIBLE
                holder.text_status.text = "已解绑"
            }
            0 -> {
                holder.line_status1.visibility = View.VISIBLE
                holder.line_status.visibility = View.GONE
            }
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
        }

        // The first argument is the position bound here, not an item id. The second is 1 for
        // refuse and 2 for agree.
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
     * Looks up every row view once when the holder is created, so binding only sets text and
     * visibility.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var text_name: TextView = view.findViewById(R.id.text_name)
        var text_message: TextView = view.findViewById(R.id.text_message)
        var text_refuse: TextView = view.findViewById(R.id.text_refuse)
        var text_agree: TextView = view.findViewById(R.id.text_agree)
        var line_status: LinearLayout = view.findViewById(R.id.line_status)
        var line_status1: LinearLayout = view.findViewById(R.id.line_status1)
        var text_status: TextView = view.findViewById(R.id.text_status)
        var text_card: TextView = view.findViewById(R.id.text_card)
    }


    /**
     * Implemented by the host to receive button taps. id is the row position and status is 1 for
     * refuse or 2 for agree.
     */
    interface onClickMyTextView {
        fun myTextViewClick(id: Int, status: Int)
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick
    }



}
