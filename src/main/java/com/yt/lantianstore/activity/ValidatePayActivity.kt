/*
 * Checks the payment password before a phone number change. onClick stops on an empty input,
 * otherwise it sends the stored user_id with the password to the presenter. validatepay receives
 * the answer and, on success, opens the next step for a result. onActivityResult closes this
 * screen with result 1 when the next step reports 1; any other result leaves it open for another
 * try.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.mvp.contract.ValidatePayContract
import com.yt.lantianstore.mvp.presenter.ValidatePayPresenter
import com.yt.lantianstore.util.SettingHelper

/**
 * 通过支付密码修改手机号码: checks the payment password, then goes on to ValidatePayNextActivity
 * for the new number. Result code 1 from there is passed back so PhoneChangeActivity closes too.
 */
class ValidatePayActivity : BaseActivity(), View.OnClickListener, ValidatePayContract.View {

    private val validatePayPresenter: ValidatePayPresenter by lazy { ValidatePayPresenter() }

    private var validatepay_pwd: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // initData is not called. Nothing loads until the button is tapped.
        initView()
    }

    override fun layoutId(): Int = R.layout.activity_validatepay

    override fun initData() {
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.validatepay_title).keyboardEnable(true).init()
        val toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        toolbar_title.text = "验证支付密码"
        toolbar_title.visibility = View.VISIBLE
        val text_left = findViewById<TextView>(R.id.text_left)
        text_left.setBackgroundResource(R.drawable.icon_back)
        text_left.visibility = View.VISIBLE
        text_left.setOnClickListener { finish() }
        validatepay_pwd = findViewById(R.id.validatepay_pwd)
        validatePayPresenter.attachView(this)
        findViewById<Button>(R.id.validatepay_ok).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.validatepay_ok -> {
                val pwd = validatepay_pwd?.text.toString()
                // TextUtils.isEmpty only tests for length 0, so input made only of spaces passes
                // this check.
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(this, "支付密码不能为空", Toast.LENGTH_LONG).show()
                    return
                }
                // The user id is read from SharedPreferences at tap time rather than kept in a
                // field.
                validatePayPresenter.validatepay(SettingHelper.getSharedPreferences(this, "user_id", ""), pwd)
            }
        }
    }

    /**
     * A right password opens the next step; a wrong one shows the server's message.
     */
    override fun validatepay(entrybean: EntityBean<Any>) {
        if (entrybean.isStatus) {
            // Request code 1; the next step's answer comes back in onActivityResult.
            startActivityForResult(Intent(this, ValidatePayNextActivity::class.java), 1)
        } else {
            Toast.makeText(this, entrybean.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A failed request only shows msg; the password stays in the field, so the user can tap again.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The number was changed: close this step as well, with the same result.
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }
}
