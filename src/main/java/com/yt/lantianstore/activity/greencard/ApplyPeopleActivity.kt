/*
 * Shows the applications made against the stored main card and lets the user answer each one from
 * its list row. initView reads the user id, token and main card id from shared preferences,
 * creates and attaches the presenter, and wires the adapter. Only then does initData request the
 * list. The presenter answers through applyList, which fills both the local list and the adapter.
 * A row tap calls getByRefuse, and its callback requests the list again so the screen shows the
 * new state. Every request sends the user id and token joined as "userid#token".
 */
package com.yt.lantianstore.activity.greencard

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.ApplyPeopleAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.greencard.AddGreenCardBean
import com.yt.lantianstore.bean.greencard.ApplyPeopleBean
import com.yt.lantianstore.bean.greencard.FindMasterCardBean
import com.yt.lantianstore.bean.greencard.GcConsumeListBean
import com.yt.lantianstore.bean.greencard.GcUserListBean
import com.yt.lantianstore.bean.greencard.InvitationApplyBean
import com.yt.lantianstore.bean.greencard.UnbundCardBean
import com.yt.lantianstore.mvp.contract.GreenCardContract
import com.yt.lantianstore.mvp.presenter.GreenCardPresenter
import com.yt.lantianstore.util.SettingHelper

class ApplyPeopleActivity : BaseActivity(),View.OnClickListener, GreenCardContract.View {
    private var greenCardPresenter:GreenCardPresenter? = null

    /**
     * Starts empty and is swapped for each loaded response, so a tapped position indexes the same
     * row the adapter shows.
     */
    private var  list: java.util.ArrayList<ApplyPeopleBean.DataDTO>? = java.util.ArrayList()

    /**
     * The three values below are filled only in initView and are reused unchanged by every later
     * request.
     */
    private var userid:String? = null
    private var token_new: String? = null
    private var mainCardId:String? = null
    var applyPeopleAdapter: ApplyPeopleAdapter? = null
    override fun layoutId(): Int {
        return R.layout.activity_apply_people
    }

    override fun initData() {

        // Relies on initView having run first. Otherwise the presenter is null, the safe call
        // skips the request, and its arguments, including mainCardId!!, are never evaluated.
        greenCardPresenter?.applyList("$userid#$token_new",mainCardId!!)

    }

    override fun initView() {
        userid = SettingHelper.getSharedPreferences(this, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(this, "token_new", "")
        mainCardId = SettingHelper.getSharedPreferences(this, "mainCardId", "")
        greenCardPresenter = GreenCardPresenter()
        greenCardPresenter?.attachView(this)
        applyPeopleAdapter = ApplyPeopleAdapter()
        findViewById<RecyclerView>(R.id.recycleview)?.adapter = applyPeopleAdapter
        findViewById<RecyclerView>(R.id.recycleview)?.layoutManager = LinearLayoutManager(this@ApplyPeopleActivity)
        findViewById<View>(R.id.text_left)?.setOnClickListener(this)
        // The adapter reports the tapped row position plus a type number. Only types 1 and 2 send
        // a request, and any other value is ignored.
        applyPeopleAdapter!!.setOnClickMyTextView(object :ApplyPeopleAdapter.onClickMyTextView{
            override fun myTextViewClick(position: Int, agreeorrefuseType: Int) {

                when(agreeorrefuseType){
                    1 ->{
                        // Type 1 is sent as "1" along with the row's main and secondary card ids.
                        // Either id being null throws here, before any request is made.
                        greenCardPresenter?.getByRefuse("$userid#$token_new",list?.get(position)?.mainCardId!!,list?.get(position)?.secondaryCardId!!,"1")

                    }
                    2 ->{


                        greenCardPresenter?.getByRefuse("$userid#$token_new",list?.get(position)?.mainCardId!!,list?.get(position)?.secondaryCardId!!,"2")

                    }
                }


            }

        })
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.text_left -> {
                finish()
            }


        }
    }



    /**
     * initView must come before initData, because it creates the presenter and reads mainCardId,
     * which initData needs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    override fun addGreenCart(addgreencardbean: AddGreenCardBean) {
        TODO("Not yet implemented")
    }

    override fun findGreenCard(gcUserListBean: GcUserListBean) {
        TODO("Not yet implemented")
    }

    override fun unbundCard(unbundCardBean: UnbundCardBean) {
        TODO("Not yet implemented")
    }

    override fun applyList(applyPeopleBean: ApplyPeopleBean) {
        if(applyPeopleBean.data !=null){
            // Replacing list here keeps click positions in step with the rows handed to the
            // adapter below.
            list = applyPeopleBean.data as java.util.ArrayList<ApplyPeopleBean.DataDTO>
            // Both branches pass the rows to the adapter, so an empty response clears stale rows
            // too. Only the zero-row case also shows the server's message, e.g. 0 rows gives an
            // empty list plus a toast.
            if(list?.size!!>0){
                applyPeopleAdapter?.setData(applyPeopleBean.data!!,this@ApplyPeopleActivity)
            }else{
                applyPeopleAdapter?.setData(applyPeopleBean.data!!,this@ApplyPeopleActivity)
                Toast.makeText(applicationContext, applyPeopleBean.message, Toast.LENGTH_SHORT).show()
            }

        }

    }

    override fun getByRefuse(applyPeopleBean: ApplyPeopleBean) {
        Toast.makeText(applicationContext, applyPeopleBean.message, Toast.LENGTH_SHORT).show()
        // Reloads the list after each answer so the handled application's row reflects the
        // server's new state.
        greenCardPresenter?.applyList("$userid#$token_new",mainCardId!!)
    }

    override fun findMasterCard(findMasterCardBean: FindMasterCardBean) {
        TODO("Not yet implemented")
    }

    override fun mainConsumptionDetail(gcConsumeListBean: GcConsumeListBean) {
        TODO("Not yet implemented")
    }

    override fun addMasterCard(addgreencardbean: AddGreenCardBean) {
        TODO("Not yet implemented")
    }

    override fun addSubCard(addgreencardbean: AddGreenCardBean) {
        TODO("Not yet implemented")
    }

    override fun isHaveCard(addgreencardbean: AddGreenCardBean) {
        TODO("Not yet implemented")
    }

    override fun invitationApply(invitationApplyBean: InvitationApplyBean) {
        TODO("Not yet implemented")
    }

    override fun refuse_agree(addgreencardbean: AddGreenCardBean) {
        TODO("Not yet implemented")
    }
}
