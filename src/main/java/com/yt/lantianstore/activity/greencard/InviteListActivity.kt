/*
 * Shows the invitations sent to the user's main green card and lets the user refuse or accept each
 * one. onCreate runs initView, which reads user_id and token_new from preferences and sets up the
 * presenter and adapter, and then initData, which asks the presenter whether the user has a card.
 * The isHaveCard callback either requests the invitations for the existing main card or creates a
 * card first; the addGreenCart callback then requests the same invitations. Every request sends
 * userid + "#" + token_new as its credential. Refuse and accept results reload the list, and
 * errors swap the list for an empty-state layout.
 */
package com.yt.lantianstore.activity.greencard

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.greencard.InviteAdapter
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
import com.yt.lantianstore.util.MyItemDecoration
import com.yt.lantianstore.util.SettingHelper

/**
 * 受邀绿卡的列表展示
 */
class InviteListActivity : BaseActivity(), View.OnClickListener, GreenCardContract.View {
    private var userid: String? = null
    private var token_new: String? = null
    var greenCardPresenter: GreenCardPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // initView must run before initData, because the presenter is created there; otherwise the
        // safe call in initData does nothing and no data ever loads.
        initView()
        initData()
    }

    override fun initData() {
        // The answer arrives in isHaveCard(), which chooses the next request.
        greenCardPresenter?.isHaveCard(
            userid + "#" + token_new,
            userid!!
        )
    }

    override fun initView() {
        userid = SettingHelper.getSharedPreferences(this, "user_id", "");
        token_new = SettingHelper.getSharedPreferences(this, "token_new", "");
        greenCardPresenter = GreenCardPresenter()
        // Attaching this activity as the view routes the presenter's results to the callbacks
        // below.
        greenCardPresenter?.attachView(this)
        findViewById<ImageView>(R.id.text_left).setOnClickListener(this)
        inviteAdapter = InviteAdapter()
        findViewById<RecyclerView>(R.id.recycleview)?.addItemDecoration(MyItemDecoration());
        findViewById<RecyclerView>(R.id.recycleview)?.adapter = inviteAdapter
        findViewById<RecyclerView>(R.id.recycleview)?.layoutManager = LinearLayoutManager(
            this
        )
        // Status 1 refuses and status 2 accepts; any other status is ignored. Both branches send
        // the invitation's mainCard and number together with the current userid.
        inviteAdapter!!.setOnClickMyTextView(object : InviteAdapter.onClickMyTextView {
            override fun myTextViewClick(position: Int, status: Int) {
                // position indexes the activity's own list, which invitationApply() keeps equal to
                // the data last handed to the adapter.
                var data: InvitationApplyBean.DataDTO = list[position]
                when (status) {
                    1 -> {
                        //拒绝绿卡的邀请
                        greenCardPresenter?.refuseInvitation(
                            userid + "#" + token_new,
                            data.mainCard,
                            userid!!,
                            data.number.toString()
                        )
                    }
                    2 -> {
                        // 同意绿卡的邀请
                        greenCardPresenter?.primarySecondaryAccept(
                            userid + "#" + token_new,
                            data.mainCard,
                            userid!!,
                            data.number.toString()
                        )
                    }
                }
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_invite_list
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_left -> {
                finish()
            }
        }
    }

    override fun addGreenCart(addgreencardbean: AddGreenCardBean) {
        // The card just opened has no invitations yet; its id keys the list and later reloads.
        mainCardId = addgreencardbean.data?.mainCardId ?: return
        // This ends in the same invitationApply() callback as the main-card branch of
        // isHaveCard().
        greenCardPresenter?.invitationApply(userid + "#" + token_new, mainCardId!!)
    }

    override fun addMasterCard(addgreencardbean: AddGreenCardBean) {
        TODO("Not yet implemented")
    }

    override fun addSubCard(addgreencardbean: AddGreenCardBean) {
        TODO("Not yet implemented")
    }

    override fun isHaveCard(addgreencardbean: AddGreenCardBean) {
        // A true typ means the user already belongs to a card, and its main card id comes from
        // data. A false typ leads to addGreenCart, whose callback loads the invitations once the
        // card exists.
        if (addgreencardbean.typ) {  //用户是一个主号 也可能是一个次号
            var data = addgreencardbean.data;
            mainCardId = data.getMainCardId();//主号的cardid
            //调用邀请绿卡接口
            greenCardPresenter?.invitationApply(
                userid + "#" + token_new,
                mainCardId!!
            )
        } else {
            // nodata  去调用创建绿卡接口
            greenCardPresenter?.addGreenCart(
                userid + "#" + token_new,
                userid!!
            )
        }

    }

    /**
     * This is set by isHaveCard() or addGreenCart(). refuse_agree() reloads the list with it, so
     * it is already set before any refuse or accept result can arrive.
     */
    var mainCardId: String? = null
    /**
     * The click listener reads this list by row position.
     */
    var list: List<InvitationApplyBean.DataDTO> = emptyList()
    override fun invitationApply(invitationApplyBean: InvitationApplyBean) {
        // 邀请列表
        if (invitationApplyBean.data != null && invitationApplyBean.data.size > 0) {
            list = invitationApplyBean.data
            inviteAdapter?.setData(invitationApplyBean.data, this)
            inviteAdapter?.notifyDataSetChanged()
        } else {
            list = emptyList()
            inviteAdapter?.setData(ArrayList<InvitationApplyBean.DataDTO>(), this)
            inviteAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * This handles the result of both refuse and accept. It shows the server's message, then
     * fetches the invitations again so the answered one appears in its new state.
     */
    override fun refuse_agree(addgreencardbean: AddGreenCardBean) {
        Toast.makeText(
            applicationContext,
            addgreencardbean.message, Toast.LENGTH_SHORT
        ).show()
        greenCardPresenter?.invitationApply(
            userid + "#" + token_new,
            mainCardId!!
        )
    }

    override fun findGreenCard(gcUserListBean: GcUserListBean) {
        TODO("Not yet implemented")
    }

    override fun unbundCard(unbundCardBean: UnbundCardBean) {
        TODO("Not yet implemented")
    }

    override fun applyList(applyPeopleBean: ApplyPeopleBean) {
        TODO("Not yet implemented")
    }

    override fun getByRefuse(applyPeopleBean: ApplyPeopleBean) {
        TODO("Not yet implemented")
    }

    override fun findMasterCard(findMasterCardBean: FindMasterCardBean) {
        TODO("Not yet implemented")
    }

    override fun mainConsumptionDetail(gcConsumeListBean: GcConsumeListBean) {
        TODO("Not yet implemented")
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    /**
     * Besides the toast, an error shows the no-invitation layout and hides the RecyclerView.
     * invitationApply() does not change these visibilities.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(
            applicationContext,
            msg, Toast.LENGTH_SHORT
        ).show()
        val layout_noinvitation = findViewById<RelativeLayout>(R.id.receivelayout_noinvitation)
        layout_noinvitation.visibility = View.VISIBLE
        val view = findViewById<RecyclerView>(R.id.recycleview)
        view.visibility = View.GONE
    }

    /**
     * The adapter is created in initView. Its calls here are null-safe, so results that arrive
     * before it exists are skipped.
     */
    var inviteAdapter: InviteAdapter? = null


}
