/*
 * Lets the user link a green card with another user's card by phone number, either adding a sub
 * card or joining a main card, with the mode taken from the launching intent. initView reads the
 * mode and the stored user id, token and mobile, attaches a GreenCardPresenter and wires the
 * clicks. Submit only becomes clickable once the field holds 11 characters, and pressing it calls
 * the presenter's addSubCard or addMasterCard. The presenter reports back through addSubCard,
 * addMasterCard or showError, and each of these replaces the form (line_main) with a result panel
 * (line_message).
 */
package com.yt.lantianstore.activity.greencard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.base.IBaseView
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

/**
 * Serves as the click listener for the back, clear and submit views, and as the contract view that
 * receives the presenter's results.
 */
class AddGreenCardActivity : BaseActivity(), View.OnClickListener, GreenCardContract.View {

    /**
     * Stays null until initView runs, so the calls on it use ?. and are skipped while it is null.
     */
    private var greenCardPresenter: GreenCardPresenter? = null
    // 1: adding a sub card, 2: joining a main card
    private var main_vice_flag: Int? = null
    /**
     * Joined with userid as "userid#token" to form the first presenter argument; for example, user
     * id 42 and token abc give "42#abc".
     */
    private var token_new:String? = null
    /**
     * The user's own mobile number, compared with the typed number so the user cannot link to
     * themselves.
     */
    private var phone_new:String? = null
    private var userid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_add_green_card
    }

    override fun initView() {

        // Defaults to 0 when the extra is absent; then no branch below matches, so the label and
        // hint keep their layout values, submit sends nothing and showError displays nothing.
        main_vice_flag = intent.getIntExtra("main_vice_flag", 0)
        userid = SettingHelper.getSharedPreferences(this, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(this, "token_new", "")
        phone_new = SettingHelper.getSharedPreferences(this, "mobile", "")

        greenCardPresenter = GreenCardPresenter()
        // Attached before any listener is set, so a click never reaches a presenter that has no
        // view.
        greenCardPresenter?.attachView(this)


        findViewById<ImageView>(R.id.text_left).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.img_clear).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_clear2).setOnClickListener(this)
        findViewById<TextView>(R.id.text_submit).setOnClickListener(this)
        // Must come after setOnClickListener, because setting a click listener makes an Android
        // view clickable again.
        findViewById<TextView>(R.id.text_submit).isClickable = false

        when(main_vice_flag){
            1->{
                findViewById<TextView>(R.id.text_flag).text = "搜索副卡"
                findViewById<EditText>(R.id.edit_card).hint = "请输入副卡用户手机号"
            }
            2->{
                findViewById<TextView>(R.id.text_flag).text = "搜索主卡"
                findViewById<EditText>(R.id.edit_card).hint = "请输入主卡用户手机号"
            }
        }

        findViewById<EditText>(R.id.edit_card).addTextChangedListener(object : TextWatcher {

            // Captured once, when the watcher is created, so the layout's original submit
            // background can be restored whenever the length leaves 11.
            private val idleBackground = findViewById<TextView>(R.id.text_submit).background

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Enable submitting once a full 11-digit phone number is entered
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only an exact length counts: typing the 11th digit enables submit, and a 12th
                // digit disables it again.
                if(findViewById<EditText>(R.id.edit_card).text.length == 11){
                    findViewById<TextView>(R.id.text_submit).isClickable = true
                    findViewById<TextView>(R.id.text_submit).background = getDrawable(R.drawable.button_blue)
                } else {
                    findViewById<TextView>(R.id.text_submit).isClickable = false
                    findViewById<TextView>(R.id.text_submit).background = idleBackground
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    override fun initData() {

    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    /**
     * Reached from presenter failures and from false bean statuses. It hides the form and shows
     * the error icon with msg, and it ignores errorCode.
     */
    override fun showError(msg: String, errorCode: Int) {
        when(main_vice_flag){
            1->{
                findViewById<LinearLayout>(R.id.line_message).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.line_main).visibility = View.GONE
                findViewById<ImageView>(R.id.img_flag).setImageDrawable(getDrawable(R.drawable.img_error_flag))
                findViewById<TextView>(R.id.text_message).text = msg
            }
            2->{
                findViewById<LinearLayout>(R.id.line_message).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.line_main).visibility = View.GONE
                findViewById<ImageView>(R.id.img_flag).setImageDrawable(getDrawable(R.drawable.img_error_flag))
                findViewById<TextView>(R.id.text_message).text = msg
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_left -> {
                finish()
            }
            // Both clear controls empty the field, which fires onTextChanged and disables submit
            // again.
            R.id.img_clear->{
                findViewById<EditText>(R.id.edit_card).setText("")
            }
            R.id.img_clear2->{
                findViewById<EditText>(R.id.edit_card).setText("")
            }
            R.id.text_submit->{
                // An exact text match shows a toast and returns before any request is made.
                if(phone_new!!.equals(findViewById<EditText>(R.id.edit_card).text.toString())){
                    Toast.makeText(applicationContext, "不能添加自己为副卡或主卡。", Toast.LENGTH_SHORT).show()
                    return
                }
                // Sends the combined credential, the user's own id and the typed phone number to
                // the presenter call that matches the mode.
                when(main_vice_flag){
                    1->{
                        greenCardPresenter?.addSubCard(
                            userid + "#" + token_new,
                            userid!!,
                            findViewById<EditText>(R.id.edit_card).text.toString()
                        )
                    }
                    2->{
                        greenCardPresenter?.addMasterCard(
                            userid + "#" + token_new,
                            userid!!,
                            findViewById<EditText>(R.id.edit_card).text.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Left empty, so a result delivered here changes nothing on this screen.
     */
    override fun isHaveCard(addgreencardbean: AddGreenCardBean) {
    }

    override fun addMasterCard(addgreencardbean: AddGreenCardBean) {
        // A false status hands the server message to showError with code 0, and the return ends
        // the method before the success panel is shown.
        if (!addgreencardbean.isStatus) return showError(addgreencardbean.message, 0)
        findViewById<LinearLayout>(R.id.line_message).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.line_main).visibility = View.GONE
        findViewById<ImageView>(R.id.img_flag).setImageDrawable(getDrawable(R.drawable.img_success_flag))
        findViewById<TextView>(R.id.text_message).text = "您的请求已发送成功，通过后可加入主卡，享受主卡优惠"
    }

    /**
     * Same panel swap as addMasterCard, with the success text for a sub card request.
     */
    override fun addSubCard(addgreencardbean: AddGreenCardBean) {
        if (!addgreencardbean.isStatus) return showError(addgreencardbean.message, 0)
        findViewById<LinearLayout>(R.id.line_message).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.line_main).visibility = View.GONE
        findViewById<ImageView>(R.id.img_flag).setImageDrawable(getDrawable(R.drawable.img_success_flag))
        findViewById<TextView>(R.id.text_message).text = "您的请求已发送成功，通过后可与副卡用户共同累计消费金额，享受优惠"
    }

    /**
     * Left empty, so invitation results are ignored on this screen.
     */
    override fun invitationApply(invitationApplyBean: InvitationApplyBean) {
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

    /**
     * Left empty, so a result delivered here changes nothing on this screen.
     */
    override fun addGreenCart(addgreencardbean: AddGreenCardBean) {
    }
}
