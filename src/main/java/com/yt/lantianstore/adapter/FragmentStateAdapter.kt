/*
 * Serves a fixed list of fragments to a pager. getItem returns the same instances from the list,
 * and getCount is its size.
 */
package com.yt.lantianstore.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

/**
 * Pages the given fragments in list order.
 */
class FragmentStateAdapter(fm: FragmentManager, private val list: List<Fragment>) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }
}
