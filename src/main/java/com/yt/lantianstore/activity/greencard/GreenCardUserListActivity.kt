/*
 * Lists the consumers tied to the stored main card and lets the user unbind one of them. onCreate
 * runs initView before initData, and that order matters: initView reads user_id, token_new and
 * mainCardId from shared preferences and attaches the presenter, and the request in initData needs
 * all of them. The findGreenCard callback rebuilds greenCardList with a main-card row at index 0,
 * and the adapter shows that list. Confirming the unbind dialog sends unbundCard and keeps the
 * chosen row in unbindCard until the unbundCard callback reports the result.
 */
package com.yt.lantianstore.activity.greencard

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.greencard.GreenCardUserListAdapter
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
import com.yt.lantianstore.util.SettingHelper

/**
 * @explain：消费用户清单界面
 */
class GreenCardUserListActivity : BaseActivity(), View.OnClickListener, GreenCardContract.View {
    /**
     * Joined with token_new as "userid#token_new" for every presenter call, so "u1" and "t1" are
     * sent as "u1#t1".
     */
    private var userid: String? = null
    private var token_new: String? = null
    /**
     * Read from preferences with "" as the default when the key is absent.
     */
    private var mainCardId: String? = null
    var greenCardUserListAdapter: GreenCardUserListAdapter? = null
    var greenCardPresenter: GreenCardPresenter? = null
    /**
     * Stays null until a response with data arrives. After that, index 0 is the main-card row and
     * later indexes are secondary cards, and adapter positions index straight into this list.
     */
    var greenCardList: MutableList<GcUserListBean.DataDTO.GreenCardListDTO>?=null
    /**
     * Holds the row whose unbinding is pending so the asynchronous unbundCard callback knows what
     * to remove.
     */
    private var unbindCard: GcUserListBean.DataDTO.GreenCardListDTO? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    /**
     * Relies on initView having already filled userid, token_new, mainCardId and
     * greenCardPresenter.
     */
    override fun initData() {
        greenCardPresenter?.findGreenCard(userid + "#" + token_new, mainCardId!!)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.text_left).setOnClickListener(this)
        userid = SettingHelper.getSharedPreferences(
            this@GreenCardUserListActivity,
            "user_id",
            ""
        )
        token_new = SettingHelper.getSharedPreferences(
            this@GreenCardUserListActivity,
            "token_new",
            ""
        )
        mainCardId = SettingHelper.getSharedPreferences(
            this@GreenCardUserListActivity,
            "mainCardId",
            ""
        )
        greenCardPresenter = GreenCardPresenter()
        greenCardPresenter?.attachView(this)
        greenCardUserListAdapter = GreenCardUserListAdapter()
        // The same RecyclerView is looked up three times, getting a divider, the adapter and a
        // vertical linear layout.
        findViewById<RecyclerView>(R.id.recycleview)?.addItemDecoration(MyItemDecoration())
        findViewById<RecyclerView>(R.id.recycleview)?.adapter = greenCardUserListAdapter
        findViewById<RecyclerView>(R.id.recycleview)
            ?.layoutManager = LinearLayoutManager(this@GreenCardUserListActivity)
        greenCardUserListAdapter!!.setOnClickMyTextView(object :
            GreenCardUserListAdapter.onClickMyTextView {
            override fun myTextViewClick(position: Int, type: Int) {
                // Type 1 comes from a row's unbind control and opens the confirmation dialog. Type
                // 2 opens the consumption list. Any other value is ignored.
                when (type) {
                    1 -> {
                        showDialoga(position)
                    }
                    2 -> {
                        // No extras are passed, so the position of the tapped row does not reach
                        // the next screen.
                        val intent = Intent(this@GreenCardUserListActivity, GreenCardConsumeListActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        })
    }
    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.text_left -> {
                finish()
            }
        }
    }

    /**
     * Builds a cancelable dialog from dialog_bulidgreencard. Cancel only closes it, while
     * determine closes it and starts the unbind request.
     */
    private fun showDialoga(position: Int){
        val content =
            layoutInflater.inflate(
                R.layout.dialog_bulidgreencard,
                null
            )
        val mMyDialog =
            MyDialog(this@GreenCardUserListActivity, 0, 0, content, R.style.DialogTheme)
        mMyDialog.setCancelable(true)
        mMyDialog.show()
        //获取弹框中的组件
        val cancle =
            content.findViewById<TextView>(R.id.text_cancel)
        val text_content =
            content.findViewById<TextView>(R.id.dialog_content)
        // Names the user at the tapped position and warns that their spending will stop counting
        // toward this card and will be deducted.
        text_content?.text = "您将解除与用户${greenCardList?.get(position)?.username}" +
                "的粮油卡关系,解除后该用户消费金额将不在本卡累计，且对应消费金额将会被扣!"

        val determine =
            content.findViewById<TextView>(R.id.text_determine)
        //取消按钮
        cancle!!.setOnClickListener {
            //关闭弹框
            mMyDialog.dismiss()
        }
        determine!!.setOnClickListener {
            mMyDialog.dismiss()
            // The first id is entry 0's secondaryCardId, which findGreenCard filled with the main
            // card's mainCardId. The second id is the tapped row's own secondaryCardId.
            greenCardPresenter?.unbundCard(
                userid + "#" + token_new,
                greenCardList?.get(0)?.secondaryCardId!!,
                greenCardList?.get(position)!!.secondaryCardId)
            // The entry is removed once the unbundCard callback reports the unbinding done.
            unbindCard = greenCardList?.get(position)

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

    /**
     * Receives the presenter's result and turns it into one flat list with the main card first.
     */
    override fun findGreenCard(gcUserListBean: GcUserListBean) {
        //当传入的list消费者带着的主卡为空时需要手动的去特殊处理
        //需要重新封装一下
        val dto = GcUserListBean.DataDTO.GreenCardListDTO()

        // With no data, the adapter is given the list kept from earlier, or an empty list if
        // nothing has loaded yet.
        if (gcUserListBean.data == null ||
            gcUserListBean.data.size == 0) {
            //当主卡为空的时候取data为空走这里
            greenCardUserListAdapter?.setData(greenCardList.orEmpty(), this@GreenCardUserListActivity)
            greenCardUserListAdapter?.notifyDataSetChanged()
        }else if (greenCardList?.size ==0){
            //当副卡为空的时候
            greenCardUserListAdapter?.setData(greenCardList!!, this@GreenCardUserListActivity)
            greenCardUserListAdapter?.notifyDataSetChanged()
        }else{
            //对应的主卡
            dto.id = gcUserListBean.data[0].id
            dto.username = gcUserListBean.data[0].username
            dto.consumeAmount = gcUserListBean.data[0].consumeAmount
            dto.secondaryCardId = gcUserListBean.data?.get(0)?.mainCardId
            dto.consumeNum = gcUserListBean.data[0].consumeNum //消费次数
            dto.status = gcUserListBean.data[0].status
            //主卡标识
            dto.capacity = 1
            // Replaces any earlier list. For example, a response with two secondary cards becomes
            // three rows: the main card followed by those two.
            greenCardList = gcUserListBean.data[0].greenCardList
            greenCardList?.add(0,dto)
            greenCardUserListAdapter?.setData(greenCardList!!, this@GreenCardUserListActivity)
            greenCardUserListAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Toasts the server message, then resets the adapter with the current list whether or not a
     * row was removed.
     */
    override fun unbundCard(unbundCardBean: UnbundCardBean) {
        Toast.makeText(
            applicationContext,
            unbundCardBean.message,
            Toast.LENGTH_SHORT).show()
        // A refused unbinding leaves the card listed.
        if (unbundCardBean.isStatus) greenCardList?.remove(unbindCard)
        greenCardUserListAdapter?.setData(greenCardList!!, this@GreenCardUserListActivity)
        greenCardUserListAdapter?.notifyDataSetChanged()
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

    /**
     * Errors only produce a toast, so the list keeps whatever it showed before.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    override fun layoutId(): Int {
        return R.layout.activity_green_card_user_list
    }
}
