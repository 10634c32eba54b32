/*
 * Holds the six text views of an item_cardlist row. They are looked up once when the holder is
 * built, and CardListAdapter fills them on each bind.
 */
package com.yt.lantianstore.adapter

import android.view.View
import android.widget.TextView
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class CardListHolder(itemview: View) : BaseRecyclerViewHolder(itemview) {
    var text_position: TextView? = null
    var text_nickname: TextView? = null
    var text_confre: TextView? = null
    var text_conmoney: TextView? = null
    var text_matercard: TextView? = null
    var text_operate: TextView? = null

    /**
     * findViewById gives null for an id missing from the layout. The adapter's safe calls then
     * skip that view.
     */
    init {
        text_position = itemview.findViewById(R.id.itemcardlist_position)
        text_nickname = itemview.findViewById(R.id.itemcardlist_nickname)
        text_confre = itemview.findViewById(R.id.itemcardlist_confre)
        text_conmoney = itemview.findViewById(R.id.itemcardlist_conmoney)
        text_matercard = itemview.findViewById(R.id.itemcardlist_matercard)
        text_operate = itemview.findViewById(R.id.itemcardlist_operate)
    }
}
