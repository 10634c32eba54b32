/*
 * Loads one status of the user's orders through OrderPresenter and appends each page to list,
 * which orderAdapter draws. lazyLoad depends on initView having mapped the tab id to order_status,
 * read user_id and token_new, and attached the presenter. Row actions arrive in clicklisnter and
 * save the row in position. The cancel reason and the picked address come back later through click
 * and onActivityResult, and both read that saved row. Presenter replies land in the
 * OrderContract.View methods, which toast the outcome and post an "order_change" event on success.
 */
package com.yt.lantianstore.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.GoodsAddressActivity
import com.yt.lantianstore.adapter.OrderAdapter
import com.yt.lantianstore.base.BaseFragment
import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.listener.Order_Change
import com.yt.lantianstore.listener.Order_ChangeFactory
import com.yt.lantianstore.mvp.contract.OrderContract
import com.yt.lantianstore.mvp.presenter.OrderPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.view.CancelOrderDialog

/**
 * One tab of OrderActivity: the user's orders of one status, in pages, with pull to refresh and
 * load more. The tab ids "1" to "5" (全部, 待付款, 待发货, 待收货, 已收货) become the order_status
 * sent to buyer/order: "" for all, then "10", "20", "30" and "40".
 */
class OrderFragment : BaseFragment(), OrderContract.View, ClickListener, DialogListener, Order_Change {

    /**
     * Saved in onAttach. The adapter, the cancel dialog, the toasts and the SharedPreferences
     * reads all use it as their Context.
     */
    private var activity: Activity? = null
    private var recyclerView: RecyclerView? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Shared with orderAdapter and never reassigned. It is cleared and appended in place, so the
     * adapter always sees the current rows.
     */
    private var list = ArrayList<OrderListBean>()

    private val orderPresenter: OrderPresenter by lazy {
        OrderPresenter()
    }

    /**
     * Bound to the list field, which is filled in place.
     */
    private val orderAdapter: OrderAdapter by lazy {
        // Lazy, so it is built on first use in initView, after onAttach has set activity. Touching
        // it earlier would make activity!! throw.
        OrderAdapter(activity!!, list)
    }

    private var id: String? = null
    /**
     * Row of the last action that waits for a dialog or the address screen.
     */
    private var position: Int = 0
    /**
     * Stays "" (all orders) when id is outside "1" to "5".
     */
    private var order_status: String = ""
    private var user_id: String = ""
    /**
     * Sent together with user_id as "user_id#token_new" for the confirm, delete and cancel calls.
     * For example, user_id "7" and token "ab" give "7#ab".
     */
    private var token_new: String = ""
    /**
     * 1-based page number. Refresh resets it to 1 and load more advances it.
     */
    private var currentPage = 1

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(getLayoutId(), null, false)
        recyclerView = inflate.findViewById(R.id.order_recycleview)
        smartRefreshLayout = inflate.findViewById(R.id.order_smartrefresh)
        return inflate
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun initView() {
        // Set by newInstance under "id".
        id = arguments?.getString("id")
        when (id) {
            "1" -> order_status = ""
            "2" -> order_status = "10"
            "3" -> order_status = "20"
            "4" -> order_status = "30"
            "5" -> order_status = "40"
        }
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = linearLayoutManager
        orderAdapter.setClickListener(this)
        recyclerView?.adapter = orderAdapter
        orderPresenter.attachView(this)
        // Both values default to "" when nothing is stored.
        user_id = SettingHelper.getSharedPreferences(activity, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(activity, "token_new", "")
        // OrderActivity calls order_change on every registered tab when an order changes.
        Order_ChangeFactory.getInstance().list.add(this)
        // Load more raises the page before requesting. Refresh first empties the list and tells
        // the adapter, so old rows are gone before page 1 arrives.
        smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentPage += 1
                lazyLoad()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                list.clear()
                orderAdapter.notifyDataSetChanged()
                lazyLoad()
            }
        })
    }

    override fun lazyLoad() {
        orderPresenter.getorderlist(order_status, user_id, currentPage.toString())
    }

    /**
     * Reloads from page 1.
     */
    override fun order_change() {
        currentPage = 1
        list.clear()
        orderAdapter.notifyDataSetChanged()
        lazyLoad()
    }

    override fun orderlist(list: List<OrderListBean>) {
        // Each page is appended; a refresh empties the list first.
        this.list.addAll(list)
        orderAdapter.notifyDataSetChanged()
        // The page number tells which gesture to finish. Page 1 ends a refresh; page 2 and later
        // end a load more.
        if (currentPage == 1) {
            smartRefreshLayout?.finishRefresh()
        } else {
            smartRefreshLayout?.finishLoadMore()
        }
    }

    /**
     * Actions forwarded by OrderAdapter: 0 cancel, 2 confirm receipt, 3 change address, 4 delete.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        // Saved because the cancel reason and the picked address arrive later, and they must act
        // on the same row.
        this.position = position
        when (tag) {
            0 -> {
                val dialog = CancelOrderDialog(activity!!, this)
                // The dialog is given order_id, while every presenter call uses the row's id.
                dialog.setorderid(list[position].order_id)
                dialog.show()
            }
            2 -> orderPresenter.confirm_receipt(list[position].id, "$user_id#$token_new")
            3 -> {
                val intent = Intent(activity, GoodsAddressActivity::class.java)
                intent.putExtra("order", "order")
                // Request code 2 is the one onActivityResult checks for.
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
            // Type 1 must carry the reason as a String for this cast to hold.
            val reason = obj as String
            orderPresenter.cancelorder(list[position].id, "$user_id#$token_new", reason)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 2 is the address picker, which returns the chosen address under "address".
        if (requestCode == 2 && data != null) {
            val addressBean = data.getSerializableExtra("address") as Cart_addressBean
            // Sends the chosen address id as text and also passes the whole address bean.
            orderPresenter.cart_edit(list[position].id, addressBean.id.toString(), addressBean)
        }
    }

    override fun cart_edit(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            Toast.makeText(activity, "订单地址修改成功", Toast.LENGTH_SHORT).show()
            // Reloading is left to the event's subscribers. This tab itself only reloads when
            // order_change() is called on it.
            EventBusManager.post("order_change", "refresh")
        } else {
            Toast.makeText(activity, entityBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun refuned(entityBean: EntityBean<Any>) {
    }

    override fun cancelorder(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            Toast.makeText(activity, "取消订单成功", Toast.LENGTH_SHORT).show()
            EventBusManager.post("order_change", "refresh")
        } else {
            Toast.makeText(activity, entityBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun dele_order(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            Toast.makeText(activity, "删除订单成功", Toast.LENGTH_SHORT).show()
            EventBusManager.post("order_change", "refresh")
        } else {
            Toast.makeText(activity, entityBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun confirm_receipt(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            Toast.makeText(activity, "已确定收货", Toast.LENGTH_SHORT).show()
            EventBusManager.post("order_change", "refresh")
        } else {
            Toast.makeText(activity, entityBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        // A failed load more takes back its page step. For example, currentPage 3 falls back to 2,
        // so the next load more asks for page 3 again. Any other state is closed as a refresh.
        if (smartRefreshLayout?.state == RefreshState.Loading) {
            currentPage -= 1
            smartRefreshLayout?.finishLoadMore(false)
        } else {
            smartRefreshLayout?.finishRefresh(false)
        }
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed here so that the shared list no longer holds this tab or calls order_change on
        // it after it is destroyed.
        Order_ChangeFactory.getInstance().list.remove(this)
    }

    companion object {
        /**
         * The tab id ("1" to "5") is stored under "id", the key that initView reads back.
         */
        fun newInstance(order_status: String): OrderFragment {
            val fragment = OrderFragment()
            val bundle = Bundle()
            bundle.putString("id", order_status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
