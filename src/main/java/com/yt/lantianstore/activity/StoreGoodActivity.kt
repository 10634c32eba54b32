/*
 * Shows one store's goods as a vertical, paged list with pull-to-refresh and load-more. initView
 * reads the ids, attaches the activity to ChooseTypePresenter and installs the refresh listener.
 * initData then requests the current page, and the presenter answers through storegood or
 * showError. Those callbacks share page and list with the listener.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.StoreGoodAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.CategoryTypeBean
import com.yt.lantianstore.bean.GoodsInfoBean
import com.yt.lantianstore.bean.StoreGoodsTypeBean
import com.yt.lantianstore.bean.StoregoodsList
import com.yt.lantianstore.mvp.contract.ChooseTypeContract
import com.yt.lantianstore.mvp.presenter.ChooseTypePresenter
import com.yt.lantianstore.util.SettingHelper

class StoreGoodActivity:BaseActivity(), ChooseTypeContract.View{
    override fun choosetype(chooseTypeBean: CategoryTypeBean) {
        TODO("not implemented")
    }

    override fun storechoose(list: List<StoreGoodsTypeBean>) {
        TODO("not implemented")
    }

    private var recycleview: RecyclerView?=null
    private var class_id:String?=null
    private var store_id:String?=null
    private var user_id:String?=null
    private var smartRefreshLayout:SmartRefreshLayout?=null
    private var page=1

    /**
     * Created on first access in initView and backed by the same list that storegood appends to
     * and refresh clears, so notifyDataSetChanged is enough.
     */
    private val storeGoodAdapter: StoreGoodAdapter by lazy {
        StoreGoodAdapter(this,list!!)
    }

    private val choosetypePresenter:ChooseTypePresenter by lazy {
        ChooseTypePresenter()
    }

    private  var list:MutableList<GoodsInfoBean>?= mutableListOf()


    /**
     * A failed load-more undoes its increment: if page 3 fails, page returns to 2 and the next
     * pull asks for 3 again. A failed first page only stops the refresh spinner.
     */
    override fun showError(msg: String, errorCode: Int) {
      Toast.makeText(this,msg,Toast.LENGTH_LONG).show()
        if (page==1){
            smartRefreshLayout?.finishRefresh()
        }else{
            page-=1
            smartRefreshLayout?.finishLoadMore()
        }
    }

    /**
     * Results are appended, not replaced. The empty notice shows only when nothing has loaded at
     * all, because after earlier pages the list stays non-empty even if this page adds no rows.
     */
    override fun storegood(storegoodsList: StoregoodsList) {
        list?.addAll(storegoodsList.result)
        if (page==1){
            smartRefreshLayout?.finishRefresh()
        }else{
            smartRefreshLayout?.finishLoadMore()
        }
        if ((list?.size ?: 0)>0){
            storeGoodAdapter?.notifyDataSetChanged()
            return
        }
        Toast.makeText(this,"暂无商品",Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // initView must run first, because it sets the ids and attaches the presenter that
        // initData uses.
        initView()
        initData()
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_storegood
    }

    override fun initData() {
        // class_id, store_id and user_id must be set by now, or the !! assertions throw.
        choosetypePresenter?.storegood(class_id!!, store_id!!, page.toString(),"0",user_id!!)
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init()
        findViewById<TextView>(R.id.text_left).apply {
            setBackgroundResource(R.drawable.icon_back)
            visibility= View.VISIBLE
            setOnClickListener {
                finish()
            }
        }
        smartRefreshLayout=findViewById(R.id.smart_refresh_layout)
        findViewById<TextView>(R.id.toolbar_title).apply {
            text="商品"
            visibility= View.VISIBLE
        }
        recycleview=findViewById(R.id.xrecycleview)
        val layoutManager=LinearLayoutManager(this)
        layoutManager.orientation=LinearLayoutManager.VERTICAL
        recycleview?.layoutManager=layoutManager
        recycleview?.adapter=storeGoodAdapter
        val intent = intent
        // A missing class_id extra becomes "0". store_id has no default and stays null if it is
        // absent.
        class_id = intent.getIntExtra("class_id",0).toString()
        store_id=intent.getStringExtra("store_id")
        choosetypePresenter?.attachView(this)
        user_id = SettingHelper.getSharedPreferences(this,"user_id","")
        smartRefreshLayout?.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page+=1
                initData()
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page=1
                // Clearing before the request drops stale rows at once and lets page 1 append to
                // an empty list.
                list?.clear()
                storeGoodAdapter.notifyDataSetChanged()
                initData()
            }

        })
    }
}
