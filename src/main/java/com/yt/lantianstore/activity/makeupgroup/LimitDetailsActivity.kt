/*
 * Shows a screen with a horizontal list in which each fling settles on a single item. onCreate
 * sets the layout and then calls initView. initView sets only the layout manager and the snapping
 * behaviour, and attaches no adapter or data.
 */
package com.yt.lantianstore.activity.makeupgroup

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.view.View

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity

import kotlinx.android.synthetic.main.activity_limit_details.*

class LimitDetailsActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView has to run before initView, because recycler_view is looked up in the
        // inflated layout.
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_limit_details
    }

    override fun initData() {
        TODO("Not yet implemented")
    }

    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recycler_view.layoutManager = linearLayoutManager
        // LinearSnapHelper makes a scroll come to rest with the item nearest the centre aligned,
        // rather than stopping part-way through an item.
        val linearSnapHelper = LinearSnapHelper()
        linearSnapHelper.attachToRecyclerView(recycler_view)
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }
}
