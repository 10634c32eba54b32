/*
 * Shows a product detail screen: the title comes from the "gf_name" extra, and a three-column grid
 * shows HomeBean items passed as the serializable "homelist" extra. onCreate only calls initView,
 * and initData does nothing. The grid adapter is created lazily over the list field. Items are
 * added to that list after the adapter is attached, then the adapter is told to refresh.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.HomeOtherGoodsAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.HomeBean

/**
 * 商品详情
 */
class GoodsDetailActivity : BaseActivity() {
    private var recycleview: RecyclerView? = null
    private var list: ArrayList<HomeBean>? = ArrayList()
    private val homeOtherGoodsAdapter by lazy {
        // The lazy adapter is built on first access in initView and keeps a reference to the list,
        // so items added later appear once it is notified.
        HomeOtherGoodsAdapter(this, list!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int = R.layout.activity_goodsdetail

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this@GoodsDetailActivity).titleBar(2131297531)
            .keyboardEnable(true)
            .init()

        var goods_back = findViewById<TextView>(R.id.text_left)
        goods_back.setBackgroundResource(R.drawable.icon_back)
        goods_back.visibility = View.VISIBLE
        goods_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
        var top_tv = findViewById<View>(R.id.toolbar_title) as TextView
        top_tv.text = intent.getStringExtra("gf_name")
        top_tv.visibility = View.VISIBLE
        recycleview = findViewById<View>(R.id.recycle_goodsdetail) as RecyclerView?
        recycleview?.layoutManager = GridLayoutManager(this, 3)
        homeOtherGoodsAdapter?.setisvisible(true)
        recycleview?.adapter = homeOtherGoodsAdapter
        if (list != null) {
            // The extra is cast straight to List<HomeBean> and appended to the list the adapter
            // already holds.
            list!!.addAll(intent.getSerializableExtra("homelist") as List<HomeBean>)
        }
        // A full refresh is needed because the adapter was attached while the list was still
        // empty.
        homeOtherGoodsAdapter.notifyDataSetChanged()
    }
}
