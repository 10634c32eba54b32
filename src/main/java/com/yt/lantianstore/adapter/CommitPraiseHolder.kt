/*
 * Looks up the views of one review row once, so the adapter can fill them on each bind. All fields
 * are nullable, so a missing id leaves the field null instead of failing.
 */
package com.yt.lantianstore.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

/**
 * One goods to review (item_praisecommit): picture, the three rating choices, the text and the
 * photo grid.
 */
class CommitPraiseHolder(itemview: View) : BaseRecyclerViewHolder(itemview) {
    var img_head: ImageView? = itemview.findViewById(R.id.img_head)
    /**
     * Each rating has a label and an image: good here, then middle and bad below.
     */
    var text_good: TextView? = itemview.findViewById(R.id.text_good)
    var img_good: ImageView? = itemview.findViewById(R.id.img_good)
    var text_middle: TextView? = itemview.findViewById(R.id.text_middle)
    var img_middle: ImageView? = itemview.findViewById(R.id.img_middle)
    var text_bad: TextView? = itemview.findViewById(R.id.text_bad)
    var img_bad: ImageView? = itemview.findViewById(R.id.img_bad)
    var content: EditText? = itemview.findViewById(R.id.content)
    /**
     * Nested list for the photos; it shows nothing until it is given a layout manager and an
     * adapter.
     */
    var gridview: RecyclerView? = itemview.findViewById(R.id.gridview)
}
