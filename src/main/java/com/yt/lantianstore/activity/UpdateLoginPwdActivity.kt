/*
 * Screen that lets the user change the login password in one of two ways: through the old
 * password, by starting UpdateOldPwdActivity for a result, or through an SMS code entered in
 * PhoneChangeDialog. The dialog reports back through click(type, obj), which forwards to
 * PhoneChangePresenter. The presenter answers through checkcode, and a successful check opens
 * UpdatePasswordActivity. The presenter is attached in initView, so initView must run before any
 * dialog callback reaches it.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.PhoneChangeContract
import com.yt.lantianstore.mvp.presenter.PhoneChangePresenter
import com.yt.lantianstore.view.PhoneChangeDialog

/**
 * @port 修改登录密码
 */
class UpdateLoginPwdActivity : BaseActivity(), View.OnClickListener,DialogListener,PhoneChangeContract.View
{
    // Created on first use; attachView in initView binds it to this screen before any request is
    // sent.
    private val phoneChangePresenter by lazy {
        PhoneChangePresenter()
    }
    private var  rel_phone:RelativeLayout?=null
    private var  rel_oldpwd:RelativeLayout?=null
    override fun layoutId(): Int {
        return R.layout.activity_updateloginpwd
    }
    private var phone:String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init()
        val  tv_back=findViewById<TextView>(R.id.text_left)
        tv_back.visibility=View.VISIBLE
        tv_back.setBackgroundResource(R.drawable.icon_back)
        tv_back.setOnClickListener{
            finish()
        }
        val  tv_title=findViewById<TextView>(R.id.toolbar_title)
        tv_title.visibility=View.VISIBLE
        tv_title.setText("修改登录密码")
        rel_oldpwd=findViewById(R.id.updateoldpwd)
        rel_phone=findViewById(R.id.update_phonepwd)
        // Phone passed in by the launching screen; it may be null when the extra is absent and is
        // handed unchanged to the dialog.
        phone= intent.getStringExtra("phone")
        rel_oldpwd?.setOnClickListener(this)
        rel_phone?.setOnClickListener(this)
        phoneChangePresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.updateoldpwd->{
                // Request code 1 is not checked later; onActivityResult reacts only to the result
                // code.
                startActivityForResult(Intent(this, UpdateOldPwdActivity::class.java),1)
            }
            R.id.update_phonepwd->{
                val  dialog=PhoneChangeDialog(this,this)
                dialog.setPhone(phone)
                dialog.show()
            }
        }
    }

    override fun initData() {
        }

    override fun showError(msg: String?, erroCode: Int) {
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
            TODO("not implemented")
    }

    // Type 1 carries the phone number, and a code is requested for it with the fixed argument "3".
    // Type 2 carries "code,phone", so "1234,5550000" becomes code "1234" and phone "5550000". A
    // type 2 message without a comma is ignored, as is any other type.
    override fun click(type: Int, obj: Any?) {
        when(type){
            1->{
                var   phone: String=obj as String
                phoneChangePresenter.getmsgcode(phone,"3")
            }
            2->{
                val  message= obj as String
                if(message.contains(",")){
                    var   code=message.split(",")[0]
                    var   phone=message.split(",")[1]
                    phoneChangePresenter.checkcode(code,phone,"change_pwd")
                }
            }



        }
    }

    override fun getmsgcode(entityBean: EntityBean<String>) {
    }

    override fun checkcode(entityBean: EntityBean<*>?) {
        // On success the new-password screen opens on top, and this screen stays in the back
        // stack.
        if(entityBean?.isStatus()!!){
            startActivity(Intent(this, UpdatePasswordActivity::class.java))
        }
    }

    override fun dismissLoading() {
            TODO("not implemented")
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UpdateOldPwdActivity sets result 1 after a successful reset, so both screens close
        // together.
        if(resultCode==1){
              finish()
        }
    }
}
