/*
 * Shows the logged-in factory merchant's own profile: the person in charge, the trademark type,
 * the settlement class and two pictures. onCreate runs initView, which attaches a FactoryPresenter
 * that calls back into this activity and reads the id, phone and password from shared preferences,
 * and then initData, which sends those values in one profile request and two picture requests,
 * followed by a delayed class-list request. The class label needs two replies: classId comes from
 * factory_getMer and the class list from factory_classlist. Each of those callbacks checks the
 * value the other one stored, so the label is set by whichever reply arrives second. Both back
 * controls just finish the activity.
 */
package com.yt.lantianstore.activity.factory

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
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

class FactoryMyInforActivity : BaseActivity(), View.OnClickListener, FactoryContract.View {

    /**
     * Created and attached in initView; the safe calls in initData rely on onCreate running
     * initView first.
     */
    private var factoryPresenter: FactoryPresenter? = null
    /**
     * Read from shared preferences in initView and sent with the profile request and both picture
     * requests.
     */
    var factory_id: String? = null
    var factory_password: String? = null
    var factory_phone: String? = null
    /**
     * Stays -1 until factory_getMer stores the merchant's class id, which is compared with each
     * class item's id after toInt().
     */
    var classId: Int? = -1
    /**
     * Starts empty so that a profile reply arriving before the class list labels nothing, leaving
     * the labelling to factory_classlist.
     */
    var list: ArrayList<ClassListBean.ListDTO>? = ArrayList()
    override fun layoutId(): Int {
        return R.layout.activity_factory_my_infor
    }

    /**
     * One shared dialog covers these requests; factory_getMer, factory_classlist and showError
     * dismiss it, but factory_getMerPic does not.
     */
    override fun initData() {
        getDialog()!!.show()
        factoryPresenter?.factory_getMer(factory_id!!, "", factory_phone!!, factory_password!!)
        // The two picture requests differ only in their last argument; factory_getMerPic picks the
        // image view from the reply's picType, not from which request it answers.
        factoryPresenter?.factory_getMerPic("", factory_id!!, "0")
        factoryPresenter?.factory_getMerPic("", factory_id!!, "1")
        // factory_classlist only labels the class whose id equals classId, and classId is set by
        // the factory_getMer reply. The one-second delay gives that reply time to arrive first.
        // If it arrives later, factory_getMer labels the type line from the stored list.
        Handler().postDelayed({
            getDialog()!!.show()
            factoryPresenter?.factory_classlist()
        }, 1000)

    }

    override fun initView() {
        factoryPresenter = FactoryPresenter()
        factoryPresenter?.attachView(this)

        factory_id = SettingHelper.getSharedPreferences(this, "factory_id", "")
        factory_phone = SettingHelper.getSharedPreferences(this, "factory_phone", "")
        factory_password = SettingHelper.getSharedPreferences(this, "factory_password", "")


        findViewById<ImageView>(R.id.text_left).setOnClickListener(this)
        ImmersionBar.setTitleBar(this, findViewById<Toolbar>(R.id.toolbar))
        findViewById<RelativeLayout>(R.id.receivelayout_back).setOnClickListener(this)

    }

    /**
     * Views, the presenter and the stored credentials must exist before initData sends requests,
     * so the order setContentView, initView, initData matters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()

    }

    /**
     * Both the toolbar icon and the back layout close the screen; any other id falls through the
     * when and does nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.text_left -> {
                finish()
            }
            R.id.receivelayout_back -> {
                finish()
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

    /**
     * Replaces the stored list with the reply, then labels the type line with the item whose id
     * equals classId. For example, with classId 3 and items with ids 1 and 3, the second item's
     * className is shown.
     */
    override fun factory_classlist(classListBean: ClassListBean) {
        getDialog()?.dismiss()
        list = classListBean.list as ArrayList<ClassListBean.ListDTO>?
        if (list?.size!! > 0) {
            for (itemData: ClassListBean.ListDTO in list!!) {
                if (classId == itemData.id.toInt()) {
                    findViewById<TextView>(R.id.factory_type).setText("入驻类型：" + itemData.className)
                }
            }
        }

    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    /**
     * Every presenter error ends the loading state and shows the message text with the long toast
     * duration.
     */
    override fun showError(msg: String, errorCode: Int) {
        getDialog().dismiss()
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun factory_addMerInfo(factoryAddMerInfoBean: FactoryAddMerInfoBean) {
        TODO("Not yet implemented")
    }

    override fun factory_deleteimg(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    /**
     * Only a reply whose code equals "0000" fills the views; any other code shows a fixed toast
     * and leaves the screen unchanged.
     */
    override fun factory_getMer(factoryInformationBean: FactoryInformationBean) {
        getDialog()!!.dismiss()
        if (factoryInformationBean.code == "0000") {
            var mer: FactoryInformationBean.DataDTO.MerDTO = factoryInformationBean.data.mer
            // A null or blank name shows the label prefix with nothing after it.
            if (mer.name.isNullOrBlank()) {
                findViewById<TextView>(R.id.people_name).setText("负责人：")
            } else {
                findViewById<TextView>(R.id.people_name).setText("负责人：" + mer.name)
            }


            // Only trademarkType values 0, 1 and 2 set a text; any other value leaves the line as
            // laid out.
            when (mer.merInfo.trademarkType) {
                0 -> {
                    findViewById<TextView>(R.id.trademark_flag).setText("商标类型：自由品牌")
                }
                1 -> {
                    findViewById<TextView>(R.id.trademark_flag).setText("商标类型：共有品牌")
                }
                2 -> {
                    findViewById<TextView>(R.id.trademark_flag).setText("商标类型：加盟蓝天")
                }

            }
            // Stored before scanning the list so that a class-list reply arriving later can still
            // match it.
            classId = mer.merInfo.classId
            list?.forEach { itemData ->
                if (classId == itemData.id.toInt()) {
                    findViewById<TextView>(R.id.factory_type).setText("入驻类型：" + itemData.className)
                }
            }
        } else {
            Toast.makeText(this, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Each call loads at most one image, and it does not dismiss the loading dialog.
     */
    override fun factory_getMerPic(factoryIMGBean: FactoryIMGBean) {
        val code = factoryIMGBean.code
        val list = factoryIMGBean.data.list
        if (code == "0000") {
            if (list.size > 0) {
                // the most recently uploaded picture decides which image view is filled
                var listBean: FactoryIMGBean.DataDTO.ListDTO =
                    list.get(list.size - 1)
                // picType 0 fills the license image and 1 fills the quality image. If the last
                // item has any other type, nothing is loaded, even when earlier items have a
                // matching type.
                when (listBean.picType) {
                    0 -> {
                        Glide.with(this).load(listBean.picUrl)
                            .into(findViewById<ImageView>(R.id.img_License))
                    }
                    1 -> {
                        Glide.with(this).load(listBean.picUrl)
                            .into(findViewById<ImageView>(R.id.img_quality))

                    }

                }
            }


        } else {
            Toast.makeText(this, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show()
        }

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
}
