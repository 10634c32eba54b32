/*
 * Screen where the user enters the old password, a new password and the new password again. The
 * button handler checks these fields in a fixed order and, when every check passes, asks
 * Update_OldPwdPresenter to reset the password for the user id stored in shared preferences. The
 * presenter replies through resetpwd, and a successful reply sets result code 1 and finishes,
 * which UpdateLoginPwdActivity reads to close itself as well. The presenter is attached in
 * initView, which must run before the button can be used.
 */
package com.yt.lantianstore.activity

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
import com.yt.lantianstore.mvp.contract.Update_OldPwdContract
import com.yt.lantianstore.mvp.presenter.Update_OldPwdPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.Utils

/**
 * @port 修改原登录密码
 */
class UpdateOldPwdActivity : BaseActivity(), View.OnClickListener,
    Update_OldPwdContract.View
{
    private val update_OldPwdPresenter by lazy {
        Update_OldPwdPresenter()
    }
    private var edit_oldpwd:EditText?=null
    private var edit_newpwd:EditText?=null
    private var  edit_againpwd:EditText?=null
    private var  btn_ok:Button?=null

    override fun layoutId(): Int {
        return R.layout.activity_update_oldpwd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init()
        val  tv_back=findViewById<TextView>(R.id.text_left)
        tv_back.setBackgroundResource(R.drawable.icon_back)
        tv_back.visibility=View.VISIBLE
        tv_back.setOnClickListener{
            finish()
        }
        val  tv_title=findViewById<TextView>(R.id.toolbar_title)
        tv_title.setText("修改登录密码")
         tv_title.visibility=View.VISIBLE
        edit_oldpwd=findViewById(R.id.update_oldpwd)
        edit_newpwd=findViewById(R.id.update_newpwd)
        edit_againpwd=findViewById(R.id.update_aganewpwd)
        btn_ok=findViewById(R.id.updateoldpwd_ok)
        btn_ok?.setOnClickListener(this)
        update_OldPwdPresenter.attachView(this)
    }

    override fun initData() {
        }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.updateoldpwd_ok->{
                val  oldpwd=edit_oldpwd?.text.toString()
                var  newpwd=edit_newpwd?.text.toString()
                var  againnewpwd=edit_againpwd?.text.toString()
                // Stored user id, read from shared preferences with "" as the default when none is
                // saved.
                var  userid=SettingHelper.getSharedPreferences(this, "user_id", "")
                // Branches are tried from top to bottom, and only the first failing one shows its
                // toast. The format check on the new password runs before the confirmation field
                // is read, so an empty confirmation combined with a badly formatted new password
                // reports the format error.
                when{
                    TextUtils.isEmpty(oldpwd)->{
                        Toast.makeText(this,"请输入原登录密码",Toast.LENGTH_SHORT).show()
                    }
                    TextUtils.isEmpty(newpwd)->{
                        Toast.makeText(this,"请输入新登录密码",Toast.LENGTH_SHORT).show()
                    }
                    !Utils.checkzeroby(newpwd)->{
                        Toast.makeText(this,"密码格式不准确",Toast.LENGTH_LONG).show()
                    }

                    TextUtils.isEmpty(againnewpwd)->{
                        Toast.makeText(this,"请再次输入新登录密码",Toast.LENGTH_SHORT).show()
                    }
                    newpwd!=againnewpwd->{
                        Toast.makeText(this,"两次输入登录密码不一致",Toast.LENGTH_SHORT).show()
                    }

                    else->{
                            // Only the new password, the fixed "3" and the user id are sent; the
                            // old password is checked here only for being non-empty.
                            update_OldPwdPresenter.resetpwd(newpwd,"3",userid)
                        }
                }

            }
        }
    }

    // Result 1 tells UpdateLoginPwdActivity to finish too. A reply whose status is false changes
    // nothing here, so the form stays open for another try.
    override fun resetpwd(entitybean: EntityBean<Any>) {
       if(entitybean.isStatus()){
           setResult(1)
                finish()
       }
    }

    // Server or request errors are shown as a short toast, and the entered fields are left as they
    // are.
    override fun showError(msg: String, erroCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }
}
