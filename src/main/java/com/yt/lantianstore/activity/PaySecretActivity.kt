/*
 * Screen where the user sets a six-character payment password and confirms it. onCreate sets the
 * layout and calls initView, which styles the status bar, titles the toolbar, attaches this
 * activity as the presenter's view and wires the OK button. A tap on OK checks both fields
 * locally, then hands the user id and password to the presenter. The presenter answers through
 * showError or pay_pwd.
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
import com.yt.lantianstore.mvp.contract.PaySecretContract
import com.yt.lantianstore.mvp.presenter.PaySecretPresenter
import com.yt.lantianstore.util.SettingHelper

class PaySecretActivity : BaseActivity(), View.OnClickListener,PaySecretContract.View {
  /**
   * Created on first access; initView attaches this view before the OK listener exists, so
   * presenter callbacks always have a view.
   */
  private val paySecretPresenter by lazy { PaySecretPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
         return R.layout.activity_paysecret
    }

    override fun initData() {
     }

    override fun initView() {
        ImmersionBar
            .with(this)
            .titleBar(2131297531)
            .keyboardEnable(true)
            .init()
        val toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        toolbar_title.text="支付密码"
        toolbar_title.visibility=View.VISIBLE
        val image_left = findViewById<TextView>(R.id.text_left)
        image_left.setBackgroundResource(R.drawable.icon_back)
        image_left.visibility=View.VISIBLE
        image_left.setOnClickListener { finish() }
        paySecretPresenter?.attachView(this)
        findViewById<Button>(R.id.paysecret_ok).setOnClickListener(this)
     }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.paysecret_ok -> {
                val paySec = findViewById<EditText>(R.id.paysecret_pwd)
                val paySecretPwd = paySec.text.toString()
                val againpwd = findViewById<EditText>(R.id.paysecret_againpwd)
                val againPassPwd = againpwd.text.toString()
                // Checks run in this order and stop at the first failure with a long toast: empty
                // password, length not exactly 6, empty confirmation, mismatch. For example
                // '12345' stops at the length check, while '123456' against '123465' passes three
                // checks and stops at the mismatch.
                if(TextUtils.isEmpty(paySecretPwd)){
                    Toast.makeText(this,"支付密码不能为空",Toast.LENGTH_LONG).show()
                    return
                }
                // Only the character count is tested here, so any six characters pass this check.
                if(paySecretPwd.length!=6){
                    Toast.makeText(this,"支付密码格式不正确",Toast.LENGTH_LONG).show()
                    return
                }
                if(TextUtils.isEmpty(againPassPwd)){
                    Toast.makeText(this,"再次输入支付密码不能为空",Toast.LENGTH_LONG).show()
                    return
                }
                if(paySecretPwd!= againPassPwd){
                    Toast.makeText(this,"两次输入支付密码不一致",Toast.LENGTH_LONG).show()
                    return
                }
                // The user id comes from shared preferences under user_id, with an empty string
                // when none was stored.
                paySecretPresenter.pay_pwd(SettingHelper.getSharedPreferences(this,"user_id",""),paySecretPwd)
            }
        }
    }

    override fun showLoading() {
         TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
     }

    /**
     * Success callback from the presenter: opens OrderActivity for a result with request code 1
     * and leaves this screen on the stack.
     */
    override fun pay_pwd(entityBean: EntityBean<Any>) {
         startActivityForResult(Intent(this, OrderActivity::class.java),1);
    }
}
