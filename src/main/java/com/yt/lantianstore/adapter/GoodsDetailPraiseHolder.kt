/*
 * Looks up, once at construction, the views of a row made of four parallel groups (all, good,
 * middle, bad), each a LinearLayout with a label TextView and a count TextView, plus a nested
 * RecyclerView. The holder only exposes these views; filling them is left to the code that binds
 * it.
 */
package com.yt.lantianstore.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class GoodsDetailPraiseHolder(itemview:View) : BaseRecyclerViewHolder(itemview){
    companion object {
        /**
         * The view passed as itemview should be inflated from this layout, since every lookup
         * below searches it for these ids.
         */
        const val LAYOUT = R.layout.layout_goodsdetail_praise
    }

    /**
     * Each field is typed non-null, so an id missing from itemview makes construction throw rather
     * than leave a null field.
     */
    var layout_allpraise: LinearLayout = itemview.findViewById<LinearLayout>(R.id.all_praise)
    var text_allpraise: TextView = itemview.findViewById<TextView>(R.id.all_textpraise)
    var num_allpraise: TextView = itemview.findViewById<TextView>(R.id.all_numpraise)

    var layout_goodpraise: LinearLayout = itemview.findViewById<LinearLayout>(R.id.good_praise)
    var text_goodpraise: TextView = itemview.findViewById<TextView>(R.id.good_textpraise)
    var num_goodpraise: TextView = itemview.findViewById<TextView>(R.id.good_numpraise)

    var layout_middlepraise: LinearLayout = itemview.findViewById<LinearLayout>(R.id.middle_praise)
    var text_middlepraise: TextView = itemview.findViewById<TextView>(R.id.middle_textpraise)
    var num_middlepraise: TextView = itemview.findViewById<TextView>(R.id.middle_numpraise)

    var layout_badpraise: LinearLayout = itemview.findViewById<LinearLayout>(R.id.badpraise)
    var text_badpraise: TextView = itemview.findViewById<TextView>(R.id.bad_textpraise)
    var num_badpraise: TextView = itemview.findViewById<TextView>(R.id.bad_numpraise)

    var praise_recycle: RecyclerView = itemview.findViewById<RecyclerView>(R.id.praise_recycle)
}
