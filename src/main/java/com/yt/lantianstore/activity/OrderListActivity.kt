/*
 * Lists the buyer's orders of one status and runs the actions on them. initView reads the status
 * and the saved login values, binds the adapter to the shared list and attaches the presenter.
 * initData then asks for the current page, and orderlist appends each answer. Row taps come from
 * the adapter to clicklisnter, which either calls the presenter or opens the cancel dialog or the
 * address screen; their answers arrive later in click and onActivityResult. Every successful
 * action, every result code 10 and every "order_change" event go through reload, so the list is
 * rebuilt from page 1.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.OrderListAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.eventbus.EventAction
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.OrderContract
import com.yt.lantianstore.mvp.presenter.OrderPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.view.CancelOrderDialog

/**
 * Orders of one status, opened from the quick entries of the me tab with the extras "title" and
 * "order_status" (e.g. "10" 待付款, "30" 待收货, "40" 已收货, "0" 已取消, "-1" 退款). Pages of
 * buyer/order with pull to refresh and load more.
 */
class OrderListActivity : BaseActivity(), OrderContract.View, ClickListener, DialogListener {

    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var recycleview: RecyclerView? = null
    /**
     * Backing list handed to OrderListAdapter; each change here is followed by
     * notifyDataSetChanged so the rows match it.
     */
    private var list: MutableList<OrderListBean> = ArrayList()
    /**
     * Sent as the status filter in every page request.
     */
    private var order_status: String = ""
    private var user_id: String = ""
    /**
     * Joined with user_id as "user_id#token_new" for the confirm, delete and cancel requests.
     */
    private var token_new: String = ""
    /**
     * Row of the last action that waits for a dialog or the address screen.
     */
    private var position: Int = 0
    /**
     * 1-based page number. Refresh resets it to 1 and load more advances it.
     */
    private var currentpage = 1

    /**
     * Built on first use; initView attaches it to this screen before initData makes the first
     * request.
     */
    private val orderPresenter: OrderPresenter by lazy { OrderPresenter() }

    /**
     * Lazy, so it is first built in initView, over the list field as it is then.
     */
    private val orderListAdapter: OrderListAdapter by lazy { OrderListAdapter(this, list) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // initView reads the extras and attaches the presenter that initData uses.
        initView()
        initData()
    }

    override fun layoutId(): Int = R.layout.activity_orderlist

    override fun initData() {
        orderPresenter.getorderlist(order_status, user_id, currentpage.toString())
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.orderlist_title).keyboardEnable(true).init()
        val toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        toolbar_title.text = intent.getStringExtra("title")
        toolbar_title.visibility = View.VISIBLE
        val toolbar_left = findViewById<TextView>(R.id.text_left)
        toolbar_left.setBackgroundResource(R.drawable.icon_back)
        toolbar_left.visibility = View.VISIBLE
        toolbar_left.setOnClickListener { finish() }

        order_status = intent.getStringExtra("order_status")
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(this, "token_new", "")

        smartRefreshLayout = findViewById(R.id.orderlist_smartrefresh)
        recycleview = findViewById(R.id.orderlist_recycleview)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycleview?.layoutManager = manager
        orderListAdapter.setClickListener(this)
        recycleview?.adapter = orderListAdapter
        orderPresenter.attachView(this)

        // Load more keeps the rows and asks for the next page; refresh empties them and starts
        // again at page 1. For example, after pages 1 and 2, load more sends "3", and if that
        // request fails, showError sets the counter back to 2.
        smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentpage++
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentpage = 1
                list.clear()
                orderListAdapter.notifyDataSetChanged()
                initData()
            }
        })
    }

    /**
     * Reloads from page 1.
     */
    private fun reload() {
        currentpage = 1
        list.clear()
        orderListAdapter.notifyDataSetChanged()
        initData()
    }

    override fun onEventBusListener(action: EventAction) {
        super.onEventBusListener(action)
        if (action.type == "order_change") {
            reload()
        }
    }

    override fun orderlist(list: List<OrderListBean>) {
        // Each page is appended; a refresh empties the list first.
        this.list.addAll(list)
        // The page number tells which gesture is waiting. Page 1 answers a refresh, a reload or
        // the first load, so the refresh indicator is closed; later pages close the load-more
        // footer.
        if (currentpage == 1) {
            smartRefreshLayout?.finishRefresh()
        } else {
            smartRefreshLayout?.finishLoadMore()
        }
        orderListAdapter.notifyDataSetChanged()
        // Checked after appending, so the toast shows only when the whole list is empty, as when
        // page 1 comes back with no orders. An empty later page adds nothing and shows no toast.
        if (this.list.size == 0) {
            Toast.makeText(this, "暂无订单", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Actions forwarded by OrderListAdapter: 0 cancel, 2 confirm receipt, 3 change address,
     * 4 delete.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        // Saved before acting because the cancel dialog and the address screen answer later, in
        // click and onActivityResult, which find the row through this index.
        this.position = position
        when (tag) {
            0 -> {
                val dialog = CancelOrderDialog(this, this)
                dialog.setorderid(list[position].order_id)
                dialog.show()
            }
            // Confirm, delete, cancel and address change send the row's id; only the cancel dialog
            // is given order_id.
            2 -> orderPresenter.confirm_receipt(list[position].id, "$user_id#$token_new")
            3 -> {
                val intent = Intent(this, GoodsAddressActivity::class.java)
                intent.putExtra("order", "order")
                // Request code 2 lets onActivityResult tell the address answer apart from the
                // detail and review screens.
                startActivityForResult(intent, 2)
            }
            4 -> orderPresenter.dele_order(list[position].id, "$user_id#$token_new")
        }
    }

    /**
     * CancelOrderDialog answers type 1 with the chosen reason.
     */
    override fun click(type: Int, obj: Any?) {
        if (type == 1) {
            // The cast expects the dialog to pass the reason as a String. The cancel request goes
            // for the row saved in position.
            val reason = obj as String
            orderPresenter.cancelorder(list[position].id, "$user_id#$token_new", reason)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The detail screen (request 0) and the review screen (request 1) answer 10 when the order
        // changed. Request 2 is the address picker, which returns the address under "address".
        if (resultCode == 10) {
            reload()
        } else if (requestCode == 2 && data != null) {
            // The picked address's id is sent together with the whole bean to change the address
            // of the saved row's order.
            val addressBean = data.getSerializableExtra("address") as Cart_addressBean
            orderPresenter.cart_edit(list[position].id, addressBean.id.toString(), addressBean)
        }
    }

    /**
     * The action callbacks below share one pattern: on success a toast and a reload from page 1,
     * otherwise a toast with the server's message.
     */
    override fun cart_edit(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            Toast.makeText(this, "订单地址修改成功", Toast.LENGTH_SHORT).show()
            reload()
        } else {
            Toast.makeText(this, entityBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun refuned(entityBean: EntityBean<Any>) {
    }

    override fun cancelorder(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            Toast.makeText(this, "取消订单成功", Toast.LENGTH_SHORT).show()
            reload()
        } else {
            Toast.makeText(this, entityBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun dele_order(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            Toast.makeText(this, "删除订单成功", Toast.LENGTH_SHORT).show()
            reload()
        } else {
            Toast.makeText(this, entityBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun confirm_receipt(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            Toast.makeText(this, "已确定收货", Toast.LENGTH_SHORT).show()
            reload()
        } else {
            Toast.makeText(this, entityBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // While load more is running, the failed page is taken back, so the next load more asks
        // for the same page again. Any other failure ends the refresh as failed.
        if (smartRefreshLayout?.state == RefreshState.Loading) {
            currentpage--
            smartRefreshLayout?.finishLoadMore(false)
        } else {
            smartRefreshLayout?.finishRefresh(false)
        }
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }
}
