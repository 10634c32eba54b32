/*
 * Shows the user's coupons as four tabs, each a MyCouponFragment paged in a ViewPager. initView
 * sets up the immersion title bar, the title and the back button. It then builds one fragment per
 * tab title, hands the fragments and titles to a TabPageIndicatorAdapter, and links the TabLayout
 * to the pager. onCreate only inflates and calls initView, and initData is empty.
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
import com.yt.lantianstore.fragment.MyCouponFragment

class MycouponActivity : BaseActivity() {
    private var tablayout: TabLayout? = null
    private var viewpager: ViewPager? = null
    private var mFragments: ArrayList<Fragment?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.title_top_line).keyboardEnable(true).init()
        val toolbar_title: TextView = findViewById(R.id.toolbar_title)
        toolbar_title.text = "我的优惠券"
        toolbar_title.visibility = View.VISIBLE
        val main_back: TextView = findViewById(R.id.text_left)
        main_back.setBackgroundResource(R.drawable.icon_back)
        main_back.visibility = View.VISIBLE
        main_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        //获取控件
        tablayout = findViewById(R.id.order_tabs)
        viewpager = findViewById(R.id.order_viewpager)
        mFragments = ArrayList()
        val titles = arrayOf("全部", "未使用", "已使用", "已过期")
        // i runs from 1 to 4, so fragments get the arguments "1" to "4", and the fragment stored
        // at list index i-1 lines up with titles[i-1].
        for (i in 1..titles.size) {
            //根据传入不一样的参数 在初始化的时候实现Fragment页面数据的实现
            val mFragment: Fragment = MyCouponFragment.newInstance(i.toString())
            mFragments?.add(mFragment)
        }
        var indicatorAdapter = TabPageIndicatorAdapter(supportFragmentManager, viewpager, mFragments, titles)
        viewpager?.adapter = indicatorAdapter
        // Must run after the adapter is set, since setupWithViewPager builds the tabs from the
        // pager's adapter; the !! throws if order_viewpager is missing from the layout.
        tablayout?.setupWithViewPager(viewpager!!)

    }

    override fun initData() {

    }

    override fun layoutId(): Int {
        // Reuses the order screen's layout, which is where the order_tabs and order_viewpager ids
        // come from.
        return R.layout.activity_order
    }
}
