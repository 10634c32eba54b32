/*
 * Shows one factory good's details, with up-shelf and down-shelf buttons. The good's id comes from
 * the launching intent. initView reads it and attaches the presenter, then initData requests the
 * details. The presenter answers through the FactoryContract.View callbacks. factory_goodsdetails
 * fills the text views, the three-column image grid and the HTML description in the webview, and
 * it sets which shelf button is clickable. It then makes a second request, whose reply lets
 * factory_classlist turn the stored classId into a category name. A loading dialog is shown before
 * each request and dismissed in the matching callback or in showError.
 */
package com.yt.lantianstore.activity.factory

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.factoryadapter.ImgListAdapter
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
import kotlinx.android.synthetic.main.activity_factory_good_details.*

class FactoryGoodDetailsActivity : BaseActivity(), View.OnClickListener, FactoryContract.View {

    // Stays 0 until initView reads the "id" extra, which also falls back to 0 if the extra is
    // missing. Every request sends it as a decimal string.
    var good_id = 0
    // initView must run before initData, because the detail request needs good_id to be read and
    // the presenter to be attached first.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    // Lazily created on first use, which is the attachView call in initView. The same instance
    // serves every request from this screen.
    private val factoryPresenter by lazy {
        FactoryPresenter()
    }

    // The dialog shown here is dismissed by factory_goodsdetails on any reply, or by showError.
    override fun initData() {
        getDialog()!!.show()
        factoryPresenter?.factory_goodsdetails(good_id.toString() + "")
    }

    override fun layoutId(): Int {
        return R.layout.activity_factory_good_details
    }

    // The same adapter instance receives a fresh URL list each time the details are loaded.
    private val imgListAdapter: ImgListAdapter by lazy { ImgListAdapter() }
    // -1 means no details have arrived yet. factory_classlist compares each category id against
    // this value.
    var classId = -1;

    override fun initView() {
        good_id = intent.getIntExtra("id", 0)
        factoryPresenter?.attachView(this)
        // Three columns, so for example seven images fill two full rows and one cell of a third.
        val layoutManager = GridLayoutManager(this, 3) //将RecyclerView布局设置成网格布局
        goog_imgs?.setLayoutManager(layoutManager);
        goog_imgs?.setAdapter(imgListAdapter)
        img_back.setOnClickListener(this)
        text_up.setOnClickListener(this)
        text_off.setOnClickListener(this)
    }


    // factory_goodsdetails turns off clickability on one of the two shelf buttons according to the
    // shelf state. Only the other button then reaches its branch here.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.text_up -> {
                getDialog()!!.show()
                factoryPresenter?.factory_goodsshelves(good_id.toString() + "")
            }
            R.id.text_off -> {
                getDialog()!!.show()
                factoryPresenter?.factory_goodsputdown(good_id.toString() + "")
            }
        }
    }

    // Image URLs for the grid: the main picture is at index 0, followed by the extra pictures in
    // server order.
    var list: ArrayList<String>? = ArrayList()


    // Finds the category whose id, converted to Int, equals classId, and writes its name. If
    // several entries match, the last one wins. If none match, good_category keeps its previous
    // text.
    override fun factory_classlist(classListBean: ClassListBean) {
        var list = classListBean.list
        if (list?.size?.compareTo(0)!! > 0) {
            for (i in list) {
                if (classId == i.id.toInt()) {
                    good_category.text = i.className
                }
            }


        }
    }

    // A "0000" code counts as success. The screen then shows a toast and reloads the details, so
    // the texts and shelf buttons show the server's new state. Any other code only dismisses the
    // dialog.
    override fun factory_currency(verificationCodeBean: VerificationCodeBean) {
        getDialog()!!.dismiss()
        if (verificationCodeBean.code.equals("0000")) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
            getDialog()!!.show()
            factoryPresenter?.factory_goodsdetails(good_id.toString() + "")
        }
    }


    // Apart from dismissing the dialog, this does nothing unless the code is "0000".
    override fun factory_goodsdetails(factoryGoodDetailBean: FactoryGoodDetailBean) {
        getDialog()!!.dismiss()
        if (factoryGoodDetailBean.code.equals("0000")) {
            good_name.text = factoryGoodDetailBean.details.goodsName
            // For example, a goodsNum of 12 is shown as "12件".
            good_number.text = "${factoryGoodDetailBean.details.goodsNum.toString()}件"
            // A null or blank brief leaves whatever text good_introduction already has.
            if (!factoryGoodDetailBean.details.goodsBrief.isNullOrBlank()) {
                good_introduction.text = factoryGoodDetailBean.details.goodsBrief
            }
            // Must be stored before the class list request below, because factory_classlist
            // matches against it.
            classId = factoryGoodDetailBean.details.classId
            var img_url = factoryGoodDetailBean.details.merGoodsMainPic.picUrl
            var goodsPicList = factoryGoodDetailBean.details.merGoodsPicList
            // Clearing first keeps a reload from duplicating URLs. For example, a main picture
            // plus two extra pictures always gives three entries, with the main one first.
            list?.clear()
            list?.add(img_url)
            for (i in 0 until goodsPicList.size) {
                list?.add(goodsPicList[i].picUrl)
            }
            imgListAdapter.setData(list!!, this)

            // The category name is not part of the detail reply. It is resolved when this request
            // comes back, in factory_classlist.
            factoryPresenter?.factory_classlist()
            if (!TextUtils.isEmpty(factoryGoodDetailBean.details.goodsDescription)) {
                // A header of script and stylesheet tags that point at the app's assets. It is
                // prepended to the server's description HTML, and the description is appended
                // unchanged.
                var ss =
                        "<script type=\"text/javascript\" src=\"file:///android_asset/shCore.js\"></script>" +
                                "<script type=\"text/javascript\" src=\"file:///android_asset/brush.js\"></script>" +
                                "<script type=\"text/javascript\" src=\"file:///android_asset/client.js\"></script>" +
                                "<script type=\"text/javascript\" src=\"file:///android_asset/detail_page.js\"></script>" +
                                "<script type=\"text/javascript\" src=\"file:///android_asset/jquery.lazyload.js\"></script>" +
                                "<script type=\"text/javascript\">SyntaxHighlighter.all();</script>" +
                                "<script type=\"text/javascript\">function showImagePreview(url){window.location.href= url;}</script>" +
                                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/shThemeDefault.css\">" +
                                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/shCore.css\">" +
                                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/common.css\">" +
                                "<script type=\"text/javascript\"> var allImgUrls;" +
                                " document.addEventListener('DOMContentLoaded', function(){ allImgUrls = getAllImgSrc(document.body.innerHTML); });" +
                                "</script>";
                ss += factoryGoodDetailBean.details.goodsDescription;
                webview.loadDataWithBaseURL(null, ss, "text/html", "utf-8", null)
            }
            // With 0, up-shelf is enabled and down-shelf is disabled. With 1, it is the reverse.
            // The backgrounds swap to match. Any other value leaves both buttons as they were.
            when (factoryGoodDetailBean.details.isShelves) {
                0 -> {
                    text_off.setBackgroundResource(R.drawable.ffblue_home_tag)
                    text_up.setBackgroundResource(R.drawable.blue_home_tag)
                    text_off.isClickable = false;
                    text_up.isClickable = true
                }
                1 -> {
                    text_off.setBackgroundResource(R.drawable.blue_home_tag)
                    text_up.setBackgroundResource(R.drawable.ffblue_home_tag)
                    text_up.isClickable = false;
                    text_off.isClickable = true
                }
            }
        }
    }


    override fun dataList(homeTenDataListBean: HomeTenDataListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_goodsquery(factoryGoodsBan: FactoryGoodsBan) {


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

    // Ends whichever request showed the loading dialog and shows the message as a long toast.
    // errorCode is not used here.
    override fun showError(msg: String, errorCode: Int) {
        getDialog().dismiss()
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun factory_addMerInfo(factoryAddMerInfoBean: FactoryAddMerInfoBean) {
        TODO("Not yet implemented")
    }

    override fun factory_getMer(factoryInformationBean: FactoryInformationBean) {
        TODO("Not yet implemented")
    }

    override fun factory_getMerPic(factoryIMGBean: FactoryIMGBean) {
        TODO("Not yet implemented")
    }

    override fun factory_deleteimg(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    override fun factory_findMerAddress(findAdressBean: FindAdressBean) {
        TODO("Not yet implemented")
    }

    override fun factory_addModify(addAdressBean: AddAdressBean) {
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
