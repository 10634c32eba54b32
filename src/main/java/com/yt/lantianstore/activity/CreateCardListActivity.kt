/*
 * Prepares the card-selection screen. onCreate inflates the layout and runs initView, which gives
 * the card list a grid layout. initData is not called from onCreate, and no adapter is set here.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity

/**
 * 选择卡牌模式
 */
class CreateCardListActivity :BaseActivity(){
    private var card_recycleview: RecyclerView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun initData() {
        TODO("not implemented")
    }

    override fun initView() {
        card_recycleview=findViewById(R.id.cardlist_recycleview)
        // A span count of 3 places the cards three per row, filling each row left to right.
        val gridLayoutManager = GridLayoutManager(this, 3)
        card_recycleview?.layoutManager=gridLayoutManager


    }

    override fun layoutId(): Int {
        return R.layout.activity_createcard
    }
}
