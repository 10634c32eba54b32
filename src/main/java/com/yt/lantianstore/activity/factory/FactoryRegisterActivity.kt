/*
 * Registers a factory account from a phone number, password, SMS code and an agreement checkbox,
 * then logs the new account in automatically. Taps reach onClick, which validates input locally
 * and hands requests to a FactoryPresenter. The presenter answers through the FactoryContract.View
 * callbacks here: a successful factory_reg triggers factory_login, and factory_login stores the
 * account in settings and picks the next screen. The loading dialog is shown before each request
 * and dismissed in the matching callback or in showError.
 */
package com.yt.lantianstore.activity.factory

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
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
import com.yt.lantianstore.util.CountDownTimerUtils
import com.yt.lantianstore.util.Md5Util
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_factory_register.*

class FactoryRegisterActivity : BaseActivity(), View.OnClickListener, FactoryContract.View {

    // setContentView must run before initView, because initView reaches the layout's views through
    // synthetic properties that need the inflated layout.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun layoutId(): Int {
        return R.layout.activity_factory_register
    }

    // Creates the presenter and attaches this activity as its view before any listener can fire,
    // so every later presenter call has a view to answer to.
    override fun initView() {
        factoryPresenter  = FactoryPresenter()
        factoryPresenter?.attachView(this)

        receivelayout_back.setOnClickListener(this)
        text_getcode.setOnClickListener(this)

        img_check.setOnClickListener(this)
        receivelayout_Submit.setOnClickListener(this)
        receivelayout_check.setOnClickListener(this)
        text_agree.setOnClickListener(this)

            // The phone check fires only when the text is exactly 11 characters long, so a partly
            // typed number never warns. A toast appears each time the text reaches 11 characters
            // and fails the pattern.
            login_name?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    if (s.toString().length == 11) {
                        if (!isChinaPhoneLegal(s.toString())) {
                            Toast.makeText(applicationContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                }
            })  //输入手机号 判断手机号格式

    }

    override fun initData() {

    }
    // Routes every registered click; ids without a branch are ignored.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_agree ->{
                UiHelper.start(this, "http://203.0.113.1:8080/mobile/doc_agree",0)
            }

            //返回
            R.id.receivelayout_back -> finish()
            //发送验证码
            R.id.text_getcode ->{

                // The number is checked in three steps: empty, shorter than 11, then the pattern.
                // Only a number that passes all three is sent.
                var username = login_name?.text.toString()
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_LONG).show()
                    return
                }else{
                    if (username.length < 11) {
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show()
                        return
                    } else {
                        if (!isChinaPhoneLegal(username)) {
                            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                }
                // The timer starts right after the request is issued, without waiting for
                // factory_sendcaptcha to report success; its arguments are 60000 ms in total with
                // a 1000 ms step.
                factoryPresenter?.factory_sendcaptcha(username,"","mobile","2")
                //开启计时器
                CountDownTimerUtils(text_getcode, 60000, 1000).start()
            }
            //登陆
            R.id.receivelayout_Submit -> {
                login()
            }
            //底部选择按钮
            R.id.img_check ,R.id.receivelayout_check-> {
                // Toggles the agreement state. 0 means agreed and shows the selected image; 1
                // means not agreed. Starting from 1, one tap gives 0, which is what login
                // requires.
                if (int_check == 0) {
                    img_check.setBackgroundResource(R.drawable.unselected)

                    int_check = 1
                }else {
                    img_check.setBackgroundResource(R.drawable.selected)
                    int_check = 0

                }

            }
        }
    }
    // Starts at 1, so the agreement counts as not accepted until the user taps the checkbox once.
    private var int_check = 1

    // Runs every check in a fixed order and stops at the first failure with a toast. The order is
    // phone, password length, password match, code length, then agreement. Only when all pass does
    // it show the dialog and send the registration.
    fun login() {
        var username = login_name?.text.toString()
        var str_pwd = login_pwd?.text.toString()

        var str_again_pwd = edit_again_password?.text.toString()
        val code = edit_code?.text.toString()     // 获取验证码

        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_LONG).show()
            return
        }else{
            if (username.length < 11) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show()
                return
            } else {
                if (!isChinaPhoneLegal(username)) {

                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show()
                    return
                }
            }
        }
        if (TextUtils.isEmpty(str_pwd)) {
            Toast.makeText(this, "请输入登录密码", Toast.LENGTH_LONG).show()
            return
        }else{
            // Bounds are inclusive. A 6-character or 20-character password passes, while 5 or 21
            // characters fail.
            if (str_pwd.length < 6 || str_pwd.length > 20) {
                Toast.makeText(this, "请输入6到20位密码", Toast.LENGTH_LONG).show()
                return
            }
            // Compares the raw texts exactly, so a trailing space in either field counts as a
            // mismatch.
            if (str_pwd != str_again_pwd) {
                Toast.makeText(this, "请再次确认密码", Toast.LENGTH_LONG).show()
                return
            }
        }
        // Only the length is checked here; whether the code is right is left to the registration
        // request.
        if (code.length != 6) { // 验证码
            Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_LONG).show()
            return
        }
        if (int_check != 0 ){
            Toast.makeText(this, "请同意用户协议", Toast.LENGTH_LONG).show()
            return
        }

        // The dialog shown here is dismissed by factory_reg or by showError, whichever the
        // presenter calls.
        dialog!!.show()

        //用md5加密密码
        var str = Md5Util.md5(str_pwd)

        // Sends the MD5 digest of the password rather than the raw text. The same digest is sent
        // again at login in factory_reg.
        factoryPresenter?.factory_reg(username,str,code)

    }

    // Nullable until initView runs. Before then, each presenter call made through ?. does nothing.
    private var factoryPresenter : FactoryPresenter ?= null

    override fun showLoading() {
    }

    override fun dismissLoading() {

    }

    // Dismisses the dialog and shows one generic message, whatever msg and errorCode hold.
    override fun showError(msg: String, errorCode: Int) {
        dialog!!.dismiss()
        Toast.makeText(this, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show()
    }

    /**
     * 登录成功
     */
    override fun factory_login(loginsuccessbean: LoginSuccessBean) {
        // Reached after factory_reg's automatic login. The code "0000" marks success, and any
        // other code sends the user to FactoryLoginActivity.
        dialog!!.dismiss()

        if(loginsuccessbean?.code == "0000"){
            Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show()

            // Saves the id, phone and password from the response under fixed keys. customer_id is
            // saved only when non-empty, so an earlier stored value is kept when the response has
            // none.
            SettingHelper.setEditor(this,"factory_id", loginsuccessbean.mer.id.toString())
            SettingHelper.setEditor(this,"factory_phone", loginsuccessbean.mer.phone.toString())
            SettingHelper.setEditor(this,"factory_password", loginsuccessbean.mer.password.toString())
            if (!TextUtils.isEmpty(loginsuccessbean.mer.customer_id)) {
                SettingHelper.setEditor(this,"customer_id", loginsuccessbean.mer.customer_id.toString())
            }
            // With no merInfo the account is sent to FactoryInformationActivity and this screen
            // closes. The return also keeps the status checks below from reading the null merInfo.
            if (loginsuccessbean.mer.merInfo == null){
                startActivity(Intent(this, FactoryInformationActivity::class.java))
                finish()
                return
            }
            // Both statuses must be 1 to reach this branch. verifyStatus 0 or 1 opens
            // FactoryMainActivity, 2 opens FactoryInformationActivity, and any other value opens
            // nothing. This branch does not call finish.
            if (loginsuccessbean.mer.merInfo.authenticationStatus == 1 && loginsuccessbean.mer.merInfo.certificateStatus == 1){
                when(loginsuccessbean.mer.verifyStatus){
                    0 -> { startActivity(Intent(this, FactoryMainActivity::class.java)) }

                    1 -> { startActivity(Intent(this, FactoryMainActivity::class.java)) }

                    2 -> { startActivity(Intent(this, FactoryInformationActivity::class.java)) }

                }
            }

            // If either status is 0, the screen closes and FactoryStateActivity opens with
            // merInfo.url as the "url" extra. Example: authenticationStatus 1 and
            // certificateStatus 0 lands here. A pair such as 2 and 1 matches neither this block
            // nor the one above.
            if (loginsuccessbean.mer.merInfo.authenticationStatus == 0 || loginsuccessbean.mer.merInfo.certificateStatus == 0 ){      //有一个为0
                finish()
                startActivity(Intent(this, FactoryStateActivity::class.java).apply { putExtra("url", loginsuccessbean.mer.merInfo.url) })
            }
        }else{      //登录失败，请重试
            startActivity(Intent(this, FactoryLoginActivity::class.java))
        }
    }

    /**
     * 注册成功
     */
    override fun factory_reg(factoryRegBean: FactoryRegBean) {
        // The dialog from login() is closed first. On success it is shown again at once, this time
        // for the login request.
        dialog!!.dismiss()
        if(factoryRegBean?.code == "0000")
        {
            Toast.makeText(this, "注册成功", Toast.LENGTH_LONG).show()
            //直接登录

            var username = login_name?.text.toString()

            var str_pwd = login_pwd?.text.toString()
            dialog!!.show()

            //用md5加密密码
            var str = Md5Util.md5(str_pwd)

            factoryPresenter?.factory_login(username,str)
        }else{
            Toast.makeText(this, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 登录获取验证码
     */
    override fun factory_sendcaptcha(verificationCodeBean: VerificationCodeBean) {
        // "0000" means the code was sent. The countdown was started in onClick whatever this
        // result is.
        if(verificationCodeBean?.code == "0000")
        {
            Toast.makeText(this, "验证码发送成功", Toast.LENGTH_LONG).show()
        }else{
            Toast.makeText(this, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 查询字典分类
     */
    override fun factory_classlist(classListBean: ClassListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_forgotPwd(verificationCodeBean: VerificationCodeBean) {
    }

    /**
     * 添加工厂基础信息
     */
    override fun factory_addMerInfo(factoryAddMerInfoBean: FactoryAddMerInfoBean) {
        TODO("Not yet implemented")
    }

    /**
     * 根据id删除图片
     */
    override fun factory_deleteimg(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    override fun factory_getMer(factoryInformationBean: FactoryInformationBean) {
        TODO("Not yet implemented")
    }
    /**
     * 返回图片
     */
    override fun factory_getMerPic(factoryIMGBean: FactoryIMGBean) {
        TODO("Not yet implemented")
    }

    override fun factory_currency(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }
    /**
     * 查询收货地址：
     */
    override fun factory_findMerAddress(findAdressBean: FindAdressBean) {
        TODO("Not yet implemented")
    }
    /**
     * 新增/修改地址
     */
    override fun factory_addModify(addAdressBean: AddAdressBean) {
        TODO("Not yet implemented")
    }

    /**
     * 商品列表
     */
    override fun factory_goodsquery(factoryGoodsBan: FactoryGoodsBan) {
        TODO("Not yet implemented")
    }

    /**
     * 商品详情
     */
    override fun factory_goodsdetails(factoryGoodDetailBean: FactoryGoodDetailBean) {
        TODO("Not yet implemented")
    }
    /**
     * 添加签章
     */
    override fun factory_sealUp(addChapterBean: AddChapterBean) {
        TODO("Not yet implemented")
    }
    /**
     * id查询签约信息
     */
    override fun factory_getMerByID(merInfoByIdBean: MerInfoByIdBean) {
        TODO("Not yet implemented")
    }
    /**
     * 合同列表
     */
    override fun factory_contractList(contractListBean: ContractListBean) {
        TODO("Not yet implemented")
    }
    /**
     * 获取印章图片
     */
    override fun factory_ChapterList(chapterListBean: ChapterListBean) {
        TODO("Not yet implemented")
    }
    /**
     * 签署合同
     */
    override fun factory_contractsign(contractSignBean: ContractSignBean) {
        TODO("Not yet implemented")
    }
    /**
     * 合同详情
     */
    override fun factory_contractdetail(contractSignBean: ContractSignBean) {
        TODO("Not yet implemented")
    }

    override fun dataList(homeTenDataListBean: HomeTenDataListBean) {

    }

    // The pattern needs exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
    // For example, 13812345678 matches, while 12812345678 fails on its second digit and 1381234567
    // fails by being one digit short.
    fun isChinaPhoneLegal(str: String?): Boolean {
        val regExp = "^1[3-9]\\d{9}$"
        val p = Pattern.compile(regExp)
        val m = p.matcher(str)
        return m.matches()
    }
}
