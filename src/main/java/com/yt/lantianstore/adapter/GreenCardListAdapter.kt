/*
 * Shows a list of ApplyPeopleBean rows in one of two modes chosen by the adapter-wide id. setData
 * replaces the list, stores the context and mode, then redraws every row. onBindViewHolder shows
 * either the edit icon or the operation text, and clicks on either view go to the listener set by
 * setOnClickMyTextView.
 */
package com.yt.lantianstore.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.bean.greencard.ApplyPeopleBean

class GreenCardListAdapter : RecyclerView.Adapter<GreenCardListAdapter.ViewHolder>() {
    var list: List<ApplyPeopleBean> = listOf()
    var id = 0 //1 显示编辑按钮，其他显示操作文字
    /**
     * Null until setOnClickMyTextView is called. Until then the safe calls make clicks do nothing.
     */
    var onClick: onClickMyTextView? = null
    var context: Context? = null

    /**
     * The id applies to every row at once, and notifyDataSetChanged rebinds all rows so each one
     * picks up the new mode.
     */
    fun setData(list: List<ApplyPeopleBean>, context: Context,id:Int) {
        this.list = list;
        this.context = context;
        this.id = id
        notifyDataSetChanged();
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.activity_green_card_listitem, viewGroup, false);
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        var bean = list.get(position);
        // Both branches set both views because holders are recycled. Without the else, a reused
        // holder would keep the visibility from the earlier mode.
        if (id == 1) {
            viewHolder.img_name_edit.visibility = View.VISIBLE;
            viewHolder.text_operation.visibility = View.GONE;
        } else {
            viewHolder.img_name_edit.visibility = View.GONE;
            viewHolder.text_operation.visibility = View.VISIBLE;
        }
        // The listener is replaced on each bind, so it captures the current row's position. For
        // example, with id = 1 a click on row 2 calls myTextViewClick(2, 1); with id = 3 it calls
        // myTextViewClick(2, 0).
        viewHolder.text_operation.setOnClickListener {
            if (id == 1) {
                onClick?.myTextViewClick(position, 1)
            } else
                onClick?.myTextViewClick(position, 0)
        }
        viewHolder.img_name_edit.setOnClickListener {
            if (id == 1) {
                onClick?.myTextViewClick(position, 1)
            } else
                onClick?.myTextViewClick(position, 0)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var text_id: TextView = view.findViewById(R.id.text_id);
        var text_name: TextView = view.findViewById(R.id.text_name);
        var text_number: TextView = view.findViewById(R.id.text_number);
        var text_price: TextView = view.findViewById(R.id.text_price);
        var text_operation: TextView = view.findViewById(R.id.text_operation);

        //修改名字按钮
        var img_name_edit: ImageView = view.findViewById(R.id.img_name_edit);
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick;
    }

    interface onClickMyTextView {
        /**
         * The id argument receives the adapter position of the clicked row, not a field of the
         * bean.
         */
        fun myTextViewClick(id: Int, status: Int);
    }
}
