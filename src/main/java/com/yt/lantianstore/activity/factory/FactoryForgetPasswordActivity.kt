/*
 * Lets a factory user reset a forgotten password by phone number. Clicks on the code and submit
 * views validate the input fields and pass the request to a FactoryPresenter, which reports back
 * through the FactoryContract.View callbacks on this activity. factory_sendcaptcha and
 * factory_forgotPwd turn the response code into a toast, and showError handles failures. Before a
 * reset request, the loading dialog from getDialog() is shown; it is dismissed in
 * factory_forgotPwd or in showError. A successful reset closes this screen and opens
 * FactoryLoginActivity.
 */
package com.yt.lantianstore.activity.factory

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast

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

import java.util.regex.Pattern

class FactoryForgetPasswordActivity : BaseActivity(), View.OnClickListener, FactoryContract.View{
    /**
     * setContentView must run before initView, because initView looks up views with findViewById
     * and those lookups need the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun dataList(homeTenDataListBean: HomeTenDataListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_login(loginsuccessbean: LoginSuccessBean) {
        TODO("Not yet implemented")
    }

    override fun factory_classlist(classListBean: ClassListBean) {

    }


    override fun factory_reg(factoryRegBean: FactoryRegBean) {
        TODO("Not yet implemented")
    }

    /**
     * Runs after a verification-code request. Only the code "0000" gives the success toast; any
     * other code gives the generic busy message. No dialog is dismissed here, because sending a
     * code never shows one.
     */
    override fun factory_sendcaptcha(verificationCodeBean: VerificationCodeBean) {
        if (verificationCodeBean.code.equals("0000")) {
            Toast.makeText(this@FactoryForgetPasswordActivity, "验证码发送成功", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this@FactoryForgetPasswordActivity, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Dismisses the dialog that forgetpassword showed before it sent the request; the !! means
     * getDialog() must not return null at this point. On success, finish() does not stop this
     * method, so the FactoryLoginActivity intent is still started, and this screen leaves the back
     * stack.
     */
    override fun factory_forgotPwd(verificationCodeBean: VerificationCodeBean) {
        //取消加载动画
        getDialog()!!.dismiss()
        if (verificationCodeBean.code.equals("0000")) {
            Toast.makeText(this@FactoryForgetPasswordActivity, "密码修改成功，请登录", Toast.LENGTH_LONG).show()
            finish()
            val intent = Intent(this@FactoryForgetPasswordActivity,FactoryLoginActivity::class.java)
            startActivity(intent)
        } else {
            Toast.makeText(this@FactoryForgetPasswordActivity, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show()
        }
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

    override fun factory_currency(verificationCodeBean: VerificationCodeBean) {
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
    /**
     * Handles a failed request of either kind. The dialog is dismissed only if getDialog() returns
     * one, since a failed code request never showed it. The presenter's message is then shown as
     * it is.
     */
    override fun showError(msg: String, errorCode: Int) {
        //取消加载动画
        getDialog()?.dismiss()
        Toast.makeText(this@FactoryForgetPasswordActivity, msg, Toast.LENGTH_LONG).show()
    }
    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }
    /**
     * Stays null until initView runs. Every call goes through ?., so a click arriving before then
     * sends nothing.
     */
    private var factoryPresenter: FactoryPresenter? = null
    override fun layoutId(): Int {
        return R.layout.activity_factory_forget_password
    }

    /**
     * Attaching this activity as the presenter's view is what routes the factory_* and showError
     * callbacks back here.
     */
    override fun initView() {
        factoryPresenter = FactoryPresenter()
        factoryPresenter?.attachView(this@FactoryForgetPasswordActivity)
        findViewById<View>(R.id.receivelayout_Submit).setOnClickListener(this)
        //获取验证码
        findViewById<View>(R.id.text_getcode).setOnClickListener(this)

        findViewById<View>(R.id.receivelayout_back).setOnClickListener(this)
    }

    override fun initData() {
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here are ignored.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.receivelayout_back->{finish()}//返回
            R.id.receivelayout_Submit->{forgetpassword()}
            R.id.text_getcode->{
                // If the lookup returns null, the ?. chain gives null, and toString() turns it
                // into the four-letter text "null". That text fails the length check below.
                val loginngame11 = findViewById<View>(R.id.login_name) as EditText?
                val loginngame = loginngame11?.text.toString()
                // The checks run from the cheapest to the strictest. For example, "1381234567" (10
                // digits) stops at the length check, and "12812345678" passes the length check but
                // fails the pattern because its second digit is 2.
                if (TextUtils.isEmpty(loginngame)) {
                    Toast.makeText(this@FactoryForgetPasswordActivity, "请输入手机号码", Toast.LENGTH_LONG).show()
                    return
                }
                if (loginngame.length < 11) {
                    Toast.makeText(this@FactoryForgetPasswordActivity, "请输入正确的手机号", Toast.LENGTH_LONG).show()
                    return
                }
                if (!isChinaPhoneLegal(loginngame)) {
                    Toast.makeText(this@FactoryForgetPasswordActivity, "请输入正确的手机号", Toast.LENGTH_LONG).show()

                    return
                }
                //获取验证码
                factoryPresenter?.factory_sendcaptcha(loginngame,"","mobile","3")
            }
        }
    }
    /**
     * 忘记密码
     */
    fun forgetpassword() {
        // Reads the phone, the new password, its confirmation and the verification code. Each
        // missing field becomes the text "null" in the same way as in onClick.
        val loginngame10 = findViewById<View>(R.id.login_name) as EditText?
        val loginngame = loginngame10?.text.toString()
        val loginngam10 = findViewById<View>(R.id.login_pwd) as EditText?
        val loginngam = loginngam10?.text.toString()
        val loginngame1s9 = findViewById<View>(R.id.edit_again_password) as EditText?
        val loginngame1  = loginngame1s9?.text.toString()
        val loginngame1s8 = findViewById<View>(R.id.edit_code) as EditText?
        val longinname = loginngame1s8?.text.toString()

        // Each check shows one toast and returns at the first failure, so the user sees only one
        // message at a time. Once every check passes, the dialog is shown, the password is hashed
        // with Md5Util, and only the hash is sent, together with the code, "0" and the phone
        // number.
        if (TextUtils.isEmpty(loginngame)) {
            Toast.makeText(this@FactoryForgetPasswordActivity, "请输入手机号码", Toast.LENGTH_LONG).show()
            return
        }
        if (loginngame.length < 11) {
            Toast.makeText(this@FactoryForgetPasswordActivity, "请输入正确的手机号", Toast.LENGTH_LONG).show()
            return
        }
        if (!isChinaPhoneLegal(loginngame)) {
            Toast.makeText(this@FactoryForgetPasswordActivity, "请输入正确的手机号", Toast.LENGTH_LONG).show()

            return
        }
        if (TextUtils.isEmpty(loginngam)) {
            Toast.makeText(this@FactoryForgetPasswordActivity, "请输入登录密码", Toast.LENGTH_LONG).show()
            return
        }
        // Accepts 6 to 20 characters inclusive: 5 is rejected, 6 and 20 pass, and 21 is rejected.
        if (loginngam.length < 6||loginngam.length > 20) {
            Toast.makeText(this@FactoryForgetPasswordActivity, "请输入6到20位密码", Toast.LENGTH_LONG).show()
            return
        }
        // Kotlin != compares the string contents. This check comes after the length checks, so a
        // short password gets the length message rather than the mismatch message.
        if(loginngam!=loginngame1){
            Toast.makeText(this@FactoryForgetPasswordActivity, "请再次确认密码", Toast.LENGTH_LONG).show()
            return
        }
        // Only the length is checked, so any six characters pass, letters included.
        if(longinname.length!=6){
            Toast.makeText(this@FactoryForgetPasswordActivity, "请输入正确的验证码", Toast.LENGTH_LONG).show()
            return
        }
        //加载动画
        getDialog()!!.show()
        //密码MD5加密
        var md5Password = Md5Util.md5(loginngam)
        //找回密码
        //loginngame是手机号
        factoryPresenter?.factory_forgotPwd(longinname, "0", md5Password,loginngame)
    }
    /**
     * 验证手机号码是否正确
     */
    fun isChinaPhoneLegal(str: String?): Boolean {
        // Anchored, so the whole string must match. It must be 1, then a digit from 3 to 9, then
        // nine more digits, which makes 11 characters in total. For example, "13912345678"
        // matches, and "139123456789" fails because it has 12 characters.
        val regExp =
            "^1[3-9]\\d{9}$"
        val p = Pattern.compile(regExp)
        val m = p.matcher(str)
        return m.matches()
    }

}
