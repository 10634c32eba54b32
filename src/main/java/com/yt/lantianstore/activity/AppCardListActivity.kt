/*
 * Lists AppBindBean entries for the stored user and lets each row be acted on. initView reads
 * user_id from shared preferences, attaches this activity to QryAppPresenter and hooks
 * AppCardListAdapter to the RecyclerView. initData then asks the presenter for the list, and the
 * result arrives in bindlist, which refills the shared list. A row click goes through clicklisnter
 * to the presenter's AuApp, and a successful AuApp reply reloads the list. The tag of the last
 * click decides whether showError shows a toast or a CardHighDialog.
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
import com.yt.lantianstore.adapter.AppCardListAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.AllUserBean
import com.yt.lantianstore.bean.AppBindBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.HomeByUser
import com.yt.lantianstore.bean.UserLykBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.QryAppContract
import com.yt.lantianstore.mvp.presenter.QryAppPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.view.CardHighDialog

class AppCardListActivity : BaseActivity(), QryAppContract.View, ClickListener {
    private var appcard_recycleview: RecyclerView? = null
    /**
     * This is the same instance the adapter is built over, so bindlist changes it in place and
     * only notifies the adapter. Reassigning it would leave the adapter showing the old list.
     */
    private var list: MutableList<AppBindBean>? = ArrayList()
    private var user_id: String? = ""
    /**
     * Holds the action code of the last row click. showError shows the dialog only for 1, and
     * initData resets it to 0 so that list-load errors fall back to a toast.
     */
    private var tag: Int? = 0
    private val appCardListAdapter: AppCardListAdapter by lazy { AppCardListAdapter(this, list!!) }
    private val qryAppPresenter: QryAppPresenter by lazy { QryAppPresenter() }
    override fun nodata(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first, because initData dereferences user_id and calls the presenter,
        // which is only attached in initView.
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun showErrors(msg: String, errorCode: Int) {
        TODO("not implemented")
    }

    override fun clicklisnter(tag: Int, position: Int) {
        // The tag is stored before the request so that a failing AuApp reply can be matched to
        // this click in showError. position must lie within list, and a null au_user_id or user_id
        // throws.
        this.tag = tag
        var au_user_id = list?.get(position)?.au_user_id

        qryAppPresenter.AuApp(
            user_id!!,
            au_user_id!!,
            tag.toString()
        )
    }

    override fun showError(msg: String, errorCode: Int) {
        if (tag != 1) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        } else {
            CardHighDialog(this, object : DialogListener {
                override fun click(type: Int, obj: Any?) {
                }
            }).show()
        }
    }

    override fun qryLykBySn(entityBean: EntityBean<UserLykBean>) {
        TODO("not implemented")
    }

    override fun bindmastercard(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun AuApp(entityBean: EntityBean<Any>) {
        // On success, initData reloads the list and also resets tag to 0.
        if (entityBean.isStatus) {
            initData()
        }
    }

    override fun bindlist(entityBean: EntitysBean<AppBindBean>) {
        if (entityBean.isStatus) {
            // A successful reply replaces the list even when it is empty, and both branches notify
            // so that stale rows disappear. A failed status leaves the list as it was.
            list?.clear()
            if (entityBean.data != null && entityBean.data.size > 0) {
                list?.addAll(entityBean.data)
                appCardListAdapter.notifyDataSetChanged()
            } else {
                appCardListAdapter.notifyDataSetChanged()
                Toast.makeText(this, "暂无申请", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun homeinfobyuserid(entityBean: EntityBean<HomeByUser>) {
        TODO("not implemented")
    }

    override fun qryAllUserByUsrId(entityBean: EntitysBean<AllUserBean>) {
        TODO("not implemented")
    }

    override fun bindbyanuserid(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }


    override fun layoutId(): Int {
        return R.layout.activity_appcardlist
    }

    override fun initData() {
        tag = 0
        qryAppPresenter.bindlist(user_id!!)
    }

    override fun initView() {

        ImmersionBar.with(this).titleBar(R.id.title_bar).keyboardEnable(true).init()
        val toolbarTitle: TextView = findViewById(R.id.toolbar_title)
        toolbarTitle.text = "副卡人申请列表"
        toolbarTitle.visibility = View.VISIBLE
        val textLeft: TextView = findViewById(R.id.text_left)
        textLeft.setBackgroundResource(R.drawable.icon_back)
        textLeft.visibility = View.VISIBLE
        textLeft.setOnClickListener(View.OnClickListener {
            finish()
        })
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        appcard_recycleview = findViewById<RecyclerView>(R.id.cardlist_recycleview)
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        appcard_recycleview?.layoutManager = manager
        // Attaching here comes before the first presenter call in initData.
        qryAppPresenter.attachView(this)
        appCardListAdapter.setClickListener(this)
        appcard_recycleview?.adapter = appCardListAdapter
    }
}
