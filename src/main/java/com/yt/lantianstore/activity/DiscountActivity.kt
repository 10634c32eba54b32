/*
 * Shows the user's coupons as four tabbed pages, each a DiscountFragment, under a title bar whose
 * back control closes the screen. onCreate sets the layout and then calls initView, which builds
 * the fragments, gives them to a pager adapter and links the pager to the tab strip.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.TabPageIndicatorAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.fragment.DiscountFragment

import java.util.ArrayList

/**
 * 优惠券
 */
class DiscountActivity : BaseActivity() {
    private var tablayout: TabLayout? = null
    private var viewpager: ViewPager? = null
    private var mFragments: ArrayList<Fragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    /**
     * The layout is activity_order, so initView looks up the order_tabs and order_viewpager ids
     * from that layout.
     */
    override fun layoutId(): Int = R.layout.activity_order

    override fun initView() {
        val titlebar = ImmersionBar.with(this@DiscountActivity).titleBar(2131297531)
        titlebar.keyboardEnable(true).init()
        val top_tv = findViewById<View>(R.id.toolbar_title) as TextView

        top_tv.text = "我的优惠券"
        top_tv.visibility = View.VISIBLE

        val mineorder_back = findViewById<TextView>(R.id.text_left)
        mineorder_back.setBackgroundResource(R.drawable.icon_back)
        mineorder_back.visibility = View.VISIBLE
        mineorder_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        tablayout = findViewById<View>(R.id.order_tabs) as TabLayout?
        viewpager = findViewById<ViewPager>(R.id.order_viewpager)
        mFragments = ArrayList()
        val mTitles = arrayOf("全部", "未使用", "已使用", "已过期")
        val mContentItem = mTitles.size
        // The range starts at 1, so the four tabs get the arguments "1" to "4". For example, "全部"
        // at index 0 gets "1", and "已过期" at index 3 gets "4".
        for (i in 1..mContentItem) {
            val fragment = DiscountFragment.newInstance(i.toString())
            mFragments?.add(fragment)
        }
        // The adapter matches fragments to titles by list position, so both lists must keep the
        // same order and length.
        val pagerAdapter = TabPageIndicatorAdapter(supportFragmentManager, viewpager, mFragments, mTitles)
        viewpager?.adapter = pagerAdapter
        // This runs after the adapter is set, because the tab strip builds its tabs from the
        // adapter's page titles.
        tablayout?.setupWithViewPager(viewpager!!)
    }

    override fun initData() {

    }

}
