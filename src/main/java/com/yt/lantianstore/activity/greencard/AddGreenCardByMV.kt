/*
 * Lets the user pick one of two green-card options and sends them to the add-card screen if the
 * server allows it. Each option tap stores a flag and asks GreenCardPresenter whether the user has
 * a card, using the credential string "userid#token". The presenter replies through the
 * GreenCardContract.View callbacks. isHaveCard reads that flag to choose between opening
 * AddGreenCardActivity, closing this screen, or sending an addGreenCart request. The addGreenCart
 * reply then either opens the same screen or shows a toast.
 */
package com.yt.lantianstore.activity.greencard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.yt.lantianstore.R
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
import com.yt.lantianstore.util.SettingHelper
import java.io.Serializable

class AddGreenCardByMV : BaseActivity(), View.OnClickListener, GreenCardContract.View {


    /**
     * Read from shared preferences in initView, with "" as the default, and joined with userid
     * into the "id#token" credential sent with every presenter request.
     */
    private var token_new: String? = null
    private var userid: String? = null
    private var ISmainCard: String? = null
    private var greenCardPresenter: GreenCardPresenter? = null
    /**
     * Set by each option tap before the request goes out and read when the reply arrives, so the
     * most recent tap decides the routing. It stays null until the first tap, and it is also
     * forwarded to AddGreenCardActivity.
     */
    private var main_vice_flag: Int? = null//1添加副卡  2重新绑定主卡

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()

    }

    override fun layoutId(): Int {
        return R.layout.activity_addgreencardbymv
    }

    /**
     * Must run before any click, because the click handlers use userid and token_new and call the
     * presenter built here.
     */
    override fun initView() {
        userid = SettingHelper.getSharedPreferences(this, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(this, "token_new", "")
        ISmainCard = SettingHelper.getSharedPreferences(this,"ISmainCard","")

        greenCardPresenter = GreenCardPresenter()
        // Attaching this activity as the view is what lets the presenter deliver its replies to
        // isHaveCard and addGreenCart.
        greenCardPresenter?.attachView(this)
        findViewById<ImageView>(R.id.text_left).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.receivelayout_blue).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.receivelayout_red).setOnClickListener(this)
    }

    override fun initData() {


    }

    /**
     * Both option layouts send the same isHaveCard request and differ only in the flag they store,
     * which takes effect once the reply arrives.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_left -> {
                finish()
            }
            R.id.receivelayout_blue -> {
                main_vice_flag = 1
                // For example, a userid of "12" and a token of "ab" produce the credential
                // "12#ab", and "12" is also passed on its own.
                greenCardPresenter?.isHaveCard(userid + "#" + token_new, userid!!)
            }

            R.id.receivelayout_red -> {
                main_vice_flag = 2
                greenCardPresenter?.isHaveCard(userid + "#" + token_new, userid!!)
            }

        }
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    override fun showError(msg: String, errorCode: Int) {

    }

    /**
     * Builds a dialog from dialog_maincardaddcard whose close icon only dismisses it. The confirm
     * text has no listener here.
     */
    private fun showDialoga() {
        val view = layoutInflater.inflate(R.layout.dialog_maincardaddcard, null)
        val mMyDialog = MyDialog(this, 0, 0, view, R.style.DialogTheme)
        mMyDialog.setCancelable(true)
        mMyDialog.show()
        val img_close = view.findViewById<ImageView>(R.id.img_close)
        val text_determine = view.findViewById<TextView>(R.id.text_determine)
        img_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mMyDialog.dismiss()
            }

        })
    }

    /**
     * The confirm button sends addGreenCart with the same credential and then dismisses the
     * dialog. The server's answer comes back in addGreenCart below.
     */
    private fun showDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_ishavecard, null)
        val mMyDialog = MyDialog(this, 0, 0, view, R.style.DialogTheme)
        mMyDialog.setCancelable(true)
        mMyDialog.show()
        val img_close = view.findViewById<ImageView>(R.id.img_close)
        val text_determine = view.findViewById<TextView>(R.id.text_determine)
        img_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mMyDialog.dismiss()
            }

        })
        text_determine.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                greenCardPresenter?.addGreenCart(userid + "#" + token_new, userid!!)
                mMyDialog.dismiss()
            }
        })
    }

    override fun addMasterCard(addgreencardbean: AddGreenCardBean) {
        TODO("Not yet implemented")
    }

    /**
     * Runs when the addGreenCart reply arrives. On success it opens AddGreenCardActivity with the
     * flag. On a false status it shows the reply's message.
     */
    override fun addGreenCart(addgreencardbean: AddGreenCardBean) {
        if (addgreencardbean.isStatus) {
            val intent = Intent(this, AddGreenCardActivity::class.java)
            // The cast selects the putExtra overload that takes a Serializable, so the Int is
            // stored boxed, and a null flag is stored as null.
            intent.putExtra("main_vice_flag", main_vice_flag as Serializable?)
            startActivity(intent)
        } else {
            Toast.makeText(this, addgreencardbean.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun addSubCard(addgreencardbean: AddGreenCardBean) {
        TODO("Not yet implemented")
    }

    /**
     * A true typ opens the add-card screen straight away. Otherwise the flag decides the next
     * step.
     */
    override fun isHaveCard(addgreencardbean: AddGreenCardBean) {
        if (addgreencardbean.typ) {
            val intent = Intent(this, AddGreenCardActivity::class.java)
            intent.putExtra("main_vice_flag", main_vice_flag as Serializable?)
            startActivity(intent)
        } else {
            // Flag 1 closes this screen. Flag 2 sends addGreenCart, whose reply either opens
            // AddGreenCardActivity or shows the server message. A null flag does nothing.
            if (main_vice_flag == 1) {
                finish()
            } else if (main_vice_flag == 2) {
                greenCardPresenter?.addGreenCart(userid + "#" + token_new, userid!!)
            }
        }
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

}
