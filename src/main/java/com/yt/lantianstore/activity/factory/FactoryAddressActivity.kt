/*
 * Shows, adds and edits the saved address of a factory account. initView loads the stored factory
 * id from shared preferences and attaches a FactoryPresenter, so it must run before initData,
 * which shows a loading dialog and asks the presenter for the saved address. The reply reaches
 * factory_findMerAddress, which shows one of three panels: add (rela_addadress), edit
 * (rela_editadress) or saved (rela_haveadress). It also fills the edit fields and the read-only
 * text views. The add and update buttons open the edit panel, and submit validates the input
 * before calling factory_addModify, whose callback shows the saved values.
 */
package com.yt.lantianstore.activity.factory

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextUtils
import android.view.View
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
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.ToastUtil
import kotlinx.android.synthetic.main.activity_factory_address.*

import java.util.regex.Pattern

/**
 * Acts as the view side of FactoryContract, so every presenter reply arrives through one of the
 * factory_* overrides below.
 */
class FactoryAddressActivity : BaseActivity(), View.OnClickListener,
    FactoryContract.View {
    /**
     * Set in initView from shared preferences, where it defaults to "". The !! uses in initData
     * and addAddress rely on initView having run first.
     */
    var factory_id: String? = null
    var factory_phone: String? = null
    var factory_password: String? = null
    /**
     * Stays null until initView runs, and every call goes through ?., so a request made before
     * then does nothing.
     */
    private var factoryPresenter: FactoryPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, because the synthetic view fields used there look up views in
        // this layout.
        setContentView(layoutId())
        initView()
        // Runs after initView because it needs factory_id and the attached presenter.
        initData()
    }

    override fun initData() {
        // Each reply below, including showError, calls getDialog() again and dismisses the dialog
        // it returns.
        val loadingDailog = getDialog()
        loadingDailog?.show()
        factoryPresenter?.factory_findMerAddress(factory_id!!)
    }

    override fun initView() {
        ImmersionBar.setTitleBar(this, findViewById<Toolbar>(R.id.toolbar))
        factoryPresenter = FactoryPresenter()
        this.factoryPresenter?.attachView(this)
        // A missing key yields "", and that empty id is still sent in both presenter requests.
        factory_id =
            SettingHelper.getSharedPreferences(this, "factory_id", "")
        factory_phone =
            SettingHelper.getSharedPreferences(this, "factory_phone", "")
        factory_password =
            SettingHelper.getSharedPreferences(this, "factory_password", "")
        text_left.setOnClickListener(this)
        text_adressadd.setOnClickListener(this)
        text_update.setOnClickListener(this)
        text_submit.setOnClickListener(this)
        receivelayout_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.text_left -> {
                finish()
            }
            R.id.receivelayout_back ->
                finish()
            // Opens the same edit panel as update. After a "1006" reply the fields were never
            // filled, so they start empty.
            R.id.text_adressadd -> {//添加
                run {
                    rela_addadress.visibility = View.GONE
                    rela_editadress.visibility = View.VISIBLE
                    rela_haveadress.visibility = View.GONE
                }
            }
            // After a "0000" reply the edit fields already hold the saved values, so editing
            // starts from them.
            R.id.text_update -> {//修改
                run {
                    rela_addadress.visibility = View.GONE
                    rela_editadress.visibility = View.VISIBLE
                    rela_haveadress.visibility = View.GONE
                }
            }
            R.id.text_submit -> {
                run {
                    addAddress()
                }
            }

        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns before the dialog or
     * request. So no request leaves until name, a valid phone and an address are all given.
     */
    fun addAddress() {
        var name = edit_name?.text.toString()
        var phone = edit_phone?.text.toString()
        var adress = edit_adress?.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入姓名")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输入手机号码")
            return
        }
        // Catches short numbers before the regex. "1380013800" (10 digits) stops here, while a
        // 12-digit entry passes here but fails isChinaPhoneLegal.
        if (phone.length < 11) {
            ToastUtil.showToast(this, "请输入正确的手机号")
            return
        }
        if (!isChinaPhoneLegal(phone)) {
            ToastUtil.showToast(this, "请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(adress)) {
            ToastUtil.showToast(this, "请输入地址")
            return
        }
        // The dialog is shown only after every check has passed, and a presenter reply dismisses
        // it.
        val loadingDailog = getDialog()
        loadingDailog!!.show()
        factoryPresenter?.factory_addModify(name, phone, adress, factory_id!!)
    }

    /**

     * 给定字符串，判断是否符合手机号码格式

     * @param str 字符串

     * @return true为符合，false不符合

     */

    fun isChinaPhoneLegal(str: String?): Boolean {
        // The number is "1", then one digit from 3 to 9, followed by exactly nine digits. With
        // the ^ and $ anchors, only 11-character strings can match.
        val p = Pattern
            .compile("^1[3-9]\\d{9}$")
        val m = p.matcher(str)
        // matches() needs the whole string to fit. "13800138000" returns true, and "12800138000"
        // returns false because its second digit is 2.
        return m.matches()
    }

    override fun factory_currency(verificationCodeBean: VerificationCodeBean) {

    }

    override fun dataList(homeTenDataListBean: HomeTenDataListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_login(loginsuccessbean: LoginSuccessBean) {
        TODO("Not yet implemented")
    }

    override fun factory_reg(factoryRegBean: FactoryRegBean) {
        TODO("Not yet implemented")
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

    /**
     * Whichever request failed, this hides the saved and edit panels and shows the add panel, and
     * the long toast shows the message as received.
     */
    override fun showError(msg: String, errorCode: Int) {
        val loadingDailog = getDialog()
        if (loadingDailog != null) {
            loadingDailog!!.dismiss()
        }
        rela_addadress.visibility = View.VISIBLE
        rela_editadress.visibility = View.GONE
        rela_haveadress.visibility = View.GONE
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
     * Only the codes "1006" and "0000" change the panels. Any other code just dismisses the dialog
     * and leaves the panels as they were.
     */
    override fun factory_findMerAddress(findAdressBean: FindAdressBean) {
        val loadingDailog = getDialog()
        if (loadingDailog != null) {
            loadingDailog!!.dismiss()
        }
        // On this code no address data is read, and only the add panel is shown.
        if (findAdressBean.code.equals("1006")) {
            rela_addadress.visibility = View.VISIBLE
            rela_editadress.visibility = View.GONE
            rela_haveadress.visibility = View.GONE
        } else if (findAdressBean.code.equals("0000")) {
            rela_addadress.visibility = View.GONE
            rela_editadress.visibility = View.GONE
            rela_haveadress.visibility = View.VISIBLE
            // The edit fields are filled as well as the text views, so a later update starts from
            // the stored values.
            edit_name.setText(
                Editable.Factory.getInstance().newEditable(findAdressBean.data.merName))
            edit_phone.setText(Editable.Factory.getInstance().newEditable(findAdressBean.data.mobile))
            edit_adress.setText(
                Editable.Factory.getInstance().newEditable(findAdressBean.data.address))
            text_name.text = findAdressBean.data.merName
            text_phone.text = findAdressBean.data.mobile
            text_adress.text = findAdressBean.data.address

        }
    }

    /**
     * The saved panel shows the values returned in the reply rather than what was typed. The edit
     * fields keep the user's input for the next edit.
     */
    override fun factory_addModify(addAdressBean: AddAdressBean) {
        val loadingDailog = getDialog()
        if (loadingDailog != null) {
            loadingDailog!!.dismiss()
        }
        rela_addadress.visibility = View.GONE
        rela_editadress.visibility = View.GONE
        rela_haveadress.visibility = View.VISIBLE
        text_name.text = addAdressBean.data.merName
        text_phone.text = addAdressBean.data.mobile
        text_adress.text = addAdressBean.data.address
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

    /**
     * Called by onCreate for setContentView, which ties the synthetic view fields to this layout.
     */
    override fun layoutId(): Int =R.layout.activity_factory_address

}
