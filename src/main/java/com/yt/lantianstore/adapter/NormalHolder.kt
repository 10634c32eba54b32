/*
 * Keeps the tab strip, its enclosing linear layout and the view pager of a home-page row. The
 * casts are nullable, so a missing id leaves that field null, and callers must check for null.
 */
package com.yt.lantianstore.adapter

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseRecyclerViewHolder

class NormalHolder constructor(itemView: View) : BaseRecyclerViewHolder(itemView) {
    var tab_home: TabLayout?
    var viewpager: ViewPager?
    var linear_tab: LinearLayout?

    init {

        linear_tab = itemView.findViewById(R.id.tab_linlayout) as LinearLayout?
        tab_home = itemView.findViewById(R.id.home_tabs) as TabLayout?
        viewpager = itemView.findViewById(R.id.home_viewpager) as ViewPager?

    }
}
