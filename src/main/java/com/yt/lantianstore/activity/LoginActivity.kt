/*
 * Runs the phone-and-password sign-in screen: it checks the typed number and password locally,
 * shows the progress dialog and hands both to LoginPresenter, which answers through the
 * LoginContract.View callbacks login, msgloginnew or showError. On success the callbacks store the
 * user's fields through SettingHelper, post the "change_shopping" and "shopping" events, return
 * the caller's "type" extra as the result code and close the screen. Side links open registration,
 * password recovery and two agreement pages, passing along whatever number is typed. A random text
 * shown in login_yzm is replaced on each tap.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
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
import com.yt.lantianstore.bean.UserInfoNew
import com.yt.lantianstore.eventbus.EventAction
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.mvp.contract.LoginContract
import com.yt.lantianstore.mvp.presenter.LoginPresenter
import com.yt.lantianstore.util.RandomText
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper

import java.util.regex.Pattern

/**
 * Acts as its own click listener and text watcher, but its own TextWatcher methods are empty, so
 * the number check lives in the separate watcher added at the end of initView.
 */
class LoginActivity : BaseActivity(), TextWatcher, View.OnClickListener, LoginContract.View {
    private var code: String? = null
    private var img_cancel: ImageView? = null
    private var img_visible: ImageView? = null
    private var login_ok: Button? = null
    private var login_name: EditText? = null
    private var login_pwd: EditText? = null
    private var login_yzm: TextView? = null
    private var findpwd: TextView? = null
    private var register: TextView? = null
    private var text_agree:TextView?=null
    private var text_agree1:TextView?=null

    /**
     * Password visibility flag: 0 means hidden (password input type, icon_invisible) and 1 means
     * shown (visible-password type, icon_browse); onClick treats null like any nonzero value, so
     * the next tap hides.
     */
    private var int_visible: Int? = 0
    private var mobile: String? = null
    /**
     * Read from the "type" extra (default 0) and handed back unchanged as the result code on
     * success, or when a child screen answers 10.
     */
    private var type: Int = 0

    //存放MVP模式中的Presenter
    private var loginPresenter: LoginPresenter? = null

    override fun layoutId(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    /**
     * Closes this screen on either of the two event types that the success callbacks post.
     */
    override fun onEventBusListener(action: EventAction) {
        super.onEventBusListener(action)
        if (action.type == "change_shopping") {
            finish()
        } else if (action.type == "shopping") {
            finish()
        }
    }

    override fun initView() {
        type = intent.getIntExtra("type", 0)

        //标题栏的关闭
        val base_btnleft: TextView = findViewById(R.id.text_left)
        base_btnleft.setBackgroundResource(R.drawable.registe_icon_close)
        base_btnleft.setVisibility(View.VISIBLE)
        base_btnleft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        mobile = intent?.getStringExtra("mobile")

        val base_title: TextView = findViewById(R.id.toolbar_title)
        base_title.setText("登录")
        base_title.setVisibility(View.VISIBLE)

        val base_btnright:TextView=findViewById(R.id.base_btnright)
        base_btnright.setText("快速注册")
        base_btnright.setVisibility(View.VISIBLE)
        base_btnright.setTextColor(resources.getColor(R.color.login_blue))
        base_btnright.setTextSize(14f)

       base_btnright?.setOnClickListener(object :View.OnClickListener{
           override fun onClick(v: View?) {
               val mobile = login_name?.text.toString()
               val intent=Intent(this@LoginActivity,RegisterStepOneActivity::class.java)
               intent.putExtra("mobile",mobile)
               startActivity(intent)
           }
       })

        // The random text is kept in code and shown in login_yzm; tapping that view replaces both.
        code = RandomText.getInstance()?.rand
        login_yzm = findViewById(R.id.login_yzm)
        login_yzm?.setText(code)
        login_ok = findViewById(R.id.login_ok)
        login_name = findViewById(R.id.login_name)
        login_pwd = findViewById(R.id.login_pwd)
        findpwd = findViewById(R.id.zhaohuimiam)
        register = findViewById(R.id.zhuce)
        img_cancel = findViewById(R.id.image_cancel)
        img_visible = findViewById(R.id.image_visible)
        text_agree=findViewById(R.id.text_agree)
        text_agree1=findViewById(R.id.text_agree1)

        // These registrations reach only the activity's empty watcher methods, so they change
        // nothing on the fields.
        login_name?.addTextChangedListener(this)
        login_pwd?.addTextChangedListener(this)

        login_yzm?.setOnClickListener(this)
        login_ok?.setOnClickListener(this)
        findpwd?.setOnClickListener(this)
        register?.setOnClickListener(this)
        // Replaces the anonymous listener set above; onClick's text_left branch also just
        // finishes.
        base_btnleft.setOnClickListener(this)
        img_visible?.setOnClickListener(this)
        text_agree?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                UiHelper.start(this@LoginActivity,"http://203.0.113.10:8080/mobile/doc_agree",0)
            }
        })
        text_agree1?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                UiHelper.start(this@LoginActivity,"http://203.0.113.10:8080/mobile/doc_privacy",0)
            }
        })


        loginPresenter = LoginPresenter()
        loginPresenter?.attachView(this)
        img_cancel?.setOnClickListener(this)
        // Prefilled before the validity watcher below is added, so a passed-in number never
        // triggers its toast.
        login_name?.setText(mobile)
        img_visible?.setBackgroundResource(R.drawable.icon_invisible)

        //手机号有效性验证
        login_name?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires only at exactly 11 characters: typing 13812345678 stays silent,
                // 12012345678 toasts because 120 is not an allowed prefix, and 10 or 12 characters
                // never toast.
                if (s.toString().length == 11) {
                    //当输入的是11个字符的时候，判断是否是合理的手机号格式
                    if (!isChinaPhoneLegal(s.toString())) {
                        //不合理的就弹出提示
                        Toast.makeText(applicationContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_yzm->{
                code = RandomText.getInstance().rand
                login_yzm?.text = code
            }
            R.id.login_ok -> login()                  //用户登录
            R.id.zhaohuimiam -> findpassword()        //忘记密码，去找回密码界面
            R.id.text_left -> finish()              //关闭当前界面
            // The register text only closes this screen, unlike the title-bar button, which opens
            // RegisterStepOneActivity.
            R.id.zhuce -> finish()
            R.id.image_cancel -> login_name?.setText("")
            R.id.image_visible -> {
                // Each tap flips between the two states described at int_visible, swapping input
                // type and icon together.
                if (int_visible == null || int_visible != 0) {
                    //隐藏密码
                    login_pwd?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    int_visible = 0
                    img_visible?.setBackgroundResource(R.drawable.icon_invisible)
                } else {
                    //显示密码
                    login_pwd?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    img_visible?.setBackgroundResource(R.drawable.icon_browse)
                    int_visible = 1
                }
            }
        }
    }

    //用户登录方法
    fun login() {
        // Checks run in order and stop at the first failure, each with its own toast: empty
        // number, fewer than 11 characters, regex mismatch, empty password, password length
        // outside 6 to 20.
        val username: String = login_name?.text.toString()
        val password: String = login_pwd?.text.toString()
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_LONG).show()
            return
        }
        // A 12-digit number passes this check but fails the regex, which needs exactly 11 digits.
        if (username.length < 11) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show()
            return
        }
        if (!isChinaPhoneLegal(username)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show()
            return
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入登录密码", Toast.LENGTH_LONG).show()
            return
        }
        if (password.length < 6 || password.length > 20) {
            Toast.makeText(this, "请输入6到20位密码", Toast.LENGTH_LONG).show()
            return
        }
        // The dialog comes from BaseActivity; login, msgloginnew and showError each dismiss it
        // when the presenter answers.
        dialog!!.show()
        loginPresenter?.login(username, password)
    }

    /**
     * Success answer without a token: stores id as a string plus mobile, truename, username,
     * usertype and sn, then notifies listeners and closes.
     */
    override fun login(userInfo: UserInfoNew, message: String) {
        dialog?.dismiss()
        SettingHelper.setEditor(this, "user_id", userInfo.id.toString())
        SettingHelper.setEditor(this, "mobile", userInfo.mobile)
        SettingHelper.setEditor(this, "truename", userInfo.truename)
        SettingHelper.setEditor(this, "username", userInfo.username)
        SettingHelper.setEditor(this, "usertype", userInfo.userType)
        SettingHelper.setEditor(this, "sn", userInfo.sn)
        setResult(type)
        EventBusManager.post("change_shopping", "refresh")
        EventBusManager.post("shopping", "refresh")
        finish()
    }

    override fun msgloginnew(userInfo: UserInfoNew, message: String, token: String) {
        dialog?.dismiss()
        SettingHelper.setEditor(this, "user_id", userInfo.id.toString())
        SettingHelper.setEditor(this, "mobile", userInfo.mobile)
        SettingHelper.setEditor(this, "truename", userInfo.truename?.toString())
        SettingHelper.setEditor(this, "username", userInfo.username)
        SettingHelper.setEditor(this, "usertype", userInfo.userType)
        SettingHelper.setEditor(this, "sn", userInfo.sn)
        // A blank token is skipped, so any previously saved token_new stays in place.
        if (!token.isNullOrBlank()) {
            SettingHelper.setEditor(this, "token_new", token)
        }
        setResult(type)
        EventBusManager.post("change_shopping", "refresh")
        EventBusManager.post("shopping", "refresh")
        finish()
    }


    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * Dismisses the progress dialog only when it is showing, then shows the presenter's message.
     */
    override fun showError(msg: String, errorCode: Int) {
        if (dialog?.isShowing!!){
            dialog?.dismiss()
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    //连接找回密码界面
    fun findpassword() {
        // Passes whatever is typed, even an empty or partial number, as the "mobile" extra.
        val mobile = login_name?.text.toString()
        val intent = Intent(this, ForgetPsdActivity::class.java)
        intent.putExtra("mobile", mobile)
        startActivity(intent)
    }


    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child screen answering 10 counts as done here too: this screen returns its own type
        // result and closes.
        if (resultCode == 10){
            setResult(type)
            finish()
        }
    }



    /**
     * Accepts exactly 11 digits: a three-digit prefix from the list, then eight digits. For
     * example 13912345678 and 14712345678 pass, while 14812345678, 15412345678 and 17912345678
     * fail because 148, 154 and 179 are not listed.
     */
    fun isChinaPhoneLegal(str: String?): Boolean {
        val regExp = "^((13[0-9])|(15[0-35-9])|(16[0-9])|(19[0-9])|(18[0235-9])|(17[0-8])|(147))\\d{8}\$"//手机号码校验的正则表达式

        val p = Pattern.compile(regExp)
        val m = p.matcher(str)
        if (m.matches()) {
            return true
        } else
            return false

    }

    /**
     * Returns -1, which equals Activity.RESULT_OK, instead of the type extra, then closes.
     */
    override fun onBackPressed() {
        setResult(-1)
        finish()
    }

    //TextWatcher接口中重写的三个方法

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
