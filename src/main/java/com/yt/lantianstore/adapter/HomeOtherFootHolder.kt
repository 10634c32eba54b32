/*
 * Holds the footer row's single TextView, found once at construction through itemView.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class HomeOtherFootHolder(itemview: View) : BaseRecyclerViewHolder(itemview){

        var text_view: TextView = itemView.findViewById<TextView>(R.id.footer_text)
}
