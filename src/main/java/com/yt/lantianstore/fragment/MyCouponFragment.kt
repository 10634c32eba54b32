/*
 * Shows an order list for one order status in a vertical RecyclerView. newInstance stores the
 * status under "id"; onCreateView inflates the layout and calls initView, which reads that id and
 * attaches the adapter. lazyLoad then maps the id to order_status and asks OrderPresenter for that
 * user's orders. The user id comes from shared preferences under "user_id", with an empty string
 * as the default.
 */
package com.yt.lantianstore.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.OrderAdapter
import com.yt.lantianstore.base.BaseFragment
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.mvp.presenter.OrderPresenter
import com.yt.lantianstore.util.SettingHelper

class MyCouponFragment:BaseFragment() {

    private var activity: Activity? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Shared with OrderAdapter by reference, so the adapter shows whatever this list holds.
     */
    private var list = ArrayList<OrderListBean>()

    private val orderPresenter:OrderPresenter by lazy {
        OrderPresenter()
    }

    /**
     * Built on first access in initView, which runs after onAttach has set activity.
     */
    private val orderAdapter:OrderAdapter by lazy {
        OrderAdapter(activity!!,list)
    }

    private var id: String? = null
    private var position: Int = 0
    private var order_status: String = ""
    private var user_id: String = ""

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_order, null, false)
        recyclerView = inflate.findViewById(R.id.order_recycleview)
        initView()
        return inflate
    }

    /**
     * Ids "1" to "4" are copied into order_status; a null or other id leaves it unchanged, which
     * is "" on the first call. For example, newInstance("2") requests status "2".
     */
    override fun lazyLoad() {
        when (id) {
            "1" -> order_status = "1"
            "2" -> order_status ="2"
            "3" -> order_status ="3"
            "4" -> order_status ="4"
        }
        val user_id = SettingHelper.getSharedPreferences(activity, "user_id","")
        orderPresenter.getorderlist(order_status,user_id,"1")
    }

    override fun initView() {
        // Read during onCreateView, so lazyLoad has it when it builds the request.
        id = arguments?.getString("id")
        var linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = orderAdapter

        user_id = SettingHelper.getSharedPreferences(activity, "user_id","")
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    companion object {
        /**
         * The status is stored under the key "id", which initView reads back.
         */
        fun newInstance(order_status: String):MyCouponFragment {
            val fragment = MyCouponFragment()
            val bundle = Bundle()
            bundle.putString("id",order_status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
