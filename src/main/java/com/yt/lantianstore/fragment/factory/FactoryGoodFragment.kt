/*
 * Shows one factory's goods as a paged list, with pull-to-refresh and load-more, and opens
 * FactoryAddGoodActivity from an add button. In onViewCreated the fragment attaches itself to a
 * FactoryPresenter, reads the factory id from shared preferences and requests the first page. Each
 * query result comes back through factory_goodsquery, which either replaces the adapter's data
 * (page 1) or appends to it (later pages). The shared currentpage counter is moved by the refresh
 * and load-more listeners before each request, and the callback uses it to pick between the
 * replace and append paths.
 */
package com.yt.lantianstore.fragment.factory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yt.lantianstore.R
import com.yt.lantianstore.activity.factory.FactoryAddGoodActivity
import com.yt.lantianstore.adapter.factoryadapter.FactoryGoodListAdapter
import com.yt.lantianstore.bean.factoryBean.AddAdressBean
import com.yt.lantianstore.bean.factoryBean.AddChapterBean
import com.yt.lantianstore.bean.factoryBean.ChapterListBean
import com.yt.lantianstore.bean.factoryBean.ClassListBean
import com.yt.lantianstore.bean.factoryBean.ContractListBean
import com.yt.lantianstore.bean.factoryBean.ContractSignBean
import com.yt.lantianstore.bean.factoryBean.FactoryAddMerInfoBean
import com.yt.lantianstore.bean.factoryBean.FactoryGoodDetailBean
import com.yt.lantianstore.bean.factoryBean.FactoryGoodsBan
import com.yt.lantianstore.bean.factoryBean.FactoryIMGBean
import com.yt.lantianstore.bean.factoryBean.FactoryInformationBean
import com.yt.lantianstore.bean.factoryBean.FactoryRegBean
import com.yt.lantianstore.bean.factoryBean.FindAdressBean
import com.yt.lantianstore.bean.factoryBean.LoginSuccessBean
import com.yt.lantianstore.bean.factoryBean.MerInfoByIdBean
import com.yt.lantianstore.bean.factoryBean.VerificationCodeBean
import com.yt.lantianstore.bean.hometen.HomeTenDataListBean
import com.yt.lantianstore.mvp.contract.FactoryContract
import com.yt.lantianstore.mvp.presenter.FactoryPresenter
import com.yt.lantianstore.util.SettingHelper

class FactoryGoodFragment : Fragment(), View.OnClickListener, FactoryContract.View {
    /**
     * Set in onAttach and used as the Context for preferences, the layout manager, toasts, the
     * adapter and the add-good Intent.
     */
    private var activity: Activity? = null
    private var factoryPresenter: FactoryPresenter? = null
    /**
     * Read once in onViewCreated, before the first query, with an empty string as the default when
     * no id is stored.
     */
    private var factory_id: String? = null
    /**
     * After each successful load this holds only the items of the page just received, not the
     * whole list the adapter shows.
     */
    var list: ArrayList<FactoryGoodsBan.ListDTO>? = ArrayList()
    /**
     * One-based page number; load-more increments it before requesting, refresh resets it to 1.
     */
    private var currentpage = 1

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the layout's root layout_ attributes are not resolved
        // against the container.
        var view =inflater.inflate(R.layout.factorygoodfragment, null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getView() returns the view passed in here, so the non-null assertions in this method
        // hold.
        getView()!!.findViewById<RelativeLayout>(R.id.rela_goodadd).setOnClickListener(this)
        // The presenter is created and attached before initData so the first query has a view to
        // report its result to.
        factoryPresenter = FactoryPresenter()
        factoryPresenter?.attachView(this)
        factory_id = SettingHelper.getSharedPreferences(
            activity,
            "factory_id",
            ""
        )
        // Requests page 1 before the adapter is set on the RecyclerView; the adapter is a lazy
        // property, so the callback and this setup share the same instance whichever touches it
        // first.
        initData()

        var linearLayoutManager = LinearLayoutManager(this.activity)
        getView()!!.findViewById<RecyclerView>(R.id.goodList).setLayoutManager(linearLayoutManager)
        getView()!!.findViewById<RecyclerView>(R.id.goodList).adapter=factoryGoodListAdapter

        getView()!!.findViewById<SmartRefreshLayout>(R.id.smartid)?.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Advancing first means the request asks for the next page, e.g. from 2 to 3;
                    // a failed load steps it back.
                    currentpage++
                    initData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to 1 sends the callback down its replace path instead of
                    // appending.
                    currentpage = 1
                    initData()
                }

            })
        }
    }

    /**
     * Sends factory id, current page and a fixed page size of 10 as strings, e.g. after two
     * load-mores the request is ("<id>", "3", "10").
     */
    fun initData() {

        factoryPresenter?.factory_goodsquery(
            factory_id.toString(),
            currentpage.toString(),
            10.toString()
        )
    }

    /**
     * Created on first access, so onViewCreated and factory_goodsquery always work with the same
     * adapter.
     */
    private val factoryGoodListAdapter:FactoryGoodListAdapter by lazy {
        FactoryGoodListAdapter()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Only the add-good button is registered for clicks here.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rela_goodadd->{
                val intent = Intent(activity, FactoryAddGoodActivity::class.java)
                startActivity(intent)

            }

        }
    }


    override fun showLoading() {
        TODO("Not yet implemented")
    }

    /**
     * Shows the presenter's message; errorCode is not used.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    override fun factory_reg(factoryRegBean: FactoryRegBean) {
        TODO("Not yet implemented")
    }

    override fun factory_sendcaptcha(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    override fun factory_forgotPwd(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    override fun factory_login(loginsuccessbean: LoginSuccessBean) {
        TODO("Not yet implemented")
    }

    override fun factory_classlist(classListBean: ClassListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_addMerInfo(factoryAddMerInfoBean: FactoryAddMerInfoBean) {
        TODO("Not yet implemented")
    }

    override fun factory_deleteimg(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    override fun factory_getMer(factoryInformationBean: FactoryInformationBean) {
        TODO("Not yet implemented")
    }

    override fun factory_getMerPic(factoryIMGBean: FactoryIMGBean) {
        TODO("Not yet implemented")
    }

    override fun factory_findMerAddress(findAdressBean: FindAdressBean) {
        TODO("Not yet implemented")
    }

    override fun factory_addModify(addAdressBean: AddAdressBean) {
        TODO("Not yet implemented")
    }

    override fun factory_goodsquery(factoryGoodsBan: FactoryGoodsBan) {
        // A code of "0000" counts as success; any other code shows a toast, ends the running
        // animation and steps back the page number of a failed load-more, and the list stays as it was.
        if (factoryGoodsBan.code=="0000"){
            // Page 1 replaces everything: the old list is emptied, then the field points at the
            // response's list, which setData hands to the adapter.
            if (currentpage==1){
                list?.clear()
                list =factoryGoodsBan.list as ArrayList<FactoryGoodsBan.ListDTO>?
                factoryGoodListAdapter.setData(list!!,activity!!)

                getView()?.findViewById<SmartRefreshLayout>(R.id.smartid)?.finishRefresh()
            }else{
                // For later pages the field is replaced by just this page's items, which the
                // adapter appends to what it already shows.
                list =factoryGoodsBan.list as ArrayList<FactoryGoodsBan.ListDTO>?
                if (list!!.size>0){
                    factoryGoodListAdapter.addData(list!!)
                }
                getView()?.findViewById<SmartRefreshLayout>(R.id.smartid)?.finishLoadMore()
            }

        }else{
            if (currentpage==1){
                getView()?.findViewById<SmartRefreshLayout>(R.id.smartid)?.finishRefresh()
            }else{
                // Stepping back lets the next load-more retry the same page, e.g. a failed page 3
                // returns the counter to 2, so the retry asks for 3 again.
                currentpage--
                getView()?.findViewById<SmartRefreshLayout>(R.id.smartid)?.finishLoadMore()
            }
            // This fixed message is shown in place of any text from the response.
            Toast.makeText(activity,"系统繁忙，请稍后再试",Toast.LENGTH_LONG).show()
        }
    }

    override fun factory_goodsdetails(factoryGoodDetailBean: FactoryGoodDetailBean) {
        TODO("Not yet implemented")
    }

    override fun factory_sealUp(addChapterBean: AddChapterBean) {
        TODO("Not yet implemented")
    }

    override fun factory_getMerByID(
        merInfoByIdBean: MerInfoByIdBean
    ) {
        TODO("Not yet implemented")
    }

    override fun factory_contractList(contractListBean: ContractListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_ChapterList(chapterListBean: ChapterListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_contractsign(contractSignBean: ContractSignBean) {
        TODO("Not yet implemented")
    }

    override fun factory_contractdetail(contractSignBean: ContractSignBean) {
        TODO("Not yet implemented")
    }

    override fun dataList(homeTenDataListBean: HomeTenDataListBean) {
        TODO("Not yet implemented")
    }

    /**
     * The result of this call is ignored by this screen.
     */
    override fun factory_currency(verificationCodeBean: VerificationCodeBean) {
    }


}
