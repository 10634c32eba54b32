/*
 * Shows a vertical list of ads in a RecyclerView and fills it from the home-ad presenter. onAttach
 * keeps the host Activity, onCreateView inflates the layout, and initView wires the toolbar, the
 * list and the presenter, then requests ad data at once. The presenter answers through
 * setHomeAdData, which copies the first group's advs into the shared adList the adapter was built
 * on and refreshes the adapter. showError shows failures as a short toast. onAttach must run
 * before initView, since the adapter is built with activity!!.
 */
package com.yt.lantianstore.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.FindAdapter
import com.yt.lantianstore.bean.Advs as HomeAdBean
import com.yt.lantianstore.bean.HomeAdListBean
import com.yt.lantianstore.bean.HomeFloor
import com.yt.lantianstore.bean.IndexDateBean
import com.yt.lantianstore.bean.MessageDataBean
import com.yt.lantianstore.bean.Title_ListBean
import com.yt.lantianstore.mvp.contract.HomeContract
import com.yt.lantianstore.mvp.presenter.HomeAdPresenter

/**
 * 发现页面
 */
class FindFragment : Fragment(),HomeContract.View {

    private var activity: Activity? = null
    private var toolbar: Toolbar? = null
    private var find_recycle:RecyclerView ?=null
    private var findAdapter : FindAdapter ?=null
    /**
     * Handed to FindAdapter by reference, so it is changed in place; assigning a new list would
     * leave the adapter showing the old contents.
     */
    private val adList = ArrayList<HomeAdBean>()
    private var homeAdPresenter: HomeAdPresenter? = null
    override fun messageList(messageDataBean: MessageDataBean) {
        TODO("not implemented")
    }


    override fun requestHomeDataNew(indexDateBean: IndexDateBean) {
        TODO("not implemented")
    }

    override fun blue_title_list(title_ListBean: Title_ListBean) {
        TODO("not implemented")
    }

    override fun setHomeData(homeListBean: HomeFloor) {
        TODO("not implemented")
    }

    /**
     * Only the first group of the response is shown; an empty response leaves the current list as
     * it is. For example, a response with groups of 3 and 5 ads shows 3 rows.
     */
    override fun setHomeAdData(homeAdListBean: List<HomeAdListBean>) {
        if (homeAdListBean.size >0){
            Log.d("dddddddddd",homeAdListBean[0].advs.size.toString())
            var list = homeAdListBean[0].advs
            // Clearing before addAll replaces the contents, so repeated callbacks don't duplicate
            // rows.
            adList.clear()
            adList.addAll(list)
            findAdapter?.notifyDataSetChanged()
            
        }

    }

    /**
     * toolbar was set in initView during onCreateView, which runs before this, so ImmersionBar
     * gets the inflated toolbar to offset for the status bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setTitleBar(this, toolbar)
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * The cached Activity is the context for the adapter, the layout manager and the toasts; it
     * stays null until the fragment is attached.
     */
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the container's layout params are not applied to the root
        // view.
        val view = inflater.inflate(R.layout.find_fragment,null,false)
        initView(view)
        return view
    }

    fun initView(view: View) {
        toolbar = view.findViewById(R.id.media_toolbar)
        val toolbarTitle = view.findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = "发现"
        toolbarTitle.visibility = View.VISIBLE

        find_recycle = view.findViewById(R.id.find_recycleview)
        findAdapter = FindAdapter(activity!!,adList)
        var linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
         find_recycle?.layoutManager = linearLayoutManager
        find_recycle?.adapter = findAdapter
        // A new presenter is created and attached each time the view is built, and the request is
        // sent at once; results come back through setHomeAdData.
        homeAdPresenter = HomeAdPresenter()
        homeAdPresenter?.attachView(this)
        // The ad-position argument is passed as a literal string.
        homeAdPresenter?.requestadData("['AP100031']")
    }

    override fun onResume() {
        super.onResume()
    }
}
