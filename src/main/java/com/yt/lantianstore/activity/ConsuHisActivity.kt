/*
 * Shows the after-sales negotiation history for one goods item of an order. onCreate runs initView
 * first, which reads the goods status, order and goods id from the launching intent and attaches
 * both presenters. It then runs initData, which picks one of three history requests by the status
 * string. The presenters answer through watch_talkhis or talkexchangehis, which append the
 * returned log entries to the shared list that the adapter renders and then refresh the view.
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
import com.yt.lantianstore.adapter.ConsuHisAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExchangeBean
import com.yt.lantianstore.bean.Express_CompanyBean
import com.yt.lantianstore.bean.LogisticsListBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.RefundLogBean
import com.yt.lantianstore.bean.Return_InfoDateBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.mvp.contract.ChangeGoodsContract
import com.yt.lantianstore.mvp.contract.ReturnGoodsContract
import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter
import com.yt.lantianstore.mvp.presenter.ReturnGoodsPresenter
import com.yt.lantianstore.util.SettingHelper

import java.util.ArrayList

//售后历史
class ConsuHisActivity : BaseActivity(), ReturnGoodsContract.View, ChangeGoodsContract.View {
    /**
     * Status string from the intent; only the exact codes listed in initData trigger a request.
     */
    private var goods_status: String? = null
    private var orderListBean: OrderListBean? = null
    private var goods_id: String? = null
    private var recycleview: RecyclerView? = null

    //协商记录的集合
    private var list: MutableList<RefundLogBean>? = ArrayList()
    /**
     * These lazy presenters are first touched in initView, so attachView runs before any request
     * made in initData.
     */
    private val returnGoodsPresenter by lazy { ReturnGoodsPresenter() }
    /**
     * The adapter holds the same list instance that the callbacks append to, so
     * notifyDataSetChanged is enough to show new entries.
     */
    private val consuHisAdapter by lazy { ConsuHisAdapter(this, list!!) }
    private var user_id: String? = null

    private val changeGoodsPresenter by lazy { ChangeGoodsPresenter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()

    }

    /**
     * Dispatches by exact string match: "46", "47", "48", "45" or "10" use watch_talkhis; "12",
     * "17", "18", "30", "14" or "60" use talkreturn_his, the only request that also sends user_id;
     * "13", "27", "28", "19", "40", "50", "15", "16" or "70" use talkexchangehis. Any other
     * status, including a null one, sends no request, and the list stays empty.
     */
    override fun initData() {
        //根据状态判断 哪个接口 并且获取数据
        if (goods_status.equals("46") || goods_status.equals("47") || goods_status.equals("48")
            || goods_status.equals("45") || goods_status.equals("10")
        ) {
            // Needs initView to have run first, since the order and goods id are read from the
            // intent there.
            returnGoodsPresenter.watch_talkhis(orderListBean?.id!!, goods_id!!)
        } else if (goods_status.equals("12") || goods_status.equals("17") || goods_status.equals("18") || goods_status.equals(
                "30"
            ) || goods_status.equals("14") || goods_status.equals("60")
        ) {

            returnGoodsPresenter.talkreturn_his(user_id!!, orderListBean?.id!!, goods_id!!)
        } else if (goods_status.equals("13") || goods_status.equals("27") || goods_status.equals(
                "28"
            ) || goods_status.equals("19")
            || goods_status.equals("40") || goods_status.equals("50")
            || goods_status.equals("15")
            || goods_status.equals("16") || goods_status.equals("70")
        ) {
            changeGoodsPresenter.talkexchangehis(orderListBean?.id!!, goods_id!!)
        }
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.topbar).keyboardEnable(true).init()
        val toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        toolbar_title.text = "协商历史"
        toolbar_title.visibility = View.VISIBLE
        val left_name = findViewById<TextView>(R.id.text_left)
        left_name.setBackgroundResource(R.drawable.icon_back)
        left_name.visibility = View.VISIBLE
        left_name.setOnClickListener {
            finish()
        }
        // The launching intent must carry an OrderListBean under "orderListBean", because the cast
        // below does not accept a missing extra.
        goods_status = intent.getStringExtra("goods_status")
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        goods_id = intent.getStringExtra("goods_id")
        recycleview = findViewById<RecyclerView>(R.id.consuhis_recycleview)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recycleview?.layoutManager = linearLayoutManager
        returnGoodsPresenter.attachView(this)
        recycleview?.adapter = consuHisAdapter
        // Read with an empty default; only the talkreturn_his request sends it.
        user_id =SettingHelper.getSharedPreferences(this, "user_id", "")
        changeGoodsPresenter.attachView(this)
    }

    override fun layoutId(): Int {
        return R.layout.activity_consuhis
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * Shows the presenter's error message as a short toast; the error code is not used.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    //协商历史数据请求返回
    override fun watch_talkhis(entityBean: EntityBean<Talk_hisBean>) {
        val data = entityBean.data
        val refundLog = data.refundLog
        if (refundLog != null) {
            list?.addAll(refundLog)
        } else {
            val returnLog = data.returnLog
            list?.addAll(returnLog)
        }

        consuHisAdapter?.notifyDataSetChanged()
    }

    //退货退款申请
    override fun returngoods(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    //取消申请
    override fun revoke_save(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    //获取退换货信息
    override fun return_info(index: Int, entityBean: EntityBean<Return_InfoDateBean>) {
        TODO("not implemented")
    }

    override fun express_company(entitysBean: EntitysBean<Express_CompanyBean>) {
        TODO("not implemented")
    }

    //退换货物流信息
    override fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    //退换货-寄出商品
    override fun return_update(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    //换货处理记录
    override fun talkexchangehis(entityBean: EntityBean<Talk_hisBean>) {
        val data = entityBean.data
        val exchangeLog = data.exchangeLog
        // Appends exchangeLog to the same list the other history callback fills, again without
        // clearing it.
        list?.addAll(exchangeLog)
        consuHisAdapter?.notifyDataSetChanged()
    }

    //获取换货信息
    override fun exchange_info(entitysBean: EntitysBean<ExchangeBean>) {
        TODO("not implemented")
    }

    //换货物流信息
    override fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    //换货-寄出商品
    override fun logistics_save(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun return_info_new(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }
}
