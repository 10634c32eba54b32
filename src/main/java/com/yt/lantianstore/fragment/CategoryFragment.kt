/*
 * Shows a two-pane category screen, with top-level categories on the left and the chosen
 * category's children on the right. initView, run from onCreateView, builds both lists and their
 * adapters, attaches itself to a CategoryPresenter and asks it for categories. setCategoryData
 * then fills both lists and marks the first entry as chosen. Both adapters report taps back
 * through clicklisnter, which either switches the chosen left entry and refills the right list, or
 * opens a detail page once a stored user id exists. The two lists are shared with the adapters, so
 * they are changed in place and each change is followed by notifyDataSetChanged.
 */
package com.yt.lantianstore.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.SearchActivity
import com.yt.lantianstore.adapter.LeftOrderAdapter
import com.yt.lantianstore.adapter.RightOrderAdapter
import com.yt.lantianstore.bean.CategoryBean
import com.yt.lantianstore.bean.CategoryListBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.mvp.contract.CategoryContract
import com.yt.lantianstore.mvp.presenter.CategoryPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper

import noclay.im.zxing.activity.CaptureActivity

class CategoryFragment: Fragment(), CategoryContract.View, ClickListener {
    private var type_recyclerView: RecyclerView? = null//左侧分类列表
    private var goods_recycleview: RecyclerView? = null//右侧分类列表
    private var categoryPresenter: CategoryPresenter? = null
    /**
     * The same list instance is handed to LeftOrderAdapter, so it is only cleared and refilled,
     * never reassigned.
     */
    private val leftlist = ArrayList<CategoryListBean>()//左侧数据
    /**
     * Holds the childs of whichever left entry is chosen, and is shared with RightOrderAdapter the
     * same way as leftlist.
     */
    private val rightlist = ArrayList<CategoryBean>()//右侧数据
    private var leftOrderAdapter: LeftOrderAdapter? = null//左侧列表适配器
    private var rightOrderAdapter: RightOrderAdapter? = null//右侧列表适配器
    /**
     * Set in onAttach, which runs before onCreateView, so the activity!! calls in initView find it
     * set.
     */
    private var activity: Activity? = null
    private var toolbar: Toolbar? = null
    private var text_left: TextView? = null
    private var edit_content:TextView? = null

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toolbar is already found here because onCreateView, which runs initView, comes before
        // onViewCreated.
        ImmersionBar.setTitleBar(this@CategoryFragment, toolbar);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with no parent, so initView can look up its children right away.
        val view = inflater.inflate(R.layout.categoryfragment, null)
        initView(view)
        return view
    }

    fun initView(view: View) {
        toolbar = view.findViewById(R.id.order_toorbar)
        type_recyclerView = view.findViewById(R.id.order_type)
        goods_recycleview = view.findViewById(R.id.order_goods)
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        type_recyclerView?.layoutManager = manager
        categoryPresenter = CategoryPresenter()
        val manager1 = LinearLayoutManager(activity)
        manager1.orientation = RecyclerView.VERTICAL
        goods_recycleview?.layoutManager = manager1
        // Each adapter gets this fragment as its click listener, so taps in either list arrive at
        // clicklisnter.
        leftOrderAdapter = LeftOrderAdapter(activity!!, leftlist)
        leftOrderAdapter?.setClickListener(this)
        type_recyclerView?.adapter = leftOrderAdapter
        rightOrderAdapter = RightOrderAdapter(activity!!, rightlist)
        rightOrderAdapter?.setClickListener(this)
        goods_recycleview?.adapter = rightOrderAdapter
        // Attaching must come before requestcategory below, so the presenter has a view to send
        // its result or error to.
        categoryPresenter?.attachView(this)
        text_left = view.findViewById(R.id.order_text_left)
        edit_content= view.findViewById(R.id.order_edit)
        view.findViewById<TextView>(R.id.message_number).setOnClickListener {
            UiHelper.start(activity, "http://203.0.113.10:8080/phoneh5_zh/message.html", 0)
        }
        categoryPresenter?.requestcategory()
        text_left?.setOnClickListener {
            val intent = Intent(activity, CaptureActivity::class.java)
            // Opens the scan screen with request code 1.
            startActivityForResult(intent, 1)
        }
        // Tapping the search field opens SearchActivity, with no result expected.
        edit_content?.setOnClickListener {
            val intent = Intent(activity, SearchActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setCategoryData(categorylist: List<CategoryListBean>) {
        leftlist.clear()
        rightlist.clear()
        // Both lists are emptied first, so a new result replaces the old one instead of adding to
        // it.
        Log.d("dddd", categorylist.size.toString())
        // If the result is empty, the lists stay cleared and neither adapter is notified.
        if (categorylist.size != 0) {
            leftlist.addAll(categorylist)
            // For example, with three categories, entry 0 is marked clicked and the right list
            // shows categorylist[0].childs.
            leftlist[0].clicked = true
            rightlist.addAll(categorylist[0].childs)
            leftOrderAdapter?.notifyDataSetChanged()
            rightOrderAdapter?.notifyDataSetChanged()
        }
    }

    override fun showError(msg: String, errorCode: Int) {
        // Errors are only shown as a long toast, and both lists keep what they had.
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * A tag of -1 takes the category-switch path, and any other tag takes the detail-page path.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        if (tag == -1) {
            // Every flag is cleared first, so only the tapped entry stays marked. For example, a
            // tap at position 2 leaves only leftlist[2].clicked true and refills the right list
            // with leftlist[2].childs.
            for (bean in leftlist) {
                bean.clicked = false
            }
            leftlist[position].clicked = true
            leftOrderAdapter?.notifyDataSetChanged()
            rightlist.clear()
            rightlist.addAll(leftlist[position].childs)
            rightOrderAdapter?.notifyDataSetChanged()
        } else {
            // With no stored user_id, the login screen opens with code 1, and the return skips the
            // detail page.
            if (TextUtils.isEmpty(SettingHelper.getSharedPreferences(activity, "user_id", ""))) {
                UiHelper.showlogin(activity, 1)
                return
            }
            //商品详情界面
            UiHelper.start(activity, "http://203.0.113.10:8080/phoneh5_zh/picDetail.html?goods_id=66346&type=1&classNames=", 0)
        }
    }
}
