/*
 * Shows one store's goods categories in a two-column grid and opens the goods screen for the
 * tapped category. onCreate calls initView, which sets up the toolbar and grid, attaches the
 * presenter and reads store_id from the intent. It then calls initData, which asks the presenter
 * for that store's categories. Results arrive in storechoose, which fills the shared list the
 * adapter draws from. Taps come back through clicklisnter and index that same list.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.StoreGoodsTypeAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.CategoryTypeBean
import com.yt.lantianstore.bean.StoreGoodsTypeBean
import com.yt.lantianstore.bean.StoregoodsList
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.mvp.contract.ChooseTypeContract
import com.yt.lantianstore.mvp.presenter.ChooseTypePresenter

class StoreGoodsTypeActivity : BaseActivity(), ChooseTypeContract.View,ClickListener {
    private var recycleview: RecyclerView? = null
    private val chooseTypePresenter by lazy {
        ChooseTypePresenter()
    }
    private var store_id: String? = null;
    override fun choosetype(chooseTypeBean: CategoryTypeBean) {

    }

    override fun storechoose(list: List<StoreGoodsTypeBean>) {

        // Appends rather than replaces, so a second response adds its rows after the first.
        this.list?.addAll(list)
        storeGoodsTypeAdapter?.notifyDataSetChanged()
    }

    /**
     * The adapter is built on this same list object, so changing it in place is what the adapter
     * shows after a notify.
     */
    private var list: MutableList<StoreGoodsTypeBean>? = ArrayList()
    override fun storegood(storegoodsList: StoregoodsList) {
        TODO("not implemented")
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    /**
     * Created on first use in initView; it shares the list by reference rather than copying it.
     */
    private val storeGoodsTypeAdapter by lazy {
        StoreGoodsTypeAdapter(this, list!!)
    }

    override fun layoutId(): Int {
        return R.layout.activity_storegoodstype
    }

    override fun initData() {
        // store_id is read in initView, which onCreate runs first; if the intent had no "store_id"
        // extra, the !! throws here.
        chooseTypePresenter?.storechoose(store_id!!)
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.toobar).keyboardEnable(true).init()
        findViewById<TextView>(R.id.text_left).apply {
            setBackgroundResource(R.drawable.icon_back)
            visibility = View.VISIBLE
            this.setOnClickListener {
                finish()
            }
        }
        findViewById<TextView>(R.id.toolbar_title).apply {
            text = "商品分类"
            visibility = View.VISIBLE
        }


        recycleview=findViewById(R.id.type_recycle)
        recycleview?.layoutManager = GridLayoutManager(this, 2)

        storeGoodsTypeAdapter.setClickListener(this)
        recycleview?.adapter = storeGoodsTypeAdapter
        // Attached before initData starts the request, so the reply can reach this view.
        chooseTypePresenter?.attachView(this)
        store_id=intent.getStringExtra("store_id")
    }

    override fun clicklisnter(tag: Int, position: Int) {
          startActivity( Intent(this,StoreGoodActivity::class.java).apply {
              // The position indexes the list the adapter shows; for example, tapping position 3
              // passes the id of the fourth category.
              putExtra("class_id",list?.get(position)?.id)
              putExtra("store_id",store_id)
          })
    }
}
