/*
 * Shows the tracking timeline of a parcel as a vertical list under a header carrying the shipment
 * number. onCreate runs initView, which reads the type and goods status extras and attaches both
 * presenters, and then initData, which uses type to choose the request: 0 asks for a return
 * shipment, 1 for an exchange shipment and -1 for the order's parcel. Each presenter answers
 * through one of the callbacks here, which appends the received entries to the list shared with
 * the adapter and refreshes it; an empty reply shows a short toast instead, except for exchanges.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.LogisticsAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.base.IBaseView
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExchangeBean
import com.yt.lantianstore.bean.Express_CompanyBean
import com.yt.lantianstore.bean.LogisticsBean
import com.yt.lantianstore.bean.LogisticsListBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.mvp.contract.ChangeGoodsContract
import com.yt.lantianstore.mvp.contract.LogisticsContract
import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter
import com.yt.lantianstore.mvp.presenter.LogisticsPresenter
import com.yt.lantianstore.util.SettingHelper

class LogisticsActivity : BaseActivity(), LogisticsContract.View, ChangeGoodsContract.View {

    /**
     * Created on first use; both presenters get this activity attached in initView before initData
     * asks them for data.
     */
    private val changeGoodsPresenter by lazy {
        ChangeGoodsPresenter()
    }
    private val logisticsPresenter by lazy {
        LogisticsPresenter()
    }
    /**
     * Wraps the same list instance the callbacks append to. The lazy body runs on first use in
     * initView, after list has been set during construction, even though list is declared below.
     */
    private val logisticsAdapter by lazy {
        LogisticsAdapter(this, list)
    }
    /**
     * Entries only accumulate: nothing clears the list, so each reply adds to what is already
     * shown.
     */
    private var list: ArrayList<LogisticsBean> = ArrayList()
    private var user_id = ""
    private var type: Int? = 0
    /**
     * Compared as text below; a null status matches neither "15" nor "16", so an exchange reply
     * adds nothing.
     */
    private var goods_status: String? = null

    override fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>) {
        val data = entitysBean.data
        if (data != null && data.size > 0) {
            // Status 15 shows the first tracking entry, status 16 the second one
            if (goods_status.equals("15")) {
                list?.addAll(data[0]!!.data!!)
                logisticsAdapter.notifyDataSetChanged()
            } else if (goods_status.equals("16")) {
                // Status 16 needs exactly two groups: with data of size 2 the second group's
                // entries are appended, and with one group nothing changes and no message appears.
                if (data.size == 2) {
                    list?.addAll(data[1]!!.data!!)
                    logisticsAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun express_company(entitysBean: EntitysBean<Express_CompanyBean>) = TODO("not implemented")

    override fun logistics_save(entitysBean: EntityBean<Any>) = TODO("not implemented")

    override fun exchange_info(entitysBean: EntitysBean<ExchangeBean>) = TODO("not implemented")

    override fun talkexchangehis(entitysBean: EntityBean<Talk_hisBean>) = TODO("not implemented")

    override fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>) {
        val data = entitysBean.data
        // The empty-case toast reads the message inside data, while logistics below uses the outer
        // bean's message.
        if (data!!.data.size > 0) {
            list.addAll(entitysBean.data!!.data!!)
            logisticsAdapter.notifyDataSetChanged()
        } else Toast.makeText(this, entitysBean.data!!.message,Toast.LENGTH_SHORT).show()
    }

    override fun logistics(logisticsListBean: EntityBean<LogisticsListBean>) {
        val data = logisticsListBean.data
        if (data!!.data.size > 0) {
            list.addAll(logisticsListBean.data!!.data!!)
            logisticsAdapter.notifyDataSetChanged()
        } else Toast.makeText(this, logisticsListBean.message,Toast.LENGTH_SHORT).show()
    }

    override fun initData() {
        val order_id = intent.getStringExtra("order_id")
        // The three checks exclude each other since type holds one value; any other type sends no
        // request and the list stays empty.
        if (type == 0) {
            var goods_id = intent.getStringExtra("goods_id")
            changeGoodsPresenter?.returnexpressInfo(order_id, goods_id)
        }
        if (type == 1) {
            val goods_id = intent.getStringExtra("goods_id")
            changeGoodsPresenter?.exchangeexpressInfo(order_id, goods_id)
        }
        if (type == -1) {
            // The order screens send no type: the order's own parcel.
            logisticsPresenter.logistics(order_id)
        }

    }

    var order_id: TextView? = null
    var order_company: TextView? = null
    override fun initView() {
        val toolbar_left: TextView = findViewById(R.id.text_left)
        toolbar_left.setBackgroundResource(R.drawable.icon_back)
        toolbar_left.visibility = View.VISIBLE
        toolbar_left.setOnClickListener {
            finish()
        }
        val toolbar_title: TextView = findViewById(R.id.toolbar_title)
        toolbar_title.text = "物流详情"
        toolbar_title.visibility = View.VISIBLE
        recyclerView = findViewById(R.id.logistic_recycleview)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        val headerView = layoutInflater.inflate(R.layout.logistics_header, null)
        order_company = headerView.findViewById(R.id.order_company)
        order_id = headerView.findViewById(R.id.order_id)
        // The header number comes from the "orderid" extra, a different key from the "order_id"
        // that initData sends in requests.
        val orderid = intent.getStringExtra("orderid")

        order_id?.setText("物流编号:" + orderid)
        // The header was inflated with no parent and is placed by the adapter above the tracking
        // entries.
        logisticsAdapter.setHeaderView(headerView)
        recyclerView?.setLayoutManager(linearLayoutManager)
        recyclerView?.setAdapter(logisticsAdapter)
        // Overwrites the field default of 0. A missing extra gives -1: the order's own parcel.
        type = intent.getIntExtra("type", -1)
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        goods_status = intent.getStringExtra("goods_status")
        logisticsPresenter.attachView(this)
        changeGoodsPresenter?.attachView(this)
    } // end  for initview

    /**
     * Reports presenter failures as a long toast with the given text.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() = TODO("not implemented")

    override fun dismissLoading() = TODO("not implemented")
    var recyclerView: RecyclerView? = null
    override fun layoutId(): Int {
        return R.layout.actvity_logistics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // Pads the title_bar view below the status bar and turns on the library's keyboard
        // handling.
        ImmersionBar.with(this).titleBar(R.id.title_bar).keyboardEnable(true).init()
        // initView must run first: it reads type and goods_status and attaches the presenters that
        // initData then calls.
        initView()
        initData()
    }
}
