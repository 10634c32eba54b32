/*
 * Shows a merchant's status screen and routes the user onward based on the merchant record that
 * FactoryPresenter returns. On creation, initView builds and attaches the presenter, reads the
 * stored factory_id and the intent's "url" extra, and wires three click targets. initData then
 * asks the presenter for the merchant with that id. The answer arrives through factory_getMerByID,
 * which saves account fields to SettingHelper preferences and then opens the next activity or the
 * url page, depending on merInfo's status fields. factory_currency asks for the same record again,
 * so a result reported through it refreshes the screen.
 */
package com.yt.lantianstore.activity.factory

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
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
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper

class FactoryStateActivity : BaseActivity(), View.OnClickListener, FactoryContract.View {
    /**
     * Created and attached in initView, and every request goes through it, so initView must run
     * before initData.
     */
    private var factoryPresenter: FactoryPresenter? = null
    /**
     * Read from preferences in initView with "" as the default. It reaches the presenter through
     * toString(), which turns a null value into the text "null".
     */
    private var factory_id: String? = null
    /**
     * Starts as the intent's "url" extra. factory_getMerByID replaces it when the record has a
     * non-empty url, so later taps on text_authentication open the newer page.
     */
    private var url: String? = null //认证页

    /**
     * initView runs first because initData needs the presenter and factory_id that initView sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun layoutId(): Int {
        return R.layout.activity_factory_state
    }

    override fun initData() {
        //查询商家详情
        factoryPresenter?.factory_getMerByID(factory_id.toString())
    }

    override fun initView() {
        factoryPresenter = FactoryPresenter()
        factoryPresenter?.attachView(this)
        factory_id = SettingHelper.getSharedPreferences(this, "factory_id", "")
        url = intent.getStringExtra("url")
        val layoutBack = findViewById<RelativeLayout>(R.id.receivelayout_back)
        layoutBack.setOnClickListener(this)
        val textAuth = findViewById<TextView>(R.id.text_authentication)
        textAuth.setOnClickListener(this)
        val text_select = findViewById<TextView>(R.id.text_select)
        text_select.setOnClickListener(this)
    }

    /**
     * Chooses the action by view id: back closes the screen, text_authentication opens the page,
     * and text_select asks the presenter for the authentication lookup with the stored factory_id.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.receivelayout_back) {
            finish()
        } else if (id == R.id.text_authentication) {
            // Opens the current url with UiHelper.start and a third argument of 0. The url can
            // still be null if neither the intent nor a response has supplied one.
            UiHelper.start(
                this,
                url,
                0
            )
        } else if (id == R.id.text_select) {
            //重新认证
            factoryPresenter?.factory_findauthentication(factory_id.toString())
        }
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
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
     * Only the message is shown, as a long Toast; errorCode is not used.
     */
    override fun showError(msg: String, errorCode: Int) {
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
     * Any result reported here starts a new merchant lookup. Its answer arrives in
     * factory_getMerByID and runs the routing there again.
     */
    override fun factory_currency(verificationCodeBean: VerificationCodeBean) {
        //查询商家详情
        factoryPresenter?.factory_getMerByID(factory_id.toString())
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

    /**
     * The dialog is always dismissed first. Only response code "0000" leads to anything more; any
     * other code leaves the screen unchanged.
     */
    override fun factory_getMerByID(merInfoByIdBean: MerInfoByIdBean) {
        dialog!!.dismiss()
        if (merInfoByIdBean.code == "0000"){
            // Saves id, phone and password from the record, replacing the stored factory_id with
            // the server's value. customer_id is written only when it is non-empty, so an empty
            // value keeps whatever was stored before.
            SettingHelper.setEditor(
                this@FactoryStateActivity, "factory_id",
                merInfoByIdBean.data!!.mer!!.id.toString()
            );
            SettingHelper.setEditor(
                this@FactoryStateActivity, "factory_phone",
                merInfoByIdBean.data!!.mer!!.phone.toString() );
            SettingHelper.setEditor(
                this@FactoryStateActivity, "factory_password",
                merInfoByIdBean.data!!.mer!!.password.toString());
            if (!TextUtils.isEmpty(merInfoByIdBean.data!!.mer!!.customer_id)){
                SettingHelper.setEditor(this@FactoryStateActivity, "customer_id",
                    merInfoByIdBean.data!!.mer!!.customer_id.toString());
            }
            // With no merInfo, the user is sent to FactorySettleinActivity and this screen closes.
            // The return also stops the later merInfo!! reads from running.
            if (merInfoByIdBean.data!!.mer!!.merInfo == null){
                startActivity(Intent(this@FactoryStateActivity,FactorySettleinActivity::class.java))
                this@FactoryStateActivity.finish()
                return
            }
            // The status checks below run one after another, not as else-branches. For example,
            // authenticationStatus 1 with certificateStatus 1 opens FactoryMainActivity when
            // verifyStatus is 0 or 1, and FactorySettleinActivity when it is 2. Any other
            // verifyStatus starts nothing. Unlike the null-merInfo case, this screen stays open.
            if (merInfoByIdBean.data!!.mer!!.merInfo!!.authenticationStatus == 1) {//已认证
                if (merInfoByIdBean.data!!.mer!!.merInfo!!.certificateStatus == 1) {//完善信息
                    if (merInfoByIdBean.data!!.mer!!.verifyStatus == 0 || merInfoByIdBean.data!!.mer!!.verifyStatus==1) {//待审核
                        startActivity( Intent(this@FactoryStateActivity,FactoryMainActivity::class.java))
                    }else if (merInfoByIdBean.data!!.mer!!.verifyStatus == 2) {//审核失败
                        startActivity(Intent(this@FactoryStateActivity,
                            FactorySettleinActivity::class.java))
                    }
                }
            }
            // With authenticationStatus 0 and a non-empty url, the url is kept for the
            // text_authentication button and opened at once. An empty url starts nothing.
            if (merInfoByIdBean.data!!.mer!!.merInfo!!.authenticationStatus == 0) {//未认证
                if (!TextUtils.isEmpty(merInfoByIdBean.data!!.mer!!.merInfo!!.url)){
                    url = merInfoByIdBean.data!!.mer!!.merInfo!!.url;
                    UiHelper.start(
                        this@FactoryStateActivity,
                        merInfoByIdBean.data!!.mer!!.merInfo!!.url,
                        0
                    )
                }
            }
            // With authenticationStatus 1 and certificateStatus 0, no activity is started. The
            // text_authentication button is hidden instead, and the screen stays open.
            if (merInfoByIdBean.data!!.mer!!.merInfo!!.authenticationStatus == 1){
                if (merInfoByIdBean.data!!.mer!!.merInfo!!.certificateStatus == 0){//待完善信息
                    val textAuth = findViewById<TextView>(R.id.text_authentication)
                    textAuth.visibility = View.GONE
                }
            }

        }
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

}
