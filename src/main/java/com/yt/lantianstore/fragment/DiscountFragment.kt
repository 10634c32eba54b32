/*
 * Shows a paged list of discount entries for one id passed in the fragment arguments, with
 * pull-to-refresh and load-more. newInstance stores that id, and initView reads it, wires the list
 * to a DiscountAdapter, attaches the presenter and reads the stored user id. Refresh and load-more
 * both go through lazyLoad, which asks the presenter for a page of 10. Results come back through
 * discountlist, which appends them to the shared list and ends the refresh or load-more depending
 * on currentPage. showError ends the same action as failed and, for load-more, steps the page
 * number back.
 */
package com.yt.lantianstore.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.DiscountAdapter
import com.yt.lantianstore.base.BaseFragment
import com.yt.lantianstore.bean.CouponBean
import com.yt.lantianstore.bean.CouponInfoBean
import com.yt.lantianstore.bean.DiscountBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.mvp.contract.DiscountContract
import com.yt.lantianstore.mvp.presenter.DiscountPresenter
import com.yt.lantianstore.util.SettingHelper

class DiscountFragment : BaseFragment(), DiscountContract.View {

    private var recycleview: RecyclerView? = null
    private var smartRefreshLayout:SmartRefreshLayout?=null
    private var list = ArrayList<DiscountBean>()
    /**
     * The adapter is lazy, so it is built on first use after onAttach has set activity, and it
     * holds the same list that is appended to and cleared below.
     */
    private val discountAdapter: DiscountAdapter by lazy { DiscountAdapter(activity!!, list) }
    private val discountPresenter: DiscountPresenter by lazy { DiscountPresenter() }
    private var activity: Activity? = null
    /**
     * Read from the "id" argument, and lazyLoad uses id!!, so the fragment needs that argument, as
     * newInstance sets it.
     */
    private var id: String? = null
    private var user_id = ""
    /**
     * This is the 1-based page asked for next. A value of 1 also tells discountlist and showError
     * that the call was a refresh and not a load-more.
     */
    private var currentPage = 1


    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_discount
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), null, false)
        recycleview = view.findViewById(R.id.discount_recycleview)
        smartRefreshLayout=view.findViewById(R.id.discount_smart_refresh)
        return view
    }

    override fun initView() {
        id = arguments?.getString("id")
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        recycleview?.layoutManager = manager
        recycleview?.adapter = discountAdapter
        discountPresenter.attachView(this)
        user_id = SettingHelper.getSharedPreferences(activity, "user_id", "")
        smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page goes up before the request. For example, 1 becomes 2, and if that
                // request fails, showError sets it back to 1.
                currentPage += 1
                lazyLoad()
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The page is reset and the list emptied before the request, so page 1 replaces
                // the old entries instead of being added after them.
                currentPage = 1
                list.clear()
                discountAdapter.notifyDataSetChanged()
                lazyLoad()
            }

        })
    }

    companion object {
        /**
         * The value given as order_status is stored under the key "id", which is the key initView
         * reads.
         */
        fun newInstance(order_status: String): DiscountFragment {
            val fragment = DiscountFragment()
            val bundle = Bundle()
            bundle.putString("id", order_status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun reciveStoreCoupon(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun getCouponByStoreId(list: List<CouponBean>) {
        TODO("not implemented")
    }

    override fun lazyLoad() {
        // The page size is fixed at 10, and the page number is sent as a string.
        discountPresenter.getdiscountlist(id!!, user_id,currentPage.toString(),"10")
    }

    override fun discountlist(list: List<DiscountBean>) {
        // New entries are appended, so page 2 follows page 1. Only onRefresh empties the list.
        this.list.addAll(list)
        discountAdapter.notifyDataSetChanged()//更新列表
        if (currentPage==1){
            smartRefreshLayout?.finishRefresh()
        }else{
            smartRefreshLayout?.finishLoadMore()
        }
    }

    override fun showError(msg: String, errorCode: Int) {
        // A failed refresh keeps the page at 1, while a failed load-more steps it back, so the
        // next pull asks for the same page again.
        if (currentPage==1){
            smartRefreshLayout?.finishRefresh(false)
        }else{
            currentPage -= 1
            smartRefreshLayout?.finishLoadMore(false)
        }
        // The toast is only shown while the fragment still holds an activity.
        activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun getConponByUserId(list: List<CouponInfoBean>) {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }
}
