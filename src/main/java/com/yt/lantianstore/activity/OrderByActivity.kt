/*
 * Shows four sort choices and closes as soon as one is tapped, handing its code back to the
 * caller. initView wires the back button and the four rows to onClick. onClick maps the tapped
 * row's id to a code and passes it to choose, which sets the result and finishes. initData is
 * empty, so this screen makes no request.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity

/**
 * Sort picker for CategoryDetailActivity: the chosen order code goes back as the Int extra
 * "orderby" with result code 1. The codes are those the goods list sends as orderBy: 1 for all,
 * 2 for price, 3 for sales and 4 for popularity.
 */
class OrderByActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun layoutId(): Int = R.layout.activity_orderby

    override fun initData() {
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.orderby_title).keyboardEnable(true).init()
        val toolbar_left_back = findViewById<TextView>(R.id.text_left)
        toolbar_left_back.setBackgroundResource(R.drawable.icon_back)
        toolbar_left_back.visibility = View.VISIBLE
        toolbar_left_back.setOnClickListener { finish() }
        val toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        toolbar_title.text = "排序"
        toolbar_title.visibility = View.VISIBLE
        findViewById<TextView>(R.id.orderby_all).setOnClickListener(this)
        findViewById<TextView>(R.id.orderby_price).setOnClickListener(this)
        findViewById<TextView>(R.id.orderby_num).setOnClickListener(this)
        findViewById<TextView>(R.id.orderby_person).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A tap on any other view, or a null view, matches no branch and leaves the screen open.
        when (v?.id) {
            R.id.orderby_all -> choose(1)
            R.id.orderby_price -> choose(2)
            R.id.orderby_num -> choose(3)
            R.id.orderby_person -> choose(4)
        }
    }

    private fun choose(orderby: Int) {
        val intent = Intent()
        intent.putExtra("orderby", orderby)
        // The back button finishes without setResult, so the caller then gets RESULT_CANCELED and
        // no "orderby" extra.
        setResult(1, intent)
        finish()
    }
}
