/*
 * Shows the account-security screen for the user passed in the "userinfo" extra. initView sets up
 * the immersive title bar, a back button and the title. It then shows the user's mobile number and
 * makes this activity the click listener of two rows. One row opens the login-password screen and
 * passes only the phone string. The other opens the phone-change screen with the whole UserInfo
 * and waits for its result.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.UserInfo

class AccountSafeActivity : BaseActivity(), View.OnClickListener {
    private var userInfo: UserInfo? = null
    private var phone: String? = null
    private var layout_loginpwd: LinearLayout? = null
    private var layout_validatephone: LinearLayout? = null
    private var text_phone: TextView? = null
    override fun layoutId(): Int {
        return R.layout.accountsafe
    }

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.ll_parent)
            .keyboardEnable(true)
            .init()
        val textLeft = findViewById<TextView>(R.id.text_left)
        textLeft.visibility = View.VISIBLE
        textLeft.setBackgroundResource(com.yt.lantianstore.R.drawable.icon_back)
        textLeft.setOnClickListener(View.OnClickListener { finish() })
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.visibility = View.VISIBLE
        toolbarTitle.text = "账户安全"
        // A missing "userinfo" extra makes this cast throw, so every starter must put a UserInfo
        // under that key.
        userInfo = getIntent().getSerializableExtra("userinfo") as UserInfo
        // Cached so the password row passes the same number shown on screen; it stays null if the
        // user has no mobile.
        phone = userInfo?.getMobile()
        //修改登录密码的 LinearLayout
        layout_loginpwd = findViewById<LinearLayout>(R.id.safe_loginpwd)
        //验证原手机号的 LinearLayout
        layout_validatephone = findViewById<LinearLayout>(R.id.safe_validephone)
        //原手机号码
        text_phone = findViewById<TextView>(R.id.safe_phone)
        text_phone?.setText(userInfo?.getMobile())
        layout_loginpwd?.setOnClickListener(this)
        layout_validatephone?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.safe_loginpwd -> {
                val loginpwdIntent = Intent(this@AccountSafeActivity, UpdateLoginPwdActivity::class.java)
                loginpwdIntent.putExtra("phone", phone)
                startActivity(loginpwdIntent)
            }
            R.id.safe_validephone -> {
                val phoneIntent = Intent(this@AccountSafeActivity, PhoneChangeActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("userinfo", userInfo)
                phoneIntent.putExtras(bundle)
                // Started for a result with request code 1, so the outcome comes back to
                // onActivityResult tagged with that code.
                startActivityForResult(phoneIntent, 1)
            }
        }
    }
}
