/*
 * Shows a scrolling list of users and lets the user unbind one of them through a confirmation
 * dialog. On start it sets up the views, attaches itself to QryAppPresenter and asks it for all
 * users tied to the saved user_id. Results come back through the QryAppContract.View callbacks.
 * The activity and CardListAdapter share one MutableList: the callbacks change it and then tell
 * the adapter to redraw. A row tap records its index in position, which bindbyanuserid later uses
 * to remove that row.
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
import com.yt.lantianstore.adapter.CardListAdapter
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
import com.yt.lantianstore.view.UnbindDialog

class CardListActivity : BaseActivity(), QryAppContract.View, ClickListener {

    private var toolbar_title: TextView? = null
    private var recycleview: RecyclerView? = null
    private var user_id: String? = null
    /**
     * This same list instance is handed to CardListAdapter, so rows change only when this list
     * changes and notifyDataSetChanged is called.
     */
    private var list: MutableList<AllUserBean>? = ArrayList<AllUserBean>()
    /**
     * Holds the index of the row tapped last; bindbyanuserid reads it once the unbind request
     * succeeds.
     */
    private var position: Int? = 0


    /**
     * Looks up the tapped user and saves its index, then shows UnbindDialog with that user's
     * trueName; confirming dismisses the dialog and asks the presenter to unbind by that user's
     * user_id.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        val allUserBean = list?.get(position)
        this.position = position
        // Declared before it is built so the listener inside the constructor call can refer to it
        // and dismiss it.
        var unbindDialog: UnbindDialog? = null
        unbindDialog = UnbindDialog(this, object : DialogListener {
            override fun click(type: Int, obj: Any?) {
                unbindDialog?.dismiss()
                qryAppPresenter.bindbyanuserid(allUserBean?.user_id.toString())
            }
        })
        unbindDialog?.show()
        unbindDialog?.setcontent(allUserBean?.trueName)
    }

    override fun nodata(msg: String, errorCode: Int) {
        TODO("not implemented")
    }

    override fun showErrors(msg: String, errorCode: Int) {
        TODO("not implemented")
    }

    override fun qryLykBySn(entityBean: EntityBean<UserLykBean>) {
        TODO("not implemented")
    }

    override fun bindmastercard(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun AuApp(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun bindlist(entityBean: EntitysBean<AppBindBean>) {
        TODO("not implemented")
    }

    override fun homeinfobyuserid(entityBean: EntityBean<HomeByUser>) {
        TODO("not implemented")
    }

    /**
     * On success the returned users are appended without clearing the list first, so a repeated
     * query adds its rows again.
     */
    override fun qryAllUserByUsrId(entityBean: EntitysBean<AllUserBean>) {
        if (entityBean.isStatus) {
            list?.addAll(entityBean.data)
            cardListAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Errors from presenter calls are shown to the user only as a short toast.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun bindbyanuserid(entityBean: EntityBean<Any>) {
        // On success, removes the row saved in clicklisnter, then redraws the whole list.
        if (entityBean.isStatus) {
            list?.removeAt(position!!)
            cardListAdapter?.notifyDataSetChanged()
        }
    }


    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }


    /**
     * Both are lazy: the adapter is first built in initView, and it gets the list instance above.
     */
    private val qryAppPresenter by lazy { QryAppPresenter() }
    private val cardListAdapter by lazy { CardListAdapter(this, list!!) }

    /**
     * initView must run before initData, because it reads user_id and attaches the presenter that
     * initData uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun initData() {
        qryAppPresenter?.qryAllUserByUsrId(user_id!!)
    }


    override fun layoutId(): Int {
        return R.layout.activity_cardlist
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.titlebar).keyboardEnable(true).init()
        toolbar_title = findViewById(R.id.toolbar_title)
        toolbar_title?.setText("粮油卡用户列表")
        toolbar_title?.visibility = View.VISIBLE
        var btn_left = findViewById<TextView>(R.id.text_left)
        btn_left.setBackgroundResource(R.drawable.icon_back)
        btn_left.visibility = View.VISIBLE
        btn_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })

        // Reads the stored user_id, with "" as the default if none is saved.
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")

        recycleview = findViewById(R.id.cardlist_recycleview)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycleview?.setLayoutManager(linearLayoutManager)

        // Attaching this activity routes the presenter's results to the callbacks above.
        qryAppPresenter?.attachView(this)

        // Row taps in the adapter then reach clicklisnter.
        cardListAdapter?.setClickListener(this)
        recycleview?.setAdapter(cardListAdapter)
    }


}
