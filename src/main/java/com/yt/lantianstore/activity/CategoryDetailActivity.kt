/*
 * Shows a two-column grid of goods for one category or store, loaded page by page through
 * CategoryDetailPresenter. initView must run before initData, because it fills gc_id and user_id,
 * which initData unwraps with !!. It also attaches the presenter before the first request. Each
 * request sends the current page, a page size of "10", the sort, signtype, the user id and gpids.
 * Results are appended to the list the adapter renders. The sort and filter screens report back
 * through onActivityResult, which resets to page 1 and requests again.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.CategoryDetailAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.GoodsInfoBean
import com.yt.lantianstore.mvp.contract.CategoryDetailContract
import com.yt.lantianstore.mvp.presenter.CategoryDetailPresenter
import com.yt.lantianstore.util.SettingHelper

class CategoryDetailActivity : BaseActivity(), CategoryDetailContract.View {

    /**
     * The adapter holds this same instance, so pages are appended and refreshes clear it in place
     * rather than assigning a new list.
     */
    private var list: MutableList<GoodsInfoBean>? = mutableListOf()
    private var choose: TextView? = null

    /**
     * 分页页数
     */
    private var currentpage:Int ?= 1

    /**
     * The default of 3 is replaced in initView by the "orderby" extra, which itself falls back to
     * 0.
     */
    private var orderby: Int = 3

    /**
     * Filter ids are sent with every request; empty until ChooseActivity returns a "gpid".
     */
    private var gpids:String ?= ""

    private var orderby_text: TextView? = null

    /**
     * 类别id
     */
    private var gc_id:String ?= null

    /**
     * 用户id
     */
    private var user_id:String ?= null

    /**
     * Decides what the choose button opens: 1 opens ChooseActivity for a result, while any other
     * value opens StoreGoodsTypeActivity with gc_id passed as "store_id". A value of 2 also
     * relabels the button.
     */
    private var signtype:Int ?= 0

    /**
     * Page 1 ends the refresh indicator and later pages end load-more. The toast appears only when
     * nothing has accumulated, e.g. page 1 came back empty.
     */
    override fun setCategoryData(categorydetaillist: List<GoodsInfoBean>) {
        list?.addAll(categorydetaillist)
        if (currentpage != 1)
            smartRefreshLayout?.finishLoadMore()
        else
            smartRefreshLayout?.finishRefresh()
        storeAdapter.notifyDataSetChanged()
        if (list == null || list!!.size == 0) {
            Toast.makeText(this, "暂无商品", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A failed load-more steps the page back, so the next pull asks for the same page again: page
     * 3 fails, currentpage returns to 2, and the next pull requests 3. A page-1 error only shows
     * the toast.
     */
    override fun showError(msg: String, errorCode: Int) {
        if (currentpage != 1) {
            smartRefreshLayout?.finishLoadMore(false)
            currentpage = currentpage?.minus(1)
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }


    private val categoryDetailPresenter: CategoryDetailPresenter by lazy {
        CategoryDetailPresenter()
    }

    private var smartRefreshLayout: SmartRefreshLayout? = null

    private var recycleview:RecyclerView ?= null

    /**
     * Built lazily on first access in initView, wrapping the shared list.
     */
    private val storeAdapter: CategoryDetailAdapter by lazy {
        CategoryDetailAdapter(this, list!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun layoutId(): Int = R.layout.activity_categorydetail

    override fun initData() {
        // currentpage is nullable, so toString() yields e.g. "1" for page 1.
        categoryDetailPresenter.categorydetail(currentpage.toString(), gc_id!!, "10", orderby.toString(), signtype.toString(), user_id!!, gpids!!)
    }

    override fun initView() {

        smartRefreshLayout = findViewById(R.id.smartRefreshCategoryDetail)
        ImmersionBar.with(this).titleBar(R.id.toolbar_homefragment).keyboardEnable(true).init()

        val toolbarLeft: TextView = findViewById(R.id.text_left)
        toolbarLeft.setBackgroundResource(R.drawable.icon_back)
        toolbarLeft.visibility = View.VISIBLE
        toolbarLeft.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        val toolbarTitle: TextView= findViewById(R.id.toolbar_title)
        toolbarTitle?.text= intent.getStringExtra("name")
        toolbarTitle?.visibility = View.VISIBLE

        orderby_text = findViewById<TextView>(R.id.category_detailorderby)
        choose = findViewById(R.id.category_detailchoose)
        recycleview = findViewById<RecyclerView>(R.id.category_detailrecycle)
        recycleview?.layoutManager = GridLayoutManager(this, 2)
        recycleview?.adapter = storeAdapter
        gc_id = intent.getStringExtra("gc_id")
        orderby = intent.getIntExtra("orderby", 0)
        signtype = intent.getIntExtra("signtype", 0)
        // Falls back to an empty string when no user id is stored.
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        orderby_text?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@CategoryDetailActivity, OrderByActivity::class.java)
                startActivityForResult(intent, 1)
            }
        })
        if (signtype == 2) {
            choose?.setText("分类")
        }
        choose?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (signtype != 1) {
                    var intent = Intent(this@CategoryDetailActivity, StoreGoodsTypeActivity::class.java)
                    intent!!.putExtra("store_id", gc_id)
                    startActivity(intent)
                } else {
                    var intent = Intent(this@CategoryDetailActivity, ChooseActivity::class.java)
                    intent!!.putExtra("gc_id", gc_id)
                    startActivityForResult(intent, 2)
                }
            }
        })

        categoryDetailPresenter.attachView(this)

        smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page is requested and its result appended by setCategoryData.
                currentpage = currentpage?.plus(1)
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing before the request makes page 1 replace the old rows instead of
                // following them.
                currentpage = 1
                list?.clear()
                initData()
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 from the sort screen (request 1) is handled. The adapter is notified
        // after clearing so the grid empties before page 1 of the new order arrives.
        if (requestCode == 1 && resultCode == 1) {
            list?.clear()
            orderby = data?.getIntExtra("orderby", 0)!!
            currentpage = 1
            storeAdapter.notifyDataSetChanged()
            initData()
        } else if (requestCode == 2 && resultCode == 2) {
            list?.clear()
            gpids = data?.getIntExtra("gpid", 0).toString()
            currentpage = 1
            initData()
        }
    }
}
