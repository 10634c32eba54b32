/*
 * Shows a three-column grid of goods taken from one floor of the home data, chosen by the
 * "type_name" intent extra. onCreate sets the layout and the immersion bar, then initView wires
 * the back button, title, grid and adapter, attaches the presenter and requests home data. When
 * setHomeData is called, setdata copies the goods of each matching floor's children into the
 * shared list the adapter was built on and asks the adapter to redraw. The adapter wraps that same
 * list object, so goods only appear if they are added to it rather than to a new list.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.HomeOtherGoodsAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.HomeAdListBean
import com.yt.lantianstore.bean.HomeBean
import com.yt.lantianstore.bean.HomeFloor
import com.yt.lantianstore.bean.IndexDateBean
import com.yt.lantianstore.bean.MessageDataBean
import com.yt.lantianstore.bean.Title_ListBean
import com.yt.lantianstore.mvp.contract.HomeContract
import com.yt.lantianstore.mvp.presenter.HomeAdPresenter

class ContentTypeActivity:BaseActivity(),HomeContract.View {

    private var recyclerView: RecyclerView? = null
    /**
     * Filled from the "type_name" extra in initView; setHomeData asserts it non-null, so a start
     * without that extra throws there.
     */
    private var type_name:String?=null

    override fun messageList(messageDataBean: MessageDataBean) {
        TODO("not implemented")
    }

    override fun requestHomeDataNew(indexDateBean: IndexDateBean) {
        TODO("not implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        ImmersionBar.with(this)
            .titleBar(R.id.rl_top)
            .keyboardEnable(true)
            .init()
        initView()
        initData()
    }
    override fun initView() {
        val img = findViewById(R.id.text_left) as TextView
        img.setBackgroundResource(R.drawable.icon_back)
        img.setVisibility(View.VISIBLE)
        img.setOnClickListener {
            this@ContentTypeActivity.finish()
        }
        val tv_title = findViewById(R.id.toolbar_title) as TextView
        type_name=intent.getStringExtra("type_name")
        tv_title?.setText(intent.getStringExtra("title_name"))
        tv_title.setVisibility(View.VISIBLE)

        recyclerView = findViewById(R.id.contenttype_recycleview)
        recyclerView?.setLayoutManager(GridLayoutManager(this, 3))

        // This first access creates the lazy adapter around list, so later additions in setdata
        // reach the grid.
        homeOtherGoodsAdapter?.setisvisible(true)
        recyclerView?.setAdapter(homeOtherGoodsAdapter)

        // Attached before the request so the presenter has this view to report to.
        homeAdPresenter?.attachView(this)
        homeAdPresenter?.requestHomeData("262192","")
    }

    override  fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show()
    }

    override fun layoutId(): Int {
        return R.layout.activity_contenttype
    }

    override fun initData() {

    }
    override fun showLoading() {

    }

    override fun dismissLoading() {
    }
    override fun setHomeData(homeListBean: HomeFloor) {
        setdata(homeListBean, type_name!!)
    }
    override fun setHomeAdData(homeAdListBean: List<HomeAdListBean>) {

    }

    override fun blue_title_list(title_ListBean: Title_ListBean) {

    }
    private val homeAdPresenter by lazy { HomeAdPresenter() }

    private var list: ArrayList<HomeBean>? = ArrayList()
    /**
     * Floors are matched by exact gf_name equality. For each match, the gf_list_goods of every
     * child are appended in order: children with 3 and 2 goods grow the list by 5. Matching floors
     * with null or empty childs add nothing but still refresh. Nothing is cleared first, so
     * repeated calls append the same goods again.
     */
    fun setdata(homeListBean: HomeFloor,gf_name:String){
        for (i in homeListBean.index_floor){
            if(i.gf_name.equals(gf_name)) {
                if (i.childs != null && i.childs.size > 0) {
                    for (j in i.childs) {
                        list?.addAll(j.gf_list_goods)
                    }
                }
                homeOtherGoodsAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Created on first access; list is set non-null at its declaration, so the !! holds unless
     * list is later set to null.
     */
    private val homeOtherGoodsAdapter by lazy { HomeOtherGoodsAdapter(this, list!!) }
}
