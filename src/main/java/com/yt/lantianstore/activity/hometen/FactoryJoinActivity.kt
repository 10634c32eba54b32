/*
 * Shows a join button that sends the user either to factory login or to a merchant-status check. A
 * tap reads the stored factory_id from preferences. If it is blank, the login screen opens;
 * otherwise a dialog is shown and the presenter is asked for the merchant with that id. The answer
 * comes back in factory_getMerByID, which stores the merchant's id, phone, password and customer
 * id, then picks the settle-in, main or state screen from the merchant's status flags. Failures
 * arrive in showError instead. initView must run before any tap because it creates and attaches
 * the presenter.
 */
package com.yt.lantianstore.activity.hometen

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.yt.lantianstore.R
import com.yt.lantianstore.activity.factory.FactoryLoginActivity
import com.yt.lantianstore.activity.factory.FactoryMainActivity
import com.yt.lantianstore.activity.factory.FactorySettleinActivity
import com.yt.lantianstore.activity.factory.FactoryStateActivity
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

/**
 * Serves as both the click listener for its two image buttons and the view the presenter reports
 * results to.
 */
class FactoryJoinActivity : BaseActivity(), View.OnClickListener, FactoryContract.View {
    /**
     * Created and attached in initView and null before that, which is why it is always called with
     * ?.
     */
    private var factoryPresenter: FactoryPresenter? = null
    /**
     * Read from preferences with an empty-string default, so a missing key gives "" rather than
     * null.
     */
    private var factory_id: String? = null
    override fun layoutId(): Int {
        return R.layout.activity_factory_join
    }

    /**
     * The layout is set before initView because initView looks up views with findViewById, which
     * needs the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_factory_join).setOnClickListener(this)
        factoryPresenter = FactoryPresenter()
        factoryPresenter?.attachView(this)
        // This read is replaced on every join tap, so a tap acts on whatever preferences hold at
        // that moment.
        factory_id = SettingHelper.getSharedPreferences(this@FactoryJoinActivity, "factory_id", "")
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.img_factory_join -> {
                factory_id =
                    SettingHelper.getSharedPreferences(this@FactoryJoinActivity, "factory_id", "")
                // isNullOrBlank treats the "" default and whitespace-only ids alike as no stored
                // factory, and that branch opens login without showing the dialog.
                if (factory_id.isNullOrBlank()) {
                    val intent = Intent()
                    intent.setClass(this@FactoryJoinActivity, FactoryLoginActivity::class.java)
                    startActivity(intent)

                } else {
                    // The dialog stays up until factory_getMerByID or showError dismisses it.
                    getDialog()?.show()
                    // The !! cannot fail here, because isNullOrBlank returned false and so the
                    // value is non-null.
                    factoryPresenter?.factory_getMerByID(factory_id!!)
                }

            }
        }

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
        // Dismissed before the code check, so a reply whose code is not "0000" closes the dialog
        // and leaves the screen as it is, with no message.
        getDialog()!!.dismiss()
        if (merInfoByIdBean.code == "0000") {
            var data = merInfoByIdBean.data
            var mer = data.mer
            // The id, phone and password come from the response, so the stored factory_id is
            // replaced by the server's value.
            SettingHelper.setEditor(
                this,
                "factory_id",
                mer.id.toString()
            )
            SettingHelper.setEditor(
                this,
                "factory_phone",
                mer.phone.toString()
            )
            SettingHelper.setEditor(
                this,
                "factory_password",
                mer.password.toString()
            )
            // customer_id is written only when non-empty, so an empty value leaves any earlier
            // stored customer_id in place.
            if (!TextUtils.isEmpty(mer.customer_id)) {
                SettingHelper.setEditor(
                    this,
                    "customer_id",
                    mer.customer_id.toString()
                )

            }
            // A merchant with no merInfo goes to settle-in, and this screen is closed.
            if (mer.merInfo == null) {


                startActivity(Intent(this, FactorySettleinActivity::class.java))
                finish()
            } else {


                var merInfo = mer.merInfo
                // When both flags are 1, verifyStatus 0 or 1 opens the main screen, 2 opens
                // settle-in, and any other value opens nothing; none of these cases calls finish,
                // so this screen stays on the back stack.
                if (merInfo.authenticationStatus == 1) {
                    if (merInfo.certificateStatus == 1) {
                        when (mer.verifyStatus) {
                            0 -> {
                                startActivity(
                                    Intent(
                                        this,
                                        FactoryMainActivity::class.java
                                    )
                                )
                            }
                            1 -> {
                                startActivity(
                                    Intent(
                                        this,
                                        FactoryMainActivity::class.java
                                    )
                                )
                            }
                            2 -> {
                                startActivity(
                                    Intent(
                                        this,
                                        FactorySettleinActivity::class.java
                                    )
                                )

                            }


                        }
                    }
                }
                // This check runs whatever the block above did, but both flags being 1 makes it
                // false, so two screens are never started. For example, authenticationStatus 1
                // with certificateStatus 0 skips the block above and reaches here.
                // authenticationStatus 2 with certificateStatus 1 matches neither check and
                // navigates nowhere.
                if (merInfo.authenticationStatus == 0 || merInfo.certificateStatus == 0) {
                    // finish only marks the activity to close, so the state screen below is still
                    // started, and it receives merInfo.url as the "url" extra.
                    finish()
                    var intent = Intent(this, FactoryStateActivity::class.java)
                    intent
                        .putExtra(
                            "url",
                            merInfo.url
                        )
                    startActivity(intent)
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

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    /**
     * Closes the dialog opened by the join tap and shows the message as a long toast; errorCode is
     * not used.
     */
    override fun showError(msg: String, errorCode: Int) {
        getDialog().dismiss()
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }
}
