/*
 * Runs the factory login screen: it checks the phone number and password typed in, then sends the
 * phone and an MD5 hash of the password to a FactoryPresenter. The presenter is created and
 * attached in initView, before any click can call login. It answers through factory_login with the
 * server result, or through showError. Both callbacks dismiss the dialog that login showed. On a
 * success code, the merchant's fields are saved through SettingHelper, and the merchant's status
 * values pick the next screen.
 */
package com.yt.lantianstore.activity.factory

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View
import android.widget.EditText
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

import java.util.regex.Pattern

class FactoryLoginActivity : BaseActivity(), View.OnClickListener, FactoryContract.View {
    /**
     * Set in initView; until then it is null, and the ?. calls on it do nothing.
     */
    private var factoryPresenter: FactoryPresenter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because initView looks up the toolbar and the
        // click targets by id.
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun initData() {

    }

    override fun initView() {
        factoryPresenter = FactoryPresenter()
        // Attaching this activity as the view lets the presenter deliver factory_login and
        // showError back here.
        factoryPresenter?.attachView(this)

        ImmersionBar.setTitleBar(this, findViewById<Toolbar>(R.id.toolbar))
        findViewById<TextView>(R.id.forget_password).setOnClickListener(this)
        findViewById<TextView>(R.id.text_register).setOnClickListener(this)
        // All three click targets go to onClick, which tells them apart by view id.
        findViewById<RelativeLayout>(R.id.receivelayout_Submit).setOnClickListener(this)
    }

    override fun factory_login(loginsuccessbean: LoginSuccessBean) {
        // Closes the dialog shown in login() before any branch, so it is dismissed whether or not
        // the code is a success.
        dialog!!.dismiss()
        //当loginsuccessbean.code为0000则输出登陆成功
        if (loginsuccessbean.code == "0000") {
            Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show()

            // Saves id, phone, the password field and, only when it is not empty, customer_id,
            // before any screen is chosen, so these values are stored on every success route
            // below.
            loginsuccessbean.mer.let {
                SettingHelper.setEditor(this, "factory_id", it.id.toString())
                SettingHelper.setEditor(this, "factory_phone", it.phone.toString())
                SettingHelper.setEditor(this, "factory_password", it.password.toString())
                if (!TextUtils.isEmpty(it.customer_id)) {
                    SettingHelper.setEditor(this, "customer_id", it.customer_id.toString())
                }
                // A merchant with no merInfo is sent to FactorySettleinActivity, and the status
                // checks below are skipped.
                if (it.merInfo == null) {
                    startActivity(Intent(this, FactorySettleinActivity::class.java))
                    this.finish()
                    return
                }
                val merinfo = it.merInfo
                // Only authenticationStatus 1 together with certificateStatus 1 reaches the verify
                // status. There, 0 or 1 opens FactoryMainActivity and 2 opens
                // FactorySettleinActivity. Every other combination falls through to the two checks
                // below.
                when (merinfo?.authenticationStatus) {//认证状态
                    1 -> {
                        when (merinfo?.certificateStatus) {//证书状态
                            1 -> {
                                when (it.getVerifyStatus()) {//审核状态
                                    0, 1 -> {
                                        startActivity(Intent(this, FactoryMainActivity::class.java))
                                        this.finish()
                                        return
                                    }
                                    2 -> {
                                        startActivity(Intent(this, FactorySettleinActivity::class.java))
                                        this.finish()
                                        return
                                    }
                                    else -> ""
                                }
                            }
                            else -> ""
                        }
                    }
                    else -> ""
                }

                // Example: authenticationStatus 1 with certificateStatus 0 matches none of the
                // branches above and not this one. It then matches the certificate check below,
                // which opens FactoryStateActivity with merInfo.url. If nothing matches, for
                // instance 1, 1 and verify status 3, the activity stays open after the success
                // toast.
                when (merinfo?.authenticationStatus) {//认证状态
                    0 -> {
                        // finish() only marks the activity to close, so the startActivity after it
                        // still runs.
                        finish()
                        startActivity(Intent(this, FactoryStateActivity::class.java).putExtra("url", merinfo.url))
                        return
                    }
                    else -> ""
                }

                when (merinfo?.certificateStatus) {//证书状态
                    0 -> {
                        finish()
                        startActivity(Intent(this, FactoryStateActivity::class.java).putExtra("url", merinfo.url))
                        return

                    }
                    else -> ""
                }


            }
        } else {
            // Any code other than "0000" shows a general busy message and keeps the user on this
            // screen to try again.
            Toast.makeText(this, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show()
        }
    }

    /*
* 点击事件
* */
    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (v?.id) {
            R.id.forget_password -> {
                //跳转到忘记密码界面
                startActivity(Intent(this, FactoryForgetPasswordActivity::class.java))
            }
            R.id.text_register -> {
                startActivity(Intent(this, FactoryRegisterActivity::class.java))
                // Register replaces this screen, while forgot-password opens on top of it, so
                // pressing back from there returns here.
                this.finish()
            }
            R.id.receivelayout_Submit -> {
                login()
            }
        }
    }

    /*
        登录判断
    */
    fun login() {
        val mobile = findViewById<EditText>(R.id.edit_phone)?.text.toString()
        val password = findViewById<EditText>(R.id.edit_password)?.text.toString()
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_LONG).show()
            return
        }
        // This only stops short input. The pattern in isChinaPhoneLegal also rejects anything
        // longer than 11 characters.
        if (mobile.length < 11) {//手机号长度不能小于11位
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show()
            return
        }
        if (!isChinaPhoneLegal(mobile)) {//判断电话号码是否合法
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show()
            return
        }
        if (TextUtils.isEmpty(password)) {//判断密码是否为空
            Toast.makeText(this, "请输入登录密码", Toast.LENGTH_LONG).show()
            return
        }
        // The dialog stays up until the presenter calls factory_login or showError, and both of
        // them dismiss it.
        dialog!!.show()
        // The presenter receives only the hash of the password, not the typed text.
        val md5 = Md5Util.md5(password)
        factoryPresenter?.factory_login(mobile, md5)
    }

    override fun factory_reg(factoryRegBean: FactoryRegBean) {

    }

    override fun factory_sendcaptcha(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    override fun factory_forgotPwd(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    override fun factory_classlist(classListBean: ClassListBean) {
        TODO("Not yet implemented")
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

    override fun dataList(homeTenDataListBean: HomeTenDataListBean) {
        TODO("Not yet implemented")
    }

    /*
        错误信息返回
     */
    override fun showError(msg: String, errorCode: Int) {
        // Ends the waiting state started in login() and shows the presenter's message as it is;
        // errorCode is not used here.
        dialog!!.dismiss()
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    /*
        判断是否为合法的中国大陆手机号
     */
    fun isChinaPhoneLegal(str: String?): Boolean {
        // Matches exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. For
        // example, 13812345678 passes, and 12812345678 fails on its second digit.
        val regExp = "^1[3-9]\\d{9}$"
        val p = Pattern.compile(regExp)
        // Pattern.matcher takes the string as given; matches() needs the whole string to fit,
        // because the pattern is anchored at both ends.
        val m = p.matcher(str)
        return m.matches()
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    /**
     * Read by onCreate to set the login layout as the content view.
     */
    override fun layoutId(): Int = R.layout.activity_factory_login

}
