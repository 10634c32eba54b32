/*
 * Screen that inflates the return-close layout and binds its views. onCreate sets the content view
 * and calls initView, which applies the immersion status bar with keyboard handling and stores the
 * history-consult row, goods block, count, price, shipping text and contact-person row in nullable
 * fields. Only initView runs from onCreate.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity

class ReturnCloseActivity : BaseActivity() {
    /**
     * Each view field stays null until initView assigns it from the inflated layout, so none may
     * be read before onCreate has run.
     */
    private var text_ship: TextView? = null
    private var goods_count: TextView? = null
    private var linkperson: LinearLayout? = null
    private var goods_layout: LinearLayout? = null
    private var goods_price: TextView? = null
    private var hisconso_layout: RelativeLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_returnclose
    }

    override fun initData() {
        TODO("not implemented")
    }

    override fun initView() {
        ImmersionBar
            .with(this)
            .titleBar(2131297531)
            .keyboardEnable(true)
            .init()
        hisconso_layout = findViewById(R.id.history_consult)
        goods_layout = findViewById<LinearLayout>(R.id.layout_goods)
        goods_count = findViewById<TextView>(R.id.goods_count)
        goods_price = findViewById<TextView>(R.id.goods_price)
        linkperson = findViewById(R.id.linkperson)
        text_ship = findViewById<TextView>(R.id.goods_ship)
        hisconso_layout?.setOnClickListener {

        }
        linkperson?.setOnClickListener {

        }
    }
}
