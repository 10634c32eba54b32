/*
 * Runs a goods search screen that keeps a de-duplicated search history, shows suggested terms, and
 * lists live matches while the user types. History is kept both in history_list and in shared
 * preferences under "search" as one string where each term ends with a comma. On startup, initView
 * wires the views, rebuilds history from that string and attaches the presenter, and then initData
 * asks the presenter for suggestions, which come back through find. Typing sends each change to
 * the presenter, whose matches return through searchgoods and showpop. Each way of picking a term
 * adds it to history if new, then startact opens SearchDetailActivity with it.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.content.Intent

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.PopListAdapter
import com.yt.lantianstore.adapter.SearchGoodsAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.GoodsBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.mvp.contract.SearchGoodsContract
import com.yt.lantianstore.mvp.presenter.SearchGoodsPresenter
import com.yt.lantianstore.util.DensityUtil
import com.yt.lantianstore.util.FlowLayoutManager
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.SpaceItemDecoration

/**
 * Serves as the presenter's view, the text watcher for the search box, and the click listener for
 * the suggestion grid.
 */
class SearchActivity : BaseActivity(), SearchGoodsContract.View, TextWatcher,ClickListener {


    /**
     * Called by find_searchGoodsAdapter with a position in find_list; tag is ignored, and the term
     * is opened even when it is already in history.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        var string = find_list.get(position)
        if (!history_list.contains(string)) {
            history_list.add(string)
            // The stored string grows by one "term," per new term, e.g. "" then "shoes," then
            // "shoes,hat,", which initView later splits back into history_list.
            SettingHelper.setEditor(this,
                "search", SettingHelper.getSharedPreferences(this, "search", "") + string + ",")
            searchGoodsAdapter.notifyDataSetChanged()
        }
        startact(string)
    }

    /**
     * These views stay null until initView assigns them, so they are reached through safe calls.
     */
    private var history_recycleview: RecyclerView ?= null
    private var pop_listview: ListView ?= null
    private var find_recycleview: RecyclerView ?= null
    private var history_list = ArrayList<String>()
    private var pop_list = ArrayList<GoodsBean>()
    private var find_list = ArrayList<String>()
    private var searchmore_layout :RelativeLayout?=null
    private var edit_content : EditText ?= null
    private var icon_cancel : ImageView ?= null
    private var pop_content : LinearLayout?=null
    private var search_content : LinearLayout?=null
    /**
     * Never reset here; the IME and popup paths read it to keep history fully shown instead of
     * bringing the button back.
     */
    private var click : Int = 0      //点击查看更多后为1，之后不再显示查看更多按钮

    private val searchGoodsPresenter: SearchGoodsPresenter by lazy { SearchGoodsPresenter() }
    /**
     * Each adapter holds the same list instance the activity changes, so editing the list and
     * calling notifyDataSetChanged is enough to refresh it.
     */
    private val searchGoodsAdapter: SearchGoodsAdapter by lazy { SearchGoodsAdapter(this, history_list) }
    private val find_searchGoodsAdapter: SearchGoodsAdapter by lazy { SearchGoodsAdapter(this, find_list) }

    //布局ID
    override fun layoutId(): Int = R.layout.goods_search

    /**
     * Order matters: the layout must be set before initView looks up views, and initView attaches
     * the presenter before initData's find call needs it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView()
        initData()
    }


    override fun initData() {
        searchGoodsPresenter.find()
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.title_layout).keyboardEnable(true).init();
        // Taps on this view run the search for the current box text, or show a toast when it is
        // empty.
        findViewById<TextView>(R.id.message_number).setOnClickListener {
            //搜索商品
            var string = edit_content?.text.toString()
            if (!TextUtils.isEmpty(string)) {

                if (!history_list.contains(string)) {
                    history_list.add(string)
                    SettingHelper.setEditor(applicationContext, "search", SettingHelper.getSharedPreferences(applicationContext, "search", "") + string + ",")
                    searchGoodsAdapter.notifyDataSetChanged()
                }
                startact(string)
            } else {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_LONG).show()
            }

        }
        findViewById<ImageView>(R.id.nav_back).setOnClickListener {
            finish()
        }
        //请空搜索历史
        findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
            // Clears the stored string and the list together so both stay in step.
            SettingHelper.setEditor(applicationContext, "search", "")
            history_list.clear()
            searchGoodsAdapter.notifyDataSetChanged()
        }
        search_content = findViewById<LinearLayout>(R.id.search_content)
        pop_content = findViewById<LinearLayout>(R.id.pop_content)
        pop_listview = findViewById<ListView>(R.id.pop_listview)
        history_recycleview =  findViewById<RecyclerView>(R.id.history_recycleview)
        find_recycleview =  findViewById<RecyclerView>(R.id.find_recycleview)
        var layoutManager2 = FlowLayoutManager()
        // History terms are laid out as wrapped tags with 8dp spacing; suggestions use a
        // three-column grid.
        history_recycleview?.addItemDecoration(SpaceItemDecoration(DensityUtil.dip2px(this,8.0f)))
        history_recycleview?.layoutManager = layoutManager2
        searchmore_layout =   findViewById<RelativeLayout>(R.id.searchmore_layout)
        history_recycleview?.adapter = searchGoodsAdapter
        find_recycleview?.layoutManager = GridLayoutManager(this,3)
        find_searchGoodsAdapter.setClickListener(this)
        find_recycleview?.adapter = find_searchGoodsAdapter
        searchGoodsPresenter.attachView(this)
        edit_content = findViewById<EditText>(R.id.serach_edit)
        icon_cancel = findViewById<ImageView>(R.id.icon_cancel)
        icon_cancel?.setOnClickListener {
            edit_content?.setText("")
        }
        // Expands history via setall(true), hides the button, and sets click so later additions do
        // not show the button again.
        searchmore_layout?.setOnClickListener {
            searchGoodsAdapter.setall(true)
            searchGoodsAdapter.notifyDataSetChanged()
            searchmore_layout?.visibility = View.GONE
            click = 1
        }
        //打开程序时，判断搜索历史size 如果大于6 显示按钮 点击 显示所有
        var string = SettingHelper.getSharedPreferences(this, "search", "")
        if (string != "") {
            // Empty pieces are skipped, so "shoes,hat," yields just shoes and hat, not an empty
            // trailing entry.
            var split = string.split(",")
            if (split.size > 0) {
                split.forEach {
                    if (it != "") {
                        history_list.add(it)
                    }

                }
                // More than six terms, e.g. seven, collapses the list with setall(false) and shows
                // the button; six or fewer hides it.
                if (history_list.size>6) {
                    searchGoodsAdapter.setall(false)
                    morevisible(true)
                    searchmore_layout?.visibility = View.VISIBLE
                }else {
                    searchmore_layout?.visibility = View.GONE
                    morevisible(false)
                }
                searchGoodsAdapter.notifyDataSetChanged()
            }
        }else {
            searchmore_layout?.visibility = View.GONE
        }
        edit_content?.addTextChangedListener(this)
        // Only the keyboard's search action is handled; returning false leaves the event to the
        // default handling.
        edit_content?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索商品
                var string = edit_content?.text.toString()
                if (!TextUtils.isEmpty(string)) {
                    if (!history_list.contains(string)) {
                        history_list.add(string)
                        // A seventh new term crosses the threshold: the list collapses, then is
                        // shown in full again if the user already tapped more.
                        if (history_list.size>6) {
                            searchGoodsAdapter.setall(false)
                            morevisible(true)
                            // If the button is already visible nothing more changes; otherwise
                            // click decides between re-expanding and showing the button.
                            if (searchmore_layout ==null|| searchmore_layout!!.visibility != View.VISIBLE) {
                                if (click==1) {
                                    searchGoodsAdapter.setall(true)
                                }else {
                                    searchmore_layout?.visibility = View.VISIBLE
                                }
                            }
                        }else {
                            searchmore_layout?.visibility = View.GONE
                            morevisible(false)
                        }

                        // Preferences are re-read before appending, so the stored order matches
                        // the order of history_list.
                        SettingHelper.setEditor(applicationContext, "search", SettingHelper.getSharedPreferences(applicationContext, "search", "") + string + ",")
                        searchGoodsAdapter.notifyDataSetChanged()
                    }

                    // The term opens even when it was already in history.
                    startact(string)
                }
            }
            false
        }


    }


    /**
     * Expects comma-separated terms and replaces the whole suggestion list; an empty string gives
     * one empty item, since split always returns at least one element.
     */
    override fun find(str: String) {
        val split = str.split(",")
        find_list.clear()
        find_list.addAll(split)
        find_searchGoodsAdapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun showError(msg: String, errorCode: Int) {

    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Each non-empty change queries the presenter and swaps the history panel for the results
     * panel; clearing the box, including through icon_cancel, swaps back.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().length>0) {
            pop_content?.visibility = View.VISIBLE
            search_content?.visibility = View.GONE
            icon_cancel?.visibility = View.VISIBLE
            searchGoodsPresenter.searchgoods(s.toString())
        }else {
            pop_content?.visibility = View.GONE
            search_content?.visibility = View.VISIBLE
            icon_cancel?.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Replaces the previous matches rather than adding to them.
     */
    override fun searchgoods(list: List<GoodsBean>) {
        pop_list.clear()
        pop_list.addAll(list)
        showpop()
    }

    /**
     * A new adapter and click listener are set for each result set; the listener looks up pop_list
     * by position when the item is tapped.
     */
    fun showpop() {
        var adapter = PopListAdapter(this,pop_list)
        pop_listview?.adapter = adapter
        pop_listview?.setOnItemClickListener { parent, view, position, id ->
            var string = pop_list.get(position).goods_name;

            if (!history_list.contains(string)) {
                history_list.add(string)
                // Same threshold handling as the keyboard search path, so all routes that add a
                // term through these paths agree on the button state.
                if (history_list.size>6) {
                    searchGoodsAdapter.setall(false)
                    morevisible(true)
                    if (searchmore_layout ==null|| searchmore_layout!!.visibility != View.VISIBLE) {
                        if (click==1) {
                            searchGoodsAdapter.setall(true)
                        }else {
                            searchmore_layout?.visibility = View.VISIBLE
                        }
                    }
                }else {
                    searchmore_layout?.visibility = View.GONE
                    morevisible(false)
                }
                SettingHelper.setEditor(this, "search", SettingHelper.getSharedPreferences(this, "search", "") + string + ",")
                searchGoodsAdapter.notifyDataSetChanged()
            }

            startact(string)
        }
    }

    /**
     * The chosen term is passed under the "goods_name" extra.
     */
    fun startact(goods_name : String) {
        var intent  = Intent(this, SearchDetailActivity::class.java)
        intent.putExtra("goods_name",goods_name)
        startActivity(intent)
    }

    fun morevisible(visible : Boolean) {


    }
}
