/*
 * Shows a vertical list of items loaded page by page through HomeTenPresenter, with
 * pull-to-refresh turned off and only load-more enabled. onCreate runs initView, which creates and
 * attaches the presenter, and then runs initData to request page 1. Each load-more gesture raises
 * currentpage by one and calls initData again. The presenter answers through dataList, which
 * replaces the adapter contents on page 1 and appends on later pages, or through showError, which
 * rolls the page counter back and ends the load-more as failed.
 */
package com.yt.lantianstore.activity.hometen

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.hometenadapter.GreenFoodListAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.hometen.HomeTenDataListBean
import com.yt.lantianstore.mvp.contract.HomeTenContract
import com.yt.lantianstore.mvp.presenter.HomeTenPresenter
import kotlinx.android.synthetic.main.activity_green_food.*

class ActivityGreenFood : BaseActivity(), View.OnClickListener, HomeTenContract.View {
    // Created in initView, so initData must run after initView; before that the safe call sends no
    // request.
    private var homeTenPresenter: HomeTenPresenter? = null
    private var currentpage: Int? = 1
    private var list: MutableList<HomeTenDataListBean.DataDTO>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun initData() {
        // Only currentpage changes between calls; the other arguments are the same for every page.
        homeTenPresenter?.dataList(0, currentpage!!, 6, "add_time", "asc");

    }

    override fun initView() {
        homeTenPresenter = HomeTenPresenter()
        homeTenPresenter?.attachView(this);
        smartid.setEnableRefresh(false);
        img_back.setOnClickListener(this);
        // Reading greenFoodListAdapter here creates the lazy instance, so this same adapter later
        // receives setData and addData.
        recyclerView_food?.adapter = greenFoodListAdapter
        recyclerView_food?.layoutManager = LinearLayoutManager(this)
        smartid.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentpage = currentpage?.plus(1)
                initData()

            }
        })

    }

    private val greenFoodListAdapter : GreenFoodListAdapter by lazy {
        GreenFoodListAdapter()
    }

    override fun layoutId(): Int =R.layout.activity_green_food



    override fun onClick(v: View?) {
        if(v?.id==R.id.img_back){
            finish()
        }
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
        // A failed load-more steps the page back so the same page is requested again.
        if (currentpage!! > 1) currentpage = currentpage?.minus(1)
        smartid?.finishLoadMore(false)
    }

    override fun dataList(homeTenDataListBean: HomeTenDataListBean) {
        list=homeTenDataListBean.data
        // Page 1 replaces whatever the adapter held, even with an empty list; later pages append
        // only non-empty results and otherwise show a toast.
        if(currentpage==1){
            greenFoodListAdapter.setData(list!!, this)
        }else{
            if(list !=null){
                if(list!!.size>0){
                    greenFoodListAdapter.addData(list!!)
                    greenFoodListAdapter.notifyDataSetChanged()
                }else{
                    Toast.makeText(this,"暂无商品",Toast.LENGTH_SHORT).show()
                }
            }else{
                Toast.makeText(this,"暂无商品",Toast.LENGTH_SHORT).show()
            }
        }

        // Runs on every successful response, so the load-more footer stops even when nothing was
        // appended.
        smartid?.finishLoadMore()
    }
}
