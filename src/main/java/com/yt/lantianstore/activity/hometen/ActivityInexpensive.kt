/*
 * Shows items in a two-column grid loaded page by page through HomeTenPresenter, with refresh
 * disabled and load-more enabled. onCreate runs initView, which creates and attaches the
 * presenter, and then initData requests page 1. Every load-more raises currentpage by one and
 * requests again. Results come back through dataList, which replaces the adapter contents on page
 * 1 and appends on later pages. showError lowers the page counter and ends the load-more as
 * failed, while showLoading and dismissLoading do nothing.
 */
package com.yt.lantianstore.activity.hometen

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.Toast
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.hometenadapter.InexpensiveListAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.hometen.HomeTenDataListBean
import com.yt.lantianstore.mvp.contract.HomeTenContract
import com.yt.lantianstore.mvp.presenter.HomeTenPresenter
import kotlinx.android.synthetic.main.activity_inexpensive.*

class ActivityInexpensive : BaseActivity(), View.OnClickListener,HomeTenContract.View{
    // Null until initView runs; calling initData before that would send no request because of the
    // safe call.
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
        // Differs from the green food request only in the first argument, 1 instead of 0; the rest
        // stays fixed while currentpage advances.
        homeTenPresenter?.dataList(1, currentpage!!, 6, "add_time", "asc");


    }
    override fun initView() {
        homeTenPresenter = HomeTenPresenter()
        homeTenPresenter?.attachView(this);
        img_back.setOnClickListener(this);
        smartid.setEnableRefresh(false);
        // A span count of 2 puts two items on each row.
        recyclerview_inexpensive?.layoutManager = GridLayoutManager(this, 2);
        recyclerview_inexpensive.adapter = inexpensiveListAdapter;
        smartid.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentpage = currentpage?.plus(1)
                initData()
            }
        })
    }

    // 1 finishes a refresh, 2 finishes a load-more
    var mHandler: Handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                1 -> {
                    smartid.finishRefresh(true)
                }
                2 -> {
                    smartid.finishLoadMore(true)
                }
            }
            return false
        }
    })

    // Lazy, so the instance assigned to the grid in initView is the same one that dataList later
    // fills.
    private val inexpensiveListAdapter : InexpensiveListAdapter by lazy {
        InexpensiveListAdapter()
    }

    override fun layoutId(): Int =R.layout.activity_inexpensive


    override fun onClick(v: View?) {
        if(v?.id==R.id.img_back){
            finish()
        }
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
        // A failed load-more steps the page back so the same page is requested again.
        if (currentpage!! > 1) currentpage = currentpage?.minus(1)
        smartid?.finishLoadMore(false)
    }

    override fun dataList(homeTenDataListBean: HomeTenDataListBean) {
        list=homeTenDataListBean.data
        // The first response replaces the adapter's data instead of appending, so an empty or
        // short first page still resets the grid.
        if(currentpage==1){
            inexpensiveListAdapter.setData(list!!, this)
        }else{
            if(list!=null){
                // An empty later page leaves the grid unchanged and shows a toast, while
                // currentpage keeps its advanced value.
                if(list!!.size>0){
                    inexpensiveListAdapter.addData(list!!)
                    inexpensiveListAdapter.notifyDataSetChanged()
                }else{
                    Toast.makeText(this,"暂无商品",Toast.LENGTH_SHORT).show()
                }
            }else{
                Toast.makeText(this,"暂无商品",Toast.LENGTH_SHORT).show()
            }

        }
        // Ends the load-more animation after each successful response, whether or not any rows
        // were added.
        smartid?.finishLoadMore()
    }

}
