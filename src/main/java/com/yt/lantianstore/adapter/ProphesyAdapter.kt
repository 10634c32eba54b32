/*
 * Holds a list of ApplyPeopleBean for a RecyclerView, inflating prophesy_recyclerview_item rows
 * whose five views are looked up once per holder. Data, context and an integer id arrive together
 * through setData, which triggers a full refresh. The id can also be changed alone through setId
 * and read back through getId, and a click callback is stored through setOnClickMyTextView.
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

class ProphesyAdapter : RecyclerView.Adapter<ProphesyAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    var list = emptyList<ApplyPeopleBean>();
    var context: Context? = null
    var onClick: onClickMyTextView? = null
    private var id = 0

    fun setId(id: Int) {
        this.id = id
    }

    fun getId(): Int {
        return id
    }

    fun setData(list: List<ApplyPeopleBean>, context: Context, id: Int) {
        this.list = list
        this.context = context
        this.id = id
        // Redraws every row, since the adapter keeps no record of which entries changed.
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Inflates against parent with attachToRoot false, so the row gets layout params from the
        // RecyclerView without being added to it here.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.prophesy_recyclerview_item, parent, false))
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var bean = list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var img_good: ImageView
        var text_goodtype: TextView
        var text_time: TextView
        var text_price: TextView
        var text_people: TextView



        init {
            img_good = view.findViewById(R.id.img_good)
            text_goodtype = view.findViewById(R.id.text_goodtype)
            text_time = view.findViewById(R.id.text_time)
            text_price = view.findViewById(R.id.text_price)
            text_people = view.findViewById(R.id.text_people)

        }
    }

    interface onClickMyTextView {
        fun myTextViewClick(id: Int, status: Int)
    }

    fun setOnClickMyTextView(onClick: onClickMyTextView) {
        this.onClick = onClick

    }


}
