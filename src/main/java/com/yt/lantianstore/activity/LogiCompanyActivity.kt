/*
 * Lets the user choose a logistics company from an alphabetically grouped list with a side letter
 * bar. onCreate runs initView, then initData, then initEvent. initView builds the toolbar and the
 * RecyclerView with letter section headers, attaches this activity to ChangeGoodsPresenter, and
 * sets the adapter. initData then asks the presenter for companies, and initEvent wires the letter
 * bar to scroll the list. The presenter answers through express_company. That method tags each
 * company with a sort letter via fillData, appends the results to the list shared with the
 * adapter, sorts it and refreshes the view. Presenter errors appear as a short toast.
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
import com.yt.lantianstore.adapter.LettersComparator
import com.yt.lantianstore.adapter.LogiComAdaper
import com.yt.lantianstore.base.AZItemEntity
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExchangeBean
import com.yt.lantianstore.bean.Express_CompanyBean
import com.yt.lantianstore.bean.LogisticsListBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.mvp.contract.ChangeGoodsContract
import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter
import com.yt.lantianstore.util.PinyinUtils
import com.yt.lantianstore.view.AZTitleDecoration
import com.yt.lantianstore.view.AZWaveSideBarView
import java.util.Collections

public class LogiCompanyActivity:BaseActivity(),ChangeGoodsContract.View{
    override fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    override fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    override fun talkexchangehis(entitysBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    override fun exchange_info(entitysBean: EntitysBean<ExchangeBean>) {
        TODO("not implemented")
    }

    override fun logistics_save(entitysBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun express_company(entitysBean: EntitysBean<Express_CompanyBean>) {
        // New entries are appended to the existing list, which is never cleared here, so each
        // response adds to what is already shown.
        list?.addAll(fillData(entitysBean.data))
        // Sorting after the append groups items by letter. This lets the adapter find the first
        // row of each letter when the side bar is used.
        Collections.sort(list,LettersComparator())
        logiComAdaper.notifyDataSetChanged()
    }
    var mRecycleView: android.support.v7.widget.RecyclerView?=null
    private var mBarList: AZWaveSideBarView? = null
    /**
     * The adapter receives this same instance, so it must be changed in place. Assigning a new
     * list would leave the adapter showing the old one.
     */
    private var list: MutableList<AZItemEntity<Express_CompanyBean>>? = ArrayList()
    /**
     * Created lazily when initView first assigns it to the RecyclerView. The non-null assertion
     * holds because the list starts as an empty ArrayList.
     */
    internal val logiComAdaper by lazy { LogiComAdaper(this, list!!)
    }
    private val changeGoodsPresenter by lazy {
        ChangeGoodsPresenter()
    }
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // Order matters here: initView attaches the view to the presenter before initData asks it
        // for data, and initEvent needs the letter bar found in initView.
        initView()
        initData()
        initEvent()
    }

    override fun layoutId(): Int =R.layout.activity_logicompany
    fun initEvent() {

        mBarList?.setOnLetterChangeListener(object : AZWaveSideBarView.OnLetterChangeListener {
            override fun onLetterChange(letter: String?) {
                // A result of -1 means no row has that letter, so the list does not scroll.
                val position = logiComAdaper.getSortLettersFirstPosition(letter)
                if (position != -1) {
                    // With a LinearLayoutManager, an offset of 0 puts the letter's first row at
                    // the top. Other managers only scroll that row into view.
                    if (mRecycleView?.getLayoutManager() is LinearLayoutManager) {
                        (mRecycleView?.getLayoutManager() as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                    }else {
                        mRecycleView?.layoutManager?.scrollToPosition(position)
                    }
                }
            }
        })
    }

    override fun initData() {
        changeGoodsPresenter.expresscompany()
    }

    override fun initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.logcomtitlenav)
                .keyboardEnable(true)
                .init()
        var temtview = findViewById<TextView>(R.id.toolbar_title)
        temtview.text = "选择物流公司"
        temtview.visibility = View.VISIBLE
        temtview = findViewById<TextView>(R.id.text_left)
        temtview.setBackgroundResource(R.drawable.icon_back)
        temtview.visibility = View.VISIBLE
        temtview.setOnClickListener {
            finish()
        }
        mRecycleView = findViewById<RecyclerView>(R.id.brandlist_recycler) as RecyclerView
        var linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation =  LinearLayoutManager.VERTICAL
        mRecycleView?.layoutManager = linearLayoutManager
        // Draws the letter section headers above each group of rows.
        mRecycleView?.addItemDecoration(AZTitleDecoration(AZTitleDecoration.TitleAttributes(this)))
        mBarList = findViewById<AZWaveSideBarView>(R.id.brandlist_list) as AZWaveSideBarView
        changeGoodsPresenter.attachView(this)
        mRecycleView?.adapter = logiComAdaper
    }

    /**
     * Wraps each company in a new entry and gives it a sort letter taken from the first character
     * of its pinyin name. For example, a name whose pinyin starts with "y" gets "Y", and one whose
     * pinyin starts with "1" gets "#". The input list is not modified.
     */
    fun fillData(list:List<Express_CompanyBean>): MutableList<AZItemEntity<Express_CompanyBean>> {
        var tempList = arrayListOf<AZItemEntity<Express_CompanyBean>>()
        for (i in list.indices){
            var item = AZItemEntity<Express_CompanyBean>()
            item.value = list[i]
            var py = PinyinUtils.getPingYin(list[i].company_name)
            var sortStr = py.substring(0, 1).toUpperCase()

            // The regex must match the whole string, so only a single letter from A to Z passes.
            // Digits and symbols all fall into the "#" group.
            if(sortStr!!.matches(Regex("[A-Z]"))){
                item.sortLetters = sortStr.toUpperCase()
            }else{
                item.sortLetters = "#"
            }
            tempList.add(item)
        }
        return tempList
    }
}
