/*
 * Lists comments for the item whose id arrives in the "of_id" intent extra. initView builds the
 * RecyclerView with a vertical layout and divider lines, attaches a new presenter, and asks it for
 * that item's comments straight away. The presenter replies through requestcommentdata, which
 * builds a fresh adapter; failures reach showError as a short toast.
 */
package com.yt.lantianstore.activity.greencard

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.CommentAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.CommetDataBean
import com.yt.lantianstore.mvp.contract.CommentContract
import com.yt.lantianstore.mvp.presenter.CommentPresenter
import com.yt.lantianstore.util.SettingHelper

class CommentActivity : BaseActivity(), View.OnClickListener, CommentContract.View {
    private var commentPresenter: CommentPresenter? = null
    private var toolbar_title: TextView?= null
    private var recyclerview_list: RecyclerView? = null
    private var line_message: LinearLayout? = null
    private var user_id: String ?= null
    private var token_new: String ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // initData is not called, so the request made at the end of initView is the only one this
        // screen starts.
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_comment

    }

    override fun initData() {

    }

    override fun initView() {
        // The launching intent must carry this string extra. A missing extra makes the !! on the
        // request below throw while the screen is being created.
        val cat_idold = this.intent.getStringExtra("of_id")
        val back = findViewById<ImageView>(R.id.text_left)
        toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        recyclerview_list = findViewById(R.id.recyclerview_list)
        val manager = LinearLayoutManager(this)
        recyclerview_list?.setLayoutManager(manager)
        recyclerview_list?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        back.setOnClickListener(this)
        commentPresenter = CommentPresenter()
        commentPresenter?.attachView(this)
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(this, "token_new", "")
        commentPresenter?.requestcommentdata(cat_idold!!)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_left -> finish()
        }
    }



    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun requestcommentdata(commetdatabean: CommetDataBean) {
        // listOf wraps the response's whole data value as one element, so the adapter always
        // receives a list of size 1, however many comments that value holds.
        val datalist = listOf(commetdatabean.data)
        val adapter = CommentAdapter(this@CommentActivity,
                datalist)
        // A new adapter replaces any earlier one on every response, so rows are never appended to
        // an existing list.
        recyclerview_list?.setAdapter(adapter)
    }


}
