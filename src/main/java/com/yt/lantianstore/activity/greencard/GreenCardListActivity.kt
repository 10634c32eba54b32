/*
 * Shows a green card list screen and, per row action, a confirmation dialog. onCreate sets the
 * layout, then initView builds the presenter and adapter and wires the RecyclerView, the back
 * button and the adapter's row-click callback, and then initData hands the list to the adapter. A
 * row click reports a status code: status 0 opens the unbinding dialog with a styled message, and
 * status 1 opens the name dialog. Either dialog's cancel or confirm button only dismisses it.
 */
package com.yt.lantianstore.activity.greencard

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.GreenCardListAdapter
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
import com.yt.lantianstore.util.MyDialog
import com.yt.lantianstore.util.MyItemDecoration
import kotlinx.android.synthetic.main.activity_green_card_list.*

class GreenCardListActivity : BaseActivity(), View.OnClickListener ,GreenCardContract.View{
    var greenCardPresenter: GreenCardPresenter?=null
    var greenCardListAdapter: GreenCardListAdapter? =null
    // Same list instance the adapter receives in initData, so changes to it are seen by the
    // adapter.
    private var list:ArrayList<ApplyPeopleBean> = ArrayList()
    override fun initData() {
       // Works only after initView, because the adapter is created there; if it were still null,
       // the safe call would silently skip this.
       greenCardListAdapter?.setData(list,this,1)
    }

    override fun initView() {
        // Attaching this activity as the contract view lets the presenter deliver results to the
        // callback methods below.
        greenCardPresenter=GreenCardPresenter()
        greenCardPresenter?.attachView(this)
        greenCardListAdapter= GreenCardListAdapter()
        recycleview?.addItemDecoration(MyItemDecoration())
        recycleview?.adapter=greenCardListAdapter
        recycleview?.layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.activity_back_btn)?.setOnClickListener(this)
        // The non-null assertion holds because the adapter was assigned just above.
        greenCardListAdapter!!.setOnClickMyTextView(object :GreenCardListAdapter.onClickMyTextView{
            override fun myTextViewClick(position: Int, status: Int) {
                // Status values other than 0 or 1 do nothing.
                if(status==0){
                    Toast.makeText(this@GreenCardListActivity.applicationContext,"文字",Toast.LENGTH_SHORT).show()
                    showDialogByInt(0)
                }else if(status==1){
                    Toast.makeText(this@GreenCardListActivity.applicationContext,"图片",Toast.LENGTH_SHORT).show()
                    showDialogByInt(1)
                }
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_green_card_list
    }

    override fun onClick(p0: View?) {
        // A null view or any other id matches no branch and is ignored.
        when(p0?.id){
            R.id.activity_back_btn -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, because the synthetic recycleview property
        // looks up its view in this layout.
        setContentView(layoutId())
        initView()
        initData()
    }
    /**
     * 根据 Type 弹出不同的Dialog
     */
    fun showDialogByInt(i: Int) {
        //填充dialog布局
        val view: View = if(i==1) {
            layoutInflater.inflate(R.layout.dialog_updatename, null)
        } else {
            layoutInflater.inflate(R.layout.dialog_relievegreencard, null)
        }
        val dialog = MyDialog(this, 0, 0, view, R.style.DialogTheme)
        dialog.setCancelable(true)
        dialog.show()
        // Both dialog layouts must define these ids, because the listeners below are set without a
        // null check.
        val text_cancel = view.findViewById<TextView>(R.id.text_cancel)
        val text_determine = view.findViewById<TextView>(R.id.text_determine)
        // Only the unbind layout is searched for this message view, so the name layout does not
        // need it.
        if(i==0){
            val text_relieve_message = view.findViewById<TextView>(R.id.text_relieve_message)
            // Html.fromHtml turns the font tag into a colored span for the highlighted part of the
            // message.
            text_relieve_message.setText(Html.fromHtml("您将解除与用户<font color=\'#3B7FFF\'>张三</font>的粮油卡关系,解除后该用户粮油商品消费金额将不再在本卡累计!"))
        }
        //取消按钮
        text_cancel.setOnClickListener {
            dialog.dismiss()
        }
        text_determine.setOnClickListener {
            // Confirming closes the dialog the same way as cancelling, with no presenter call.
            dialog.dismiss()
        }
    }
    override fun addGreenCart(addgreencardbean: AddGreenCardBean) {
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

    override fun showError(msg: String, errorCode: Int) {
        TODO("Not yet implemented")
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }
}
