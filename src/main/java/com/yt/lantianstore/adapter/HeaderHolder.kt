/*
 * Wraps a header row that needs no child lookups; itemView is only stored.
 */
package com.yt.lantianstore.adapter

import android.view.View
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class HeaderHolder(val itemView: View) : BaseRecyclerViewHolder(itemView)
