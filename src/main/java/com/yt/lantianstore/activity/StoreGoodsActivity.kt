/*
 * Hosts two StoreGoodsFragment pages in a ViewPager under a two-tab header, with one underline
 * view per tab. initView builds the pages, opens the one named by the position extra and sets the
 * matching underline by hand. This is needed because onPageSelected, which keeps the underlines in
 * step afterwards, is registered only after that first selection.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.FragmentStateAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.fragment.StoreGoodsFragment

class StoreGoodsActivity:BaseActivity(), ViewPager.OnPageChangeListener{
    private var goods_layout: LinearLayout? = null
    private var store_layout: LinearLayout? = null
    private var goods_view: View? = null
    private var store_view: View? = null
    private var storeviewpager: ViewPager? = null
    private var store_fragment: StoreGoodsFragment? = null
    private  var goods_fragement: StoreGoodsFragment?=null
    private var fragmentlist: ArrayList<Fragment> = ArrayList()
    private var fragmentStatePagerAdapter: FragmentStatePagerAdapter? = null
    private var text_back: TextView? = null


    fun initFragment(position: Int) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_storegoods
    }

    override fun initView() {
        goods_layout = findViewById(R.id.goods_layout)
        store_layout = findViewById(R.id.store_layout)
        goods_view = findViewById(R.id.goods_view)
        store_view = findViewById(R.id.store_view)
        text_back = findViewById(R.id.back)
        text_back?.setOnClickListener { finish() }
        // These lambdas read storeviewpager at click time, so assigning it a few lines below still
        // works. They change pages through the pager, and onPageSelected then moves the underline.
        goods_layout?.setOnClickListener { storeviewpager?.currentItem = 0 }
        store_layout?.setOnClickListener { storeviewpager?.currentItem = 1 }
        storeviewpager = findViewById(R.id.storegoods_viewpager)
        val intent = intent
        val position = intent.getIntExtra("position",0)
        store_fragment = StoreGoodsFragment.newInstance("0")
        goods_fragement = StoreGoodsFragment.newInstance("1")
        // List order fixes the pager positions: index 0 holds the fragment made with "0" and index
        // 1 the one made with "1". goods_layout selects 0 and store_layout selects 1.
        fragmentlist.add(store_fragment!!)
        fragmentlist.add(goods_fragement!!)
        fragmentStatePagerAdapter = FragmentStateAdapter(supportFragmentManager, fragmentlist)
        storeviewpager?.adapter = fragmentStatePagerAdapter
        storeviewpager?.currentItem = position
        // Any position other than 0 shows the second underline.
        if (position == 0) {
            goods_view?.visibility = View.VISIBLE
            store_view?.visibility = View.GONE
        } else {
            goods_view?.visibility = View.GONE
            store_view?.visibility = View.VISIBLE
        }
        //页面变化监听
        storeviewpager?.setOnPageChangeListener(this)


    }

    override fun initData() {

    }


    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // goods_view marks page 0 and store_view page 1, so each selection leaves exactly one
        // visible. Other positions change nothing.
        when(position){
            0->{
                goods_view?.visibility = View.VISIBLE
                store_view?.visibility = View.GONE
            }
            1->{
                goods_view?.visibility = View.GONE
                store_view?.visibility = View.VISIBLE
            }
        }
    }


}
