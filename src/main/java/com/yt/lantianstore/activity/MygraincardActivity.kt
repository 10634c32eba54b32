/*
 * Lists grain-card spending records page by page, with pull-to-refresh and load-more. onCreate
 * inflates the layout and calls initView, which binds the views, attaches the presenter, reads
 * user_id and registers the listeners. initData then requests page currentpage. Success arrives in
 * graincardlist, which appends to list; the lazily built adapter holds that same list, so
 * notifyDataSetChanged shows the new rows. currentpage is shared state: refresh resets it to 1 and
 * clears the list, load-more raises it before asking, and a failed later page lowers it back.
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
import com.yt.lantianstore.adapter.MygraincardAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.GrainCardBean
import com.yt.lantianstore.bean.GrainCardListBean
import com.yt.lantianstore.mvp.contract.GrainCardContract
import com.yt.lantianstore.mvp.presenter.GrainCardPresenter
import com.yt.lantianstore.util.SettingHelper

class MygraincardActivity : BaseActivity(), GrainCardContract.View {

    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var recycleview: RecyclerView? = null
    private var user_id: String? = null
    /**
     * A 1-based page number, sent to the presenter as a string.
     */
    private var currentpage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        ImmersionBar.with(this).titleBar(R.id.title_top_line).keyboardEnable(true).init()
        initView()
        initData()
    }

    override fun initData() {
        // Needs initView to have run first: user_id is read there (defaulting to "", so non-null),
        // and the presenter is attached there.
        grainCardPresenter.getgraincardlist(user_id!!, currentpage.toString())
    }

    /**
     * This same instance is passed to the adapter, so adding to it or clearing it here changes
     * what the adapter shows.
     */
    private var list: MutableList<GrainCardBean>? = ArrayList()
    override fun graincardlist(grainCardListBean: GrainCardListBean) {
        // When grainCardLog is null, nothing is added: the page counts as empty, and the refresh or
        // load-more indicator is still stopped below.
        if (grainCardListBean.grainCardLog != null) {
            list?.addAll(grainCardListBean.grainCardLog)
        }
        // Page 1 comes from the first load or a refresh, so it stops the refresh indicator; any
        // later page came from load-more.
        if (currentpage == 1) {
            smartRefreshLayout?.finishRefresh()
        } else {
            smartRefreshLayout?.finishLoadMore()
        }
        // Tests the accumulated list, not this page alone, so an empty load-more after earlier
        // rows shows no toast.
        if (list != null && list!!.size > 0) {
            mygraincardAdapter.notifyDataSetChanged()
        } else {
            Toast.makeText(this@MygraincardActivity, "暂无数据", Toast.LENGTH_SHORT).show()
        }
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this@MygraincardActivity, msg, Toast.LENGTH_LONG).show()
        // A failed first page leaves currentpage at 1, so the next refresh asks for it again.
        if (currentpage == 1) {
            smartRefreshLayout?.finishRefresh(false)
        } else {
            // Undoes the increment made by onLoadMore: if loading page 3 fails, currentpage
            // returns to 2, and the next load-more asks for page 3 again.
            currentpage--
            smartRefreshLayout?.finishLoadMore(false)
        }
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun  initView() {
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        val toolbar_title: TextView = findViewById(R.id.toolbar_title)
        toolbar_title.text = "粮油卡消费记录"
        toolbar_title.visibility = View.VISIBLE
        val main_back: TextView = findViewById(R.id.text_left)
        main_back.setBackgroundResource(R.drawable.icon_back)
        main_back.visibility = View.VISIBLE
        main_back.setOnClickListener { finish() }
        recycleview = findViewById(R.id.mygraincard_recycleview)
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycleview?.layoutManager = manager
        recycleview?.adapter = mygraincardAdapter
        // Attached here so it is ready before onCreate calls initData.
        grainCardPresenter.attachView(this)
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request, so initData asks for the next page; showError lowers
                // it if that request fails.
                currentpage++
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentpage = 1
                // Clearing and notifying before the request removes the old rows at once; the new
                // page 1 is appended when graincardlist runs.
                list?.clear()
                mygraincardAdapter.notifyDataSetChanged()
                initData()
            }

        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_mygraincard
    }

    /**
     * Built on first use, which is the attachView call in initView.
     */
    private val grainCardPresenter: GrainCardPresenter by lazy {
        GrainCardPresenter()
    }
    private val mygraincardAdapter: MygraincardAdapter by lazy {
        // First accessed in initView, when it captures the list reference; list is initialised to
        // an ArrayList, so the !! holds.
        MygraincardAdapter(this@MygraincardActivity, list!!)
    }

}
