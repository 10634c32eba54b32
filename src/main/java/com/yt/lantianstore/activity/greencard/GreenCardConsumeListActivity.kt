/*
 * Shows the signed-in user's consumption records. On create, initView reads the stored user id and
 * token, attaches a presenter and sets up the list, then initData asks the presenter for the
 * consumption detail. The presenter calls back mainConsumptionDetail, which fills the adapter and
 * the count and amount header. initView must run before initData, because initData needs the id,
 * token and presenter that initView sets.
 */
package com.yt.lantianstore.activity.greencard

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.greencard.ConsumeListAdapter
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

class GreenCardConsumeListActivity : BaseActivity(), View.OnClickListener,
    GreenCardContract.View {
    /**
     * Created in initView, so it is null until then and any call made earlier through ?. does
     * nothing.
     */
    var greenCardPresenter: GreenCardPresenter? = null
    var consumeListAdapter: ConsumeListAdapter? = null
    /**
     * Holds the records from the last response that had data, and is replaced on each such
     * response.
     */
    var list: List<GcConsumeListBean.DataDTO> = listOf()
    private var userid: String? = null
    private var token_new: String? = null
    /**
     * The layout must be set before initView, or its findViewById calls would find no views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }
    override fun initData() {
        // The first argument joins id and token with "#", for example id "12" and token "ab" give
        // "12#ab". The id is sent again on its own as the second argument.
        greenCardPresenter?.mainConsumptionDetail(userid+"#"+token_new,userid!!)

    }

    override fun initView() {
        //返回
        findViewById<ImageView>(R.id.text_left).setOnClickListener(this)

        // Each key falls back to the given default when nothing is stored under it.
        userid=SettingHelper.getSharedPreferences(this, "user_id", "")
        token_new=SettingHelper.getSharedPreferences(this, "token_new", "")

        //绿卡
        greenCardPresenter=GreenCardPresenter()
        // Attaching lets the presenter deliver its results to this activity's View callbacks.
        greenCardPresenter?.attachView(this)

        //消费记录
        consumeListAdapter = ConsumeListAdapter()
        //分割线
        findViewById<RecyclerView>(R.id.recycleview)?.addItemDecoration(MyItemDecoration())
        //适配器
        findViewById<RecyclerView>(R.id.recycleview)?.adapter = consumeListAdapter

        //布局
        findViewById<RecyclerView>(R.id.recycleview)?.layoutManager =
            LinearLayoutManager(this)

        // Status 1 shows a refuse toast and 2 shows an agree toast. Any other status does nothing,
        // and neither case sends a request.
        consumeListAdapter!!.setOnClickMyTextView(object : ConsumeListAdapter.onClickMyTextView {
            override fun myTextViewClick(i: Int, status: Int) {
                when (status) {
                    1-> Toast.makeText(applicationContext, "拒絕", Toast.LENGTH_SHORT).show()
                    2 -> Toast.makeText(applicationContext, "同意", Toast.LENGTH_SHORT).show()
                }
            }
        })

    }

    /**
     * Only the back view is handled, and it closes the screen.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            //返回
            R.id.text_left ->finish()
        }
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    /**
     * Errors are dropped, so a failed request leaves the screen unchanged.
     */
    override fun showError(msg: String, errorCode: Int) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_green_card_consume_list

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
        //展示返回的消费数据
        if (gcConsumeListBean.data!=null&&gcConsumeListBean.data.size>0){
            list=gcConsumeListBean.data
            consumeListAdapter?.setData(gcConsumeListBean.data,this)
            consumeListAdapter?.notifyDataSetChanged()
            // The header uses only the first record, for example count 3 and amount 45.5 give "3次"
            // and "累计金额：45.5元".
            var status:GcConsumeListBean.DataDTO=list[0]
            findViewById<TextView>(R.id.number_num).text=status.count.toString()+"次"
            findViewById<TextView>(R.id.number_price).text="累计金额："+status.amount.toString()+"元"
        }
    }
}
