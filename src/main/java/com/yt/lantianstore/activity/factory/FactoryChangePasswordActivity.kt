/*
 * Runs the screen where a signed-in factory account changes its password. initView must run first:
 * it loads the stored id and phone from shared preferences, creates a FactoryPresenter, attaches
 * this activity as its view and wires the click handlers. Submit checks the form, shows the
 * activity dialog and asks the presenter to update the password with MD5 hashes of the old and new
 * values. Replies come back through the view callbacks; factory_currency, factory_forgotPwd and
 * showError each dismiss that dialog and report the outcome with a toast.
 */
package com.yt.lantianstore.activity.factory

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.factoryBean.AddAdressBean
import com.yt.lantianstore.bean.factoryBean.AddChapterBean
import com.yt.lantianstore.bean.factoryBean.ChapterListBean
import com.yt.lantianstore.bean.factoryBean.ClassListBean
import com.yt.lantianstore.bean.factoryBean.ContractListBean
import com.yt.lantianstore.bean.factoryBean.ContractSignBean
import com.yt.lantianstore.bean.factoryBean.FactoryAddMerInfoBean
import com.yt.lantianstore.bean.factoryBean.FactoryGoodDetailBean
import com.yt.lantianstore.bean.factoryBean.FactoryGoodsBan
import com.yt.lantianstore.bean.factoryBean.FactoryIMGBean
import com.yt.lantianstore.bean.factoryBean.FactoryInformationBean
import com.yt.lantianstore.bean.factoryBean.FactoryRegBean
import com.yt.lantianstore.bean.factoryBean.FindAdressBean
import com.yt.lantianstore.bean.factoryBean.LoginSuccessBean
import com.yt.lantianstore.bean.factoryBean.MerInfoByIdBean
import com.yt.lantianstore.bean.factoryBean.VerificationCodeBean
import com.yt.lantianstore.bean.hometen.HomeTenDataListBean
import com.yt.lantianstore.mvp.contract.FactoryContract
import com.yt.lantianstore.mvp.presenter.FactoryPresenter
import com.yt.lantianstore.util.Md5Util
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.ToastUtil

class FactoryChangePasswordActivity : BaseActivity(), View.OnClickListener, FactoryContract.View{

    /**
     * Stays null until initView, and every call uses ?., so a click before then sends nothing.
     */
    private var factoryPresenter: FactoryPresenter?=null
    /**
     * Read from shared preferences in initView with an empty default, so a missing key gives ""
     * rather than null by the time the handlers use it.
     */
    var factory_id:String ?=null
    var factory_password:String ?=null
    var factory_phone:String ?=null

    /**
     * initView is called right after setContentView because the findViewById lookups need the
     * inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layoutId())
        initView()
    }
    override fun initView() {
        // Fits the toolbar below the status bar through ImmersionBar.
        ImmersionBar.setTitleBar(this, findViewById<Toolbar>(R.id.toolbar))
        factory_id = SettingHelper.getSharedPreferences(this, "factory_id", "")
        factory_phone = SettingHelper.getSharedPreferences(this, "factory_phone", "")
        factory_password = SettingHelper.getSharedPreferences(this, "factory_password", "")
        factoryPresenter = FactoryPresenter()
        factoryPresenter?.attachView(this)
        findViewById<RelativeLayout>(R.id.receivelayout_Submit).setOnClickListener(this)
        findViewById<TextView>(R.id.text_getcode).setOnClickListener(this)
        findViewById<ImageView>(R.id.text_left).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.receivelayout_back).setOnClickListener(this)
    }

    override fun initData() {
    }
    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        //根据点击控件的id判断是哪个控件
        when (v?.id) {
            // Both back controls close the screen. The code button asks the presenter to text a
            // code to the stored phone with type "3".
            R.id.receivelayout_back->  finish()
            R.id.text_left -> finish()
            //提交修改密码
            R.id.receivelayout_Submit -> changepassword()
            //获取验证码
            R.id.text_getcode ->    factoryPresenter?.factory_sendcaptcha(factory_phone!!,"","mobile","3")

        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_factory_change_password
    }

    /**
     * Reads the four fields as strings through templates, then either shows one validation toast
     * or starts the update request.
     */
    fun changepassword() {



        var et_login_account = "${findViewById<EditText>(R.id.login_name)?.text}"
        var et_login_password = "${findViewById<EditText>(R.id.login_pwd)?.text}"
        var et_again_password = "${findViewById<EditText>(R.id.edit_again_password)?.text}"
        var et_edit_code = "${findViewById<EditText>(R.id.edit_code)?.text}"

        // Checks run in order and the first that matches wins. For example, an empty old password
        // reports that first even if the new one is also wrong. A new password "abc12" has 5
        // characters, so it passes the empty check and stops at the 6 to 20 range check, whose
        // ends are inclusive. The confirmation must match exactly, character for character.
        when {
            TextUtils.isEmpty(et_login_account) -> ToastUtil.showToast(this, "请输入原始密码")
            TextUtils.isEmpty(et_login_password) -> ToastUtil.showToast(this, "请输入新密码")
            et_login_password.length < 6 || et_login_password.length > 20 -> ToastUtil.showToast(this, "请输入6到20位密码")
            et_login_password != et_again_password -> ToastUtil.showToast(this, "请再次确认密码")

             else -> {
                // Shown before the request goes out; the result callbacks and showError dismiss
                // it.
                var dialog=getDialog()
                 dialog!!.show()

                // Both passwords are hashed here, and only the hashes reach the presenter.
                var newpwd= Md5Util.md5(et_login_password)
                var   oldpwd=Md5Util.md5(et_login_account)

                //修改密码
                factoryPresenter?.factory_updatePwd(factory_id!!,newpwd,oldpwd)
            }
        }
    }

    override fun factory_login(loginsuccessbean: LoginSuccessBean) {
        TODO("Not yet implemented")
    }

    override fun factory_reg(factoryRegBean: FactoryRegBean) {
        TODO("Not yet implemented")
    }

    /**
     * "0000" means the code was sent. Any other code gets the same generic busy message.
     */
    override fun factory_sendcaptcha(verificationCodeBean: VerificationCodeBean) {
        when (verificationCodeBean.code) {
            "0000" -> {
                Toast.makeText(this, "验证码发送成功", Toast.LENGTH_LONG).show()
            }

            else -> {
                Toast.makeText(this, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * On "0000" the screen closes and the login screen opens. The startActivity call after finish
     * still runs, because finish only schedules the close.
     */
    override fun factory_forgotPwd(verificationCodeBean: VerificationCodeBean) {
        var dialog=getDialog()
        dialog!!.dismiss()
        when (verificationCodeBean.code) {
            "0000" -> {
                Toast.makeText(this, "密码修改成功，请登录", Toast.LENGTH_LONG).show()
                finish()
                startActivity(Intent(this, FactoryLoginActivity::class.java))
            }

            else -> {
                Toast.makeText(this, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun factory_classlist(classListBean: ClassListBean) {
        TODO("Not yet implemented")
    }

    /**
     * Dismisses the dialog before showing the message. errorCode does not change the outcome.
     */
    override fun showError(msg: String, errorCode: Int) {
        var dialog=getDialog()
        dialog!!.dismiss()
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun factory_addMerInfo(factoryAddMerInfoBean: FactoryAddMerInfoBean) {
        TODO("Not yet implemented")
    }

    override fun factory_deleteimg(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    override fun factory_getMer(factoryInformationBean: FactoryInformationBean) {
        TODO("Not yet implemented")
    }
    override fun factory_getMerPic(factoryIMGBean: FactoryIMGBean) {
        TODO("Not yet implemented")
    }

    /**
     * Success closes only this screen and goes back to the previous one, unlike factory_forgotPwd,
     * which opens the login screen.
     */
    override fun factory_currency(verificationCodeBean: VerificationCodeBean) {
        var dialog=getDialog()
        dialog!!.dismiss()
        when (verificationCodeBean.code) {

            "0000" -> {
                Toast.makeText(this, "密码修改成功", Toast.LENGTH_LONG).show()
                finish()
            }

            else -> {
                Toast.makeText(this, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun dataList(homeTenDataListBean: HomeTenDataListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_findMerAddress(findAdressBean: FindAdressBean) {
        TODO("Not yet implemented")
    }

    override fun factory_addModify(addAdressBean: AddAdressBean) {
        TODO("Not yet implemented")
    }

    override fun factory_goodsquery(factoryGoodsBan: FactoryGoodsBan) {
        TODO("Not yet implemented")
    }

    override fun factory_goodsdetails(factoryGoodDetailBean: FactoryGoodDetailBean) {
        TODO("Not yet implemented")
    }

    override fun factory_sealUp(addChapterBean: AddChapterBean) {
        TODO("Not yet implemented")
    }

    override fun factory_getMerByID(merInfoByIdBean: MerInfoByIdBean) {
        TODO("Not yet implemented")
    }

    override fun factory_contractList(contractListBean: ContractListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_ChapterList(chapterListBean: ChapterListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_contractsign(contractSignBean: ContractSignBean) {
        TODO("Not yet implemented")
    }

    override fun factory_contractdetail(contractSignBean: ContractSignBean) {
        TODO("Not yet implemented")
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

}
