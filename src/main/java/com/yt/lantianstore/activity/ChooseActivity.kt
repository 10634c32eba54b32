/*
 * Runs a two-step filter screen that first lists the categories for the "gc_id" extra and then the
 * properties of a chosen category. The presenter fills the category list through choosetype, and
 * clicklisnter handles both picks. A category pick (tag 0) hides the category list, shows its
 * properties and puts its name in the title. A property pick (tag 1) returns that property's id as
 * "gpid" with result code 2 and closes. initView must run before initData so that gc_id is read
 * and the presenter attached before the request.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.ChooseAdapter
import com.yt.lantianstore.adapter.ChooseTypeAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.CategoryTypeBean
import com.yt.lantianstore.bean.PropertiesBean
import com.yt.lantianstore.bean.ResultListBean
import com.yt.lantianstore.bean.StoreGoodsTypeBean
import com.yt.lantianstore.bean.StoregoodsList
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.mvp.contract.ChooseTypeContract
import com.yt.lantianstore.mvp.presenter.ChooseTypePresenter

class ChooseActivity : BaseActivity(), ChooseTypeContract.View, ClickListener {
    private var gc_id: String? = null
    private var toolbar_title: TextView? = null
    private var resrecycleview: RecyclerView? = null
    private var recyclerView: RecyclerView? = null
    private var reslist: MutableList<ResultListBean>? = mutableListOf()
    /**
     * The adapter holds reslist itself, so after choosetype adds to it, notifyDataSetChanged is
     * enough to show the new rows.
     */
    private val chosetypeAdapter: ChooseTypeAdapter by lazy { ChooseTypeAdapter(this, reslist!!) }
    private var list: MutableList<PropertiesBean>? = mutableListOf()
    /**
     * Bound to list in the same way, so properties appended in clicklisnter show up after
     * notifyDataSetChanged.
     */
    private val chooseAdapter: ChooseAdapter by lazy { ChooseAdapter(this, list!!) }
    private var chooseTypeBean: CategoryTypeBean? = null
    private val chooseTypePresenter: ChooseTypePresenter by lazy { ChooseTypePresenter() }

    override fun storegood(storegoodsList: StoregoodsList) {
        TODO("not implemented")
    }

    override fun choosetype(chooseTypeBean: CategoryTypeBean) {
        // Kept so that clicklisnter can map a tapped category position back to its properties and
        // name.
        this.chooseTypeBean = chooseTypeBean
        val resultList = chooseTypeBean.resultList
        // A null or empty resultList leaves reslist and the adapter unchanged.
        if (resultList != null) {
            if (resultList!!.size > 0) {
                reslist?.addAll(resultList!!)
                chosetypeAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun storechoose(list: List<StoreGoodsTypeBean>) {
        TODO("not implemented")
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this@ChooseActivity, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * Only tag 0 (category) and tag 1 (property) are handled; any other tag does nothing.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        if (tag == 0) {
            resrecycleview?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            // Position indexes resultList in the order reslist was filled from it, so a tap on
            // position 2 appends the third category's properties.
            list?.addAll(chooseTypeBean?.resultList?.get(position)?.properties!!)
            toolbar_title?.text = chooseTypeBean?.resultList?.get(position)?.name
            chooseAdapter?.notifyDataSetChanged()
        } else if (tag == 1) {
            val intent = Intent()
            // Here position indexes the property list shown in the second RecyclerView, not the
            // categories.
            intent.putExtra("gpid", list?.get(position)?.id)
            setResult(2, intent)
            finish()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // initView must come first: it reads gc_id and attaches the presenter that initData then
        // uses.
        initView()
        initData()
    }

    override fun layoutId(): Int {
        return R.layout.activity_choosetype
    }

    override fun initData() {
        // gc_id!! throws if the starting intent carried no "gc_id" extra.
        chooseTypePresenter?.choosetype(gc_id!!)

    }

    override fun initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.choose_title)
                .keyboardEnable(true)
                .init()
        val toolbar_left_back = findViewById<TextView>(R.id.text_left)
        toolbar_left_back.setBackgroundResource(R.drawable.icon_back)
        toolbar_left_back.visibility = View.VISIBLE
        toolbar_left_back.setOnClickListener { finish() }
        toolbar_title = findViewById(R.id.toolbar_title)
        toolbar_title?.text = "筛选"
        toolbar_title?.visibility = View.VISIBLE
        //分类
        resrecycleview = findViewById(R.id.choosetype_resrecycle)
        //属性
        recyclerView = findViewById(R.id.choosetype_recycle)
        resrecycleview?.layoutManager = LinearLayoutManager(this@ChooseActivity).apply { orientation = LinearLayoutManager.VERTICAL }
        chosetypeAdapter.setClickListener(this)
        resrecycleview?.adapter = chosetypeAdapter
        recyclerView?.layoutManager = LinearLayoutManager(this@ChooseActivity).apply { orientation = LinearLayoutManager.VERTICAL }
        chooseAdapter.setClickListener(this)
        recyclerView?.adapter = chooseAdapter
        chooseTypePresenter.attachView(this)
        // Read at the end of initView, which still runs before initData in onCreate.
        gc_id = intent.getStringExtra("gc_id")
    }

}
