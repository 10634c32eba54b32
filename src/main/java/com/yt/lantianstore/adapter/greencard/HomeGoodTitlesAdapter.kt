/*
 * Draws a strip of title tabs. The selected tab gets the blue tag background and white text, and
 * the others get a near-transparent background and grey text. The selected index is kept in
 * mPosition, which starts at 0. A click does not change it; the click is only reported through
 * onClick with status 2. To move the highlight, the caller has to call setmPosition and then
 * refresh the adapter.
 */
package com.yt.lantianstore.adapter.greencard

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.yt.lantianstore.R

class HomeGoodTitlesAdapter : RecyclerView.Adapter<HomeGoodTitlesAdapter.ViewHolder>() {
    var list = listOf<String>()
    var context: Context? = null
    /**
     * Index of the highlighted tab. Only a row whose position equals this value is styled as
     * selected.
     */
    private var mPosition = 0
    var ischeck=true //默认选中第一个
    fun setData(list: List<String>, context: Context) {
        this.list = list
        this.context = context
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.homegoodstitle_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val name = list[position]
        // This runs before the mPosition check below, and that check sets the final style for
        // every row.
        if (position==0&&ischeck){
            holder.itemView.setBackgroundResource(R.drawable.blue_home_tag)
            holder.text_name.setTextColor(Color.parseColor("#FFFFFF"))
        }

        holder.text_name.text = name
        holder.text_name.setOnClickListener {
            // Clearing ischeck keeps this first-item branch from running on later binds.
            ischeck=false
            if (onClick != null) {
                onClick!!.myTextViewClick(position, 2)
            }
        }

        // The else branch resets the style explicitly, because a recycled holder may still carry
        // the highlighted background and text colour.
        if (position == mPosition) {
            holder.itemView.setBackgroundResource(R.drawable.blue_home_tag)
            holder.text_name.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#01000000"))
            holder.text_name.setTextColor(Color.parseColor("#666666"))
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun getmPosition(): Int {
        return mPosition
    }

    fun setmPosition(mPosition: Int) {
        this.mPosition = mPosition
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var text_name: TextView

        init {
            text_name = view.findViewById(R.id.text_name)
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
