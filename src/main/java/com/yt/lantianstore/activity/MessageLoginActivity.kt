/*
 * An SMS-code login screen: the user enters an 11-digit mainland mobile number, asks
 * RegisterPresenter for a verification code, then sends the number and code through
 * LoginPresenter. Results come back through the two contract callbacks on this activity. A
 * successful code request starts a 60-second resend countdown, driven by a java.util.Timer whose
 * ticks are posted to the UI thread. A successful login stores the user fields (and a non-blank
 * token) via SettingHelper, posts two "refresh" events and finishes with the launch "type" as
 * result. A text watcher enables the code button only for a number that passes isChinaPhoneLegal,
 * and onDestroy cancels any running countdown.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.RegisterBeanNew
import com.yt.lantianstore.bean.UserInfoNew
import com.yt.lantianstore.eventbus.EventAction
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.mvp.contract.LoginContract
import com.yt.lantianstore.mvp.contract.RegisterContract
import com.yt.lantianstore.mvp.presenter.LoginPresenter
import com.yt.lantianstore.mvp.presenter.RegisterPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper

import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

/**
 * Implements both view contracts so that one screen receives callbacks from the code-request
 * presenter and from the login presenter.
 */
class MessageLoginActivity : BaseActivity(), RegisterContract.View, LoginContract.View {

    //输入手机号
    private var edit_phone: EditText? = null
    private var edit_code: EditText? = null
    private var text_password :TextView? =null
    private var text_zhaohui :TextView? =null
    private var text_agree :TextView? =null
    private var text_agree1 :TextView? =null

    //获取验证码
    var text_getcode: TextView? = null
    //登录按钮
    private var btn_login: Button? = null
    /**
     * Null whenever no countdown is running; countDown cancels any previous timer before creating
     * a new one, so only one ticks at a time.
     */
    var timerPhone: Timer? = null

    private var img_cancel: ImageView? = null
    /**
     * Assigned only inside countDown; it is read only by the timer that countDown schedules right
     * after assigning it.
     */
    private lateinit var taskPhone: TimerTask
    /**
     * Seconds left in the resend countdown; reset to 60 by countDown and decremented once per tick
     * on the UI thread.
     */
    internal var timePhone = 60

    /**
     * Result code handed back with setResult after a login or a refresh event; read from the
     * "type" extra, defaulting to 0.
     */
    private var type: Int = 0
    /**
     * Lazy, so each presenter is built on first use, which is the attachView call near the end of
     * initView.
     */
    private val registerPresenter by lazy {
        RegisterPresenter()
    }
    private val loginPresenter by lazy {
        LoginPresenter()
    }
    override fun register(entityBean: EntityBean<*>?) {
        TODO("not implemented")
    }

    /**
     * The server message is toasted whether or not the request succeeded; only a true status
     * starts the resend countdown.
     */
    override fun getmsgcode(entityBean: EntityBean<String>) {
        Toast.makeText(this, entityBean.getMessage(), Toast.LENGTH_SHORT).show()
        if (entityBean.isStatus) {
            countDown()
        }
    }

    override fun registerNew(registerBeanNew: RegisterBeanNew?) {
        TODO("not implemented")
    }

    /**
     * Stores the same user fields as msgloginnew but receives no token, so any stored "token_new"
     * is left as it is.
     */
    override fun login(userInfo: UserInfoNew, message: String) {
        dialog?.dismiss()
        // The empty-string concatenation turns the id into text, because every value here is saved
        // through the same string-keyed setEditor call.
        SettingHelper.setEditor(this, "user_id", "" + userInfo.getId())
        SettingHelper.setEditor(this, "mobile", userInfo.getMobile())
        SettingHelper.setEditor(this, "truename", userInfo.getTruename()?.toString())
        SettingHelper.setEditor(this, "username", userInfo.getUsername())
        SettingHelper.setEditor(this, "usertype", userInfo.getUserType())
        SettingHelper.setEditor(this, "sn", userInfo.getSn())
        setResult(type)
        // These are the same two event types that onEventBusListener reacts to.
        EventBusManager.post("change_shopping", "refresh")
        EventBusManager.post("shopping", "refresh")
        finish()

    }

    override fun msgloginnew(userInfo: UserInfoNew, message: String, token: String) {
        dialog?.dismiss()
        SettingHelper.setEditor(this, "user_id", "" + userInfo.getId())
        SettingHelper.setEditor(this, "mobile", userInfo.getMobile())
        SettingHelper.setEditor(this, "truename", userInfo.getTruename()?.toString())
        SettingHelper.setEditor(this, "username", userInfo.getUsername())
        SettingHelper.setEditor(this, "usertype", userInfo.getUserType())
        SettingHelper.setEditor(this, "sn", userInfo.getSn())
        // A blank token is not written, so a previously saved "token_new" survives.
        if (!token.isBlank()) {
            SettingHelper.setEditor(this, "token_new", token)
        }
        setResult(type)
        EventBusManager.post("change_shopping", "refresh")
        EventBusManager.post("shopping", "refresh")
        finish()
    }

    override fun showError(msg: String, erroCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * setContentView must run before initView, because initView looks up every view with
     * findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_messagelogin
    }

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        val txt_left = findViewById<TextView>(R.id.text_left)
        txt_left.setBackgroundResource(R.drawable.registe_icon_close)
        txt_left.visibility = View.VISIBLE
        // The close icon finishes this screen with result 5 and makes no request.
        txt_left.setOnClickListener {
            setResult(5)
            finish()
        }
        val tool_title_tv = findViewById<TextView>(R.id.toolbar_title)
        tool_title_tv.text = "登录"
        tool_title_tv.visibility = View.VISIBLE
        val text_right = findViewById<TextView>(R.id.base_btnright)
        text_right.text = "快速注册"

        text_right.visibility = View.VISIBLE
        text_right.setTextColor(resources.getColor(R.color.login_blue))
        text_right.textSize = 14f
        // Passes whatever is typed in the phone field, even empty or invalid text, on to the
        // registration screen.
        text_right.setOnClickListener {
            val mobile = edit_phone?.getText().toString()
            val intent = Intent(this@MessageLoginActivity, RegisterStepOneActivity::class.java)
            intent.putExtra("mobile", mobile)
            startActivity(intent)
        }
        edit_phone = findViewById <EditText>(R.id.edit_phone)
        text_agree = findViewById(R.id.text_agree)
        text_agree1 = findViewById(R.id.text_agree1)
        edit_code = findViewById <EditText>(R.id.edit_code)
        text_getcode =  findViewById <TextView>(R.id.login_textcode)

        btn_login =  findViewById <Button>(R.id.login_ok)
        text_zhaohui =  findViewById <TextView>(R.id.zhaohuimiam)
        text_password =  findViewById <TextView>(R.id.zhuce)
        img_cancel =  findViewById <ImageView>(R.id.image_cancel)
        // Opens the password login with type 2 under request code 1; onActivityResult closes this
        // screen as well when that screen returns result 2.
        text_password?.setOnClickListener {
            val mobile = edit_phone?.getText().toString()
            val intent = Intent(this@MessageLoginActivity, LoginActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("mobile", mobile)
            startActivityForResult(intent, 1)
        }

        // Checks the number in order: not empty, exactly 11 characters, then the prefix pattern;
        // the "2" argument is passed to the presenter as is.
        text_getcode?.setOnClickListener {
            val phoneStr = edit_phone?.getText().toString()
            if (!TextUtils.isEmpty(phoneStr)) {
                if (phoneStr.length == 11) {
                    // For example "12345678901" passes the length check but fails the pattern, so
                    // only the toast is shown.
                    if(isChinaPhoneLegal(phoneStr)) {
                        registerPresenter?.getmsgcode(phoneStr,"2")
                    } else {
                        Toast.makeText(this@MessageLoginActivity, "请输入正确的手机号", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(this@MessageLoginActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(this@MessageLoginActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
            }
        }

        img_cancel?.setOnClickListener {
            edit_phone?.setText("")
        }
        text_zhaohui?.setOnClickListener {
            val intent = Intent(this@MessageLoginActivity, HelpCenterActivity::class.java)
            startActivity(intent)
        }

        // The agreement and privacy links open their pages through UiHelper.start with 0 as the
        // last argument.
        text_agree?.setOnClickListener {
                UiHelper.start(this@MessageLoginActivity,
                    "http://203.0.113.1:8080/mobile/doc_agree", 0)
        }

        text_agree1?.setOnClickListener {
            UiHelper.start(this@MessageLoginActivity,
                "http://203.0.113.1:8080/mobile/doc_privacy", 0)
        }

        // Same phone checks as the code button, plus a non-empty code; the code itself is not
        // validated here.
        btn_login?.setOnClickListener {
            val phoneStr = edit_phone?.getText().toString()
            val codeStr = edit_code?.getText().toString()
            if (!TextUtils.isEmpty(phoneStr)) {
                if (phoneStr.length == 11) {
                    if(isChinaPhoneLegal(phoneStr)) {
                        if(!TextUtils.isEmpty(codeStr)) {
                            loginPresenter?.msgloginnew(phoneStr, codeStr)
                        } else {
                            Toast.makeText(this@MessageLoginActivity, "请输入验证码", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(this@MessageLoginActivity, "请输入正确的手机号", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(this@MessageLoginActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(this@MessageLoginActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
            }
        }
        // Both presenters must be attached before a request is made, so that their results are
        // delivered to this activity.
        registerPresenter?.attachView(this)
        loginPresenter?.attachView(this)
        edit_phone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            // Exactly 11 characters that pass the pattern enable the code button and show the
            // clear icon. For 11 characters that fail the pattern, a toast appears and the button
            // state is left unchanged. Any other length disables the button and shows the clear
            // icon only when the field is not empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length == 11) {
                    if(isChinaPhoneLegal(s.toString())) {
                        text_getcode?.setClickable(true)
                        text_getcode?.setEnabled(true)
                        text_getcode?.setFocusable(true)
                        text_getcode?.setBackgroundResource(R.color.light_blue)
                        img_cancel?.visibility = View.VISIBLE
                    } else {
                        Toast.makeText(applicationContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                    }


                } else {
                    if (s.toString().isEmpty()) {
                        img_cancel?.visibility = View.GONE
                    } else {
                        img_cancel?.visibility = View.VISIBLE

                    }
                    // Greys out and disables the code button whenever the length is not 11, e.g.
                    // after deleting one digit from a valid number.
                    text_getcode?.setClickable(false)
                    text_getcode?.setEnabled(false)
                    text_getcode?.setFocusable(false)
                    text_getcode?.setBackgroundResource(R.color.lightgray)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    /**
     * 收到EventBus请求时调用方法
     *
     * @param action
     */
    override fun onEventBusListener(action: EventAction) {
        super.onEventBusListener(action)
        // A refresh event of either type closes this screen with the stored type as result.
        if (action.type.equals("change_shopping") || action.type.equals("shopping")) {
            setResult(type)
            finish()
        }
    }

    /**
     * The TimerTask runs on the timer's background thread, so every view change is wrapped in
     * runOnUiThread.
     */
    private fun countDown() {
        timerPhone?.cancel()
        timerPhone = Timer()
        taskPhone = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // Trace: with timePhone at 60 the first tick shows "60s后…" and leaves 59.
                    // Later ticks count down to the tick that sees 0, which restores the label and
                    // colour and cancels and clears the timer, so there are 61 ticks in all.
                    if (timePhone <= 0) {
                        text_getcode?.setClickable(true)
                        text_getcode?.setText(resources.getString(R.string.huoquyanzhengma))
                        timerPhone?.cancel()
                        text_getcode?.setBackgroundResource(R.color.light_blue)
                        timerPhone = null
                    } else {
                        text_getcode?.setClickable(false)
                        text_getcode?.setText(((timePhone.toString() + "s后" + resources.getString(R.string.chongxinhuoqu))))
                        text_getcode?.setBackgroundResource(R.color.lightgray)
                    }
                    timePhone--
                }
            }
        }
        // Reset before scheduling; with a delay of 0 the first tick runs at once and shows 60.
        timePhone = 60
        // Ticks every 1000 ms until the zero branch cancels the timer or onDestroy does.
        timerPhone?.schedule(taskPhone, 0, 1000)
    }

    /**
     * Only result 2 from the password login opened with request code 1 is passed back to this
     * screen's caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode ==1 && resultCode==2) {
            setResult(2)
            finish()
        }
    }

    /**
     * 号段校验：判断是否为合法的中国大陆手机号
     *
     * @param str
     * @return
     */
    fun isChinaPhoneLegal(str: String?): Boolean {
        // Accepts one of the listed prefixes followed by exactly eight digits, 11 digits in all:
        // "13812345678" matches, while "14412345678" fails because 144 is not listed (only 147
        // is).
        val regExp = "^((13[0-9])|(15[0-35-9])|(16[0-9])|(19[0-9])|(18[0235-9])|(17[0-8])|(147))\\d{8}$"
        val p = Pattern.compile(regExp)
        val m = p.matcher(str)
        return m.matches()
    }


    override fun initData() {

    }

    /**
     * Stops the countdown so that no further ticks post view updates after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        timerPhone?.cancel()
        timerPhone = null
        super.onDestroy()
    }
}
