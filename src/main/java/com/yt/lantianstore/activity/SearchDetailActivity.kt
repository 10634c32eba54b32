/*
 * Shows a two-column grid of goods from a paged keyword search, starting from the keyword passed
 * in the launching intent. The search button, the keyboard search action, pull-to-refresh and
 * load-more all set the keyword and page number, then call initData, which asks the presenter to
 * search. The presenter answers through searcggoods or showError. The shared list backs the
 * adapter, and currentpage decides whether results replace or extend it and which refresh
 * indicator to finish. initView must run before initData, because it reads goods_name and attaches
 * this view to the presenter.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.SearchDetailAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.GoodsBean
import com.yt.lantianstore.bean.GoodsListBean
import com.yt.lantianstore.mvp.contract.SearchDetailContract
import com.yt.lantianstore.mvp.presenter.SearchDetailPresenter

class SearchDetailActivity : BaseActivity(), SearchDetailContract.View {
    private var xRecyclerView: RecyclerView? = null
    /**
     * Backing store shared with the adapter; each page of results is appended here, and it is
     * cleared whenever the page resets to 1.
     */
    private var list: ArrayList<GoodsBean>? = arrayListOf<GoodsBean>()
    /**
     * Built around this same list instance, so edits to list appear in the grid after
     * notifyDataSetChanged.
     */
    private val searchDetailAdapter by lazy {
        SearchDetailAdapter(this, list!!)
    }

    private val searchDetailPresenter: SearchDetailPresenter by lazy { SearchDetailPresenter() }
    private var icon_cancel: ImageView? = null
    /**
     * Page number starting at 1, sent to the presenter as a string; 1 means a fresh search whose
     * results replace the old ones.
     */
    private var currentpage = 1
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var goods_name: String? = null
    private var edit_search: EditText? = null
    private var search_: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun initData() {
        // On page 1, old results are dropped and the grid redrawn before the request, so stale
        // goods are not shown while waiting.
        if (currentpage == 1) {
            list?.clear()
            searchDetailAdapter.notifyDataSetChanged()
        }
        // goods_name is filled from the intent in initView, which onCreate runs first.
        searchDetailPresenter.searchgoods(goods_name!!, currentpage.toString())
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.top_search)
            .keyboardEnable(true)
            .init()
        smartRefreshLayout = findViewById(R.id.search_smartrefreshlayout)
        xRecyclerView = findViewById(R.id.searchdetail_xrecycleview)
        xRecyclerView?.layoutManager = GridLayoutManager(this, 2)
        xRecyclerView?.adapter = searchDetailAdapter
        icon_cancel = findViewById(R.id.icon_cancel)
        icon_cancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                edit_search?.setText("")
                edit_search?.hint = ""
            }
        })
        smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page, for example from 2 to 3, and the results of page 3 are
                // appended after the existing ones.
                currentpage++
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentpage = 1
                list?.clear()
                initData()
            }
        })
        // The incoming keyword is also set as the hint below, so pressing search with an empty
        // field repeats this search.
        goods_name = intent.getStringExtra("goods_name")
        edit_search = findViewById(R.id.serach_edit)
        search_ = findViewById(R.id.message_number)
        searchDetailPresenter.attachView(this)
        search_?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // An empty input falls back to the hint (the previous search term)
                goods_name = edit_search?.text.toString()
                if (TextUtils.isEmpty(goods_name)) {
                    goods_name = edit_search?.hint.toString()
                }
                if (!TextUtils.isEmpty(goods_name)) {
                    currentpage = 1
                    list?.clear()
                    initData()
                } else {
                    Toast.makeText(this@SearchDetailActivity, "请输入内容", Toast.LENGTH_SHORT).show()
                }
            }

        })
        findViewById<ImageView>(R.id.nav_back).setOnClickListener {

            finish()
        }
        edit_search?.hint = goods_name
        edit_search?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goods_name = edit_search?.text.toString()
                    if (!TextUtils.isEmpty(goods_name)) {
                        currentpage = 1
                        list?.clear()
                        initData()
                    }
                }
                // Returning false does not consume the action, so the editor's default handling
                // still runs.
                return false
            }
        })
        edit_search?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is visible only while the field holds text.
                if (s.toString().length > 0) {
                    icon_cancel?.visibility = View.VISIBLE
                } else {
                    icon_cancel?.visibility = View.GONE
                }
            }

        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_searchdetail
    }

    /**
     * Results are always appended; currentpage alone decides whether the refresh or the load-more
     * indicator is finished.
     */
    override fun searcggoods(goodsListBean: GoodsListBean) {
        list?.addAll(goodsListBean.goodList)
        if (currentpage == 1) {
            smartRefreshLayout?.finishRefresh()
        } else {
            smartRefreshLayout?.finishLoadMore()
        }
        // This checks the whole list, not this page: an empty first page shows the no-goods toast,
        // but an empty page 3 after full pages 1 and 2 does not.
        if ((list?.size ?: 0) > 0){
            searchDetailAdapter.setimgserver(goodsListBean.imageWebServer)
        }else{
            Toast.makeText(this, "暂无商品", Toast.LENGTH_SHORT).show()
        }
        searchDetailAdapter.notifyDataSetChanged()

    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // A failed load-more steps the page back, so the next pull retries it: if page 3 fails,
        // currentpage returns to 2 and the next load-more requests 3 again.
        if (currentpage == 1) {
            smartRefreshLayout?.finishRefresh()
        } else {
            smartRefreshLayout?.finishLoadMore()
            currentpage--
        }
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }
}
