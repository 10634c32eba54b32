/*
 * Shows the user's message screen: onCreate inflates the layout and calls initView, which binds
 * the views, attaches a HomeAdPresenter and asks it for the message list using the stored user id
 * and token. The presenter answers through the HomeContract.View callbacks, and only messageList
 * fills the screen, by putting the returned data on the recycler. The list starts hidden behind a
 * message row, and tapping that row swaps the title and reveals the list. The back button finishes
 * the activity, and initData does nothing.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.MessagesAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.HomeAdListBean
import com.yt.lantianstore.bean.HomeFloor
import com.yt.lantianstore.bean.IndexDateBean
import com.yt.lantianstore.bean.MessageDataBean
import com.yt.lantianstore.bean.Title_ListBean
import com.yt.lantianstore.mvp.contract.HomeContract
import com.yt.lantianstore.mvp.presenter.HomeAdPresenter
import com.yt.lantianstore.util.SettingHelper

/**
 * 消息
 */
class MessageActivity : BaseActivity(), View.OnClickListener, HomeContract.View {
    /**
     * Created and attached in initView, so it is null until then; results come back through this
     * activity's callbacks.
     */
    private var homeAdPresenter: HomeAdPresenter? = null
    private var user_id: String? = null
    private var token_new: String? = null
    override fun showError(msg: String, errorCode: Int) {}

    override fun requestHomeDataNew(indexDateBean: IndexDateBean) {
        TODO("not implemented")
    }

    override fun setHomeData(homeListBean: HomeFloor) {
        TODO("not implemented")
    }

    override fun setHomeAdData(homeAdListBean: List<HomeAdListBean>) {
        TODO("not implemented")
    }

    override fun blue_title_list(title_ListBean: Title_ListBean) {
        TODO("not implemented")
    }

    override fun messageList(messageDataBean: MessageDataBean) {
        // Each response builds a fresh adapter over messageDataBean.data and replaces the old one,
        // rather than updating a shared list.
        var messagesAdapter = MessagesAdapter(messageDataBean.data)
        recyclerview_list?.adapter = messagesAdapter
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }


    override fun layoutId(): Int {
        return R.layout.activity_message
    }

    private var toolbar_title: TextView? = null
    private var recyclerview_list: RecyclerView? = null
    private var line_message: LinearLayout? = null
    override fun initView() {
        val main_back: ImageView = findViewById(R.id.text_left)
        line_message = findViewById(R.id.line_message)
        toolbar_title = findViewById(R.id.toolbar_title)
        recyclerview_list = findViewById(R.id.recyclerview_list)
        // A vertical LinearLayoutManager with a vertical divider makes the list one column with a
        // line between rows.
        recyclerview_list?.layoutManager = LinearLayoutManager(this)
        recyclerview_list?.addItemDecoration(DividerItemDecoration(this@MessageActivity, DividerItemDecoration.VERTICAL))

        main_back.setOnClickListener(this)
        line_message?.setOnClickListener(this)
         homeAdPresenter = HomeAdPresenter()
        // The view must be attached before the request below, so the presenter has somewhere to
        // deliver messageList.
        homeAdPresenter?.attachView(this)
        //获取个人信息
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(this, "token_new", "")
        // The request key joins the two preferences with "#": user_id "12" and token "abc" give
        // "12#abc", and if neither is stored both default to "" and the key is just "#".
        homeAdPresenter?.messageList(user_id + "#" + token_new)
    }

    override fun onClick(v: View?) {
        // A null view yields a null id, which matches neither branch, so nothing happens.
        when (v?.getId()) {
            R.id.text_left -> finish()
            // Reveals the list in place of the entry row, leaving the activity in its list state
            // until it is finished.
            R.id.line_message -> {
                toolbar_title?.text = "站内信"
                line_message?.visibility = View.GONE
                recyclerview_list?.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before initView, because every findViewById there needs the
        // inflated layout.
        setContentView(layoutId())
        initView()
    }
}
