/*
 * Shows the user's orders in five swipeable tabs, each an OrderFragment given its tab position as
 * a string. When an "order_change" event arrives or a child screen returns result code 10, it
 * calls order_change() on every listener currently held in the Order_ChangeFactory singleton, so
 * whatever registered there is notified.
 */
package com.yt.lantianstore.activity

import android.content.Intent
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
import com.yt.lantianstore.eventbus.EventAction
import com.yt.lantianstore.fragment.OrderFragment
import com.yt.lantianstore.listener.Order_Change
import com.yt.lantianstore.listener.Order_ChangeFactory

import java.util.ArrayList

class OrderActivity : BaseActivity() {


    private var tablayout: TabLayout? = null
    private var viewpager: ViewPager? = null
    private var mFragments: ArrayList<Fragment>? = null

    override fun layoutId(): Int = R.layout.activity_order

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun onEventBusListener(action: EventAction) {
        super.onEventBusListener(action)
        // Same notification as in onActivityResult, but triggered by the event bus; it walks the
        // list by index and skips null entries.
        if (action.type == "order_change") {
            //这里获取Order_Change内的list
            val order_ChangeFactory = Order_ChangeFactory.getInstance()
            for (i in 0 until order_ChangeFactory.list!!.size) {
                val order_Change: Order_Change ?= order_ChangeFactory.list?.get(i)
                order_Change?.order_change()
            }
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Pads top_view below the status bar and lets the layout react to the soft keyboard.
        ImmersionBar.with(this).titleBar(R.id.top_view).keyboardEnable(true).init()

        val baseTitle: TextView = findViewById(R.id.toolbar_title)
        baseTitle.setText("全部订单")
        baseTitle.setVisibility(View.VISIBLE)
        val baseBtnleft: TextView = findViewById(R.id.text_left)
        baseBtnleft.setBackgroundResource(R.drawable.icon_back)
        baseBtnleft.setVisibility(View.VISIBLE)
        baseBtnleft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        tablayout = findViewById(R.id.order_tabs)
        viewpager = findViewById(R.id.order_viewpager)

        mFragments = ArrayList<Fragment>()

        val titles = arrayOf("全部", "待付款", "待发货", "待收货", "已收货")
        // Runs from 1 through 5, so the arguments go from "1" for 全部 up to "5" for 已收货; fragments,
        // titles and tabs share the same order.
        for (i in 1..titles.size) {
            val newInstance = OrderFragment.newInstance("" + i)
            mFragments?.add(newInstance)
        }
        val tabPageIndicatorAdapter = TabPageIndicatorAdapter(supportFragmentManager, viewpager, mFragments, titles)
        viewpager?.setAdapter(tabPageIndicatorAdapter)
        // Links tabs to pages, so tapping a tab and swiping select the same page.
        tablayout?.setupWithViewPager(viewpager!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The detail (request 0) and the review (request 1) answer 10 when the order changed.
        if (resultCode == 10) {
            Order_ChangeFactory.getInstance().list?.forEach { it?.order_change() }
        }
    }


}
