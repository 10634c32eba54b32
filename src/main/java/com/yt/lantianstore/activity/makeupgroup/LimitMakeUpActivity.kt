/*
 * Builds a tabbed screen of five LimitFrament pages under a sliding tab strip. initView builds the
 * fragment list in tab order. It hands the fragments and the titles to TabPageIndicatorAdapter on
 * the view pager, and then links the tab strip to that pager. The tab strip has to be linked after
 * the adapter is set, so it reads the pager's pages.
 */
package com.yt.lantianstore.activity.makeupgroup

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.TabPageIndicatorAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.fragment.makeup.LimitFrament

import kotlinx.android.synthetic.main.activity_limit_make_up.*

class LimitMakeUpActivity : BaseActivity(), View.OnClickListener {

    private var mFragments: ArrayList<Fragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_limit_make_up
    }

    override fun onClick(v: View?) {
    }

    override fun initData() {
    }

    override fun initView() {
        mFragments = ArrayList()
        // The tab titles are fixed here; the list keeps one fragment for each title, in the same
        // order.
        val tabTitles = arrayOf("10.7", "10.8", "10.10", "10.11", "10.12")

        for (tabTitle in tabTitles.indices) {
            // Each page receives its 1-based index as a string, not its title: index 0 gives "1"
            // and index 4 gives "5".
            val mFragment = LimitFrament.newInstance((tabTitle + 1).toString())
            mFragments?.add(mFragment)
        }
        val adapter = TabPageIndicatorAdapter(supportFragmentManager,
            viewpager, mFragments, tabTitles)

        if (viewpager != null) {
            viewpager!!.adapter = adapter
        }

        slidingTabLayout.setViewPager(viewpager!!)

    }


}
