/*
 * Collects the courier and tracking number for a returned order and submits them through
 * ReturnGoodsNewPresenter. On creation it reads the order beans, list position and flags from the
 * launching intent and the stored user credentials, fills the goods row, then asks the presenter
 * for the courier list. Tapping the courier row opens ActivityExpressCompany with that list, and
 * its result sets express_id and express_name. The submit button sends either reject_ship_save or
 * return_order_information depending on serviceType, and a successful reply to either closes the
 * screen.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.widget.Toast
import android.view.View
import androidx.annotation.RequiresApi
import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.Buyer_Refund_Gc_InfoBean
import com.yt.lantianstore.bean.DetailsPageBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExpressCompanyBean
import com.yt.lantianstore.bean.GcpBean
import com.yt.lantianstore.bean.OrderDetailBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.Order_Exchange_ApplyBean
import com.yt.lantianstore.bean.ServiceNumberBean
import com.yt.lantianstore.mvp.contract.ReturnGoodNewContract
import com.yt.lantianstore.mvp.presenter.ReturnGoodsNewPresenter
import com.yt.lantianstore.util.SettingHelper
import kotlinx.android.synthetic.main.activity_logistics_details.*
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Acts as the presenter's view, so every network reply for this screen arrives through the
 * overridden callbacks below.
 */
class LogisticsDetailsActivity : BaseActivity(), View.OnClickListener, ReturnGoodNewContract.View {

    /**
     * Shows the presenter's message as a short toast; errorCode is not used here.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
    override fun reject_apply_save(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }
    override fun upload_image(entityBean: EntitysBean<Any>) {
        TODO("Not yet implemented")
    }
    override fun query_service_number(entityBean: EntityBean<ServiceNumberBean>) {
        TODO("Not yet implemented")
    }
    override fun return_details_page(entityBean: EntityBean<DetailsPageBean>) {
        TODO("Not yet implemented")
    }
    override fun discharge_petition(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }
    override fun buyer_refund_gc_info(buyer_Refund_Gc_InfoBean: Buyer_Refund_Gc_InfoBean) {
        TODO("Not yet implemented")
    }
    override fun buyer_cancel_refund_log(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }
    override fun order_exchange_apply(entityBean: Order_Exchange_ApplyBean) {
        TODO("Not yet implemented")
    }
    override fun showLoading() {
        TODO("Not yet implemented")
    }
    override fun dismissLoading() {
        TODO("Not yet implemented")
    }
    /**
     * DISTRICT is the request code for the courier picker, and only its branch in onActivityResult
     * does anything; TOWER and ROOM have empty branches.
     */
    val DISTRICT = 101
    val TOWER = 102
    val ROOM = 103
    /**
     * Chooses the submission path in onClick: true sends reject_ship_save, false sends
     * return_order_information.
     */
    private var serviceType: Boolean? = false
    private var orderDetailBean: OrderDetailBean? = null
    private var type: Int? = 0
    var sendAddress: String? = null
    var invoMobile: String? = null
    /**
     * Created on first use, which is the attachView call in initView.
     */
    private val returnGoodsNewPresenter: ReturnGoodsNewPresenter by lazy {
        ReturnGoodsNewPresenter()
    }
    var expressCompanyBean: ExpressCompanyBean? = null
    var detailsPageBean: DetailsPageBean? = null
    private var orderListBean: OrderListBean? = null

    /**
     * Filled only by a RESULT_OK reply from the courier picker, and null until then.
     */
    var express_id: String? = null
    var express_name: String? = null
    var user_id: String? = null
    /**
     * Joined with user_id as "user_id#token_new", so user "42" with token "abc" is sent as
     * "42#abc".
     */
    var token_new: String? = null
    private var position: Int? = null
    private var order_id: String? = null
    private var goods_status: String? = null
    private var status: Int? = -3
    private var goods_id //商品id
    : String? = null
    private var goodsCartId: String? = null// 购物车id
    var afId: String? = null

    // 服务单号
    var service_sn: String? = null

    /**
     * initView must run before initData, because the presenter is attached in initView before
     * initData issues the courier request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun initView() {
        img_back.setOnClickListener(this)
        receivelayout_check.setOnClickListener(this)

        return_apply.setOnClickListener(this)

        returnGoodsNewPresenter.attachView(this@LogisticsDetailsActivity)

        // Both values default to an empty string when nothing is stored.
        user_id = SettingHelper.getSharedPreferences(this@LogisticsDetailsActivity, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(this@LogisticsDetailsActivity, "token_new", "")

        // Missing extras fall back to their defaults: type -1, status -3, position 0 and
        // serviceType false.
        type = intent.getIntExtra("type", -1)
        status = intent.getIntExtra("status", -3)
        // The launching activity must supply orderDetailBean, orderListBean and detailsPageBean as
        // Serializable extras, since each is cast to a non-null type.
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
        position = intent.getIntExtra("position", 0)
        goods_status = intent.getStringExtra("goods_status")

        serviceType = intent.getBooleanExtra("serviceType", false)

        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean

        detailsPageBean = intent.getSerializableExtra("detailsPageBean") as DetailsPageBean
        // Calling toString on a null afId gives the text "null", so afId is a non-null string
        // here, which the afId!! calls in onClick rely on.
        afId = detailsPageBean?.afId.toString()
        service_sn = detailsPageBean?.service_sn

        order_id = orderDetailBean?.orderId
        sendAddress = orderDetailBean?.sendAddress
        invoMobile = orderDetailBean?.invoMobile

        // Prefills the contact-number field with the order's invoMobile, which the user can edit
        // before a return_order_information submission.
        edittext_number.setText(Editable.Factory.getInstance().newEditable(invoMobile))
        Log.i("order_id", order_id.toString())

        // The goods row comes from gcpList at position; with the default 0, the first goods entry
        // is shown.
        if (position!! >= 0) {
            goods_id = orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
            goodsCartId = orderListBean?.gcpList?.get(position!!)?.goodsCartId.toString()
            val gcpBean: GcpBean? = orderListBean?.gcpList?.get(position!!)
            // skipMemoryCache(false) keeps Glide's memory cache in use for the main photo.
            Glide.with(this@LogisticsDetailsActivity).load(gcpBean?.goodsMainPhotos).skipMemoryCache(false).into(good_img)
            good_name.text = gcpBean?.goodsName
            text_number.text = gcpBean?.count.toString()
            // these statuses need no extra setup
            when (status.toString()) {
                "0", "10" -> {
                }
                "-1", "-2" -> {
                }
                "21" -> {
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        // The reply arrives in query_express_company, which keeps the list for the picker.
        returnGoodsNewPresenter.query_express_company("$user_id#$token_new") //获取快递公司

    }

    override fun layoutId(): Int {
        return R.layout.activity_logistics_details
    }

    /**
     * LocalDateTime and DateTimeFormatter need API 26, hence the annotation on the handler that
     * builds the timestamp.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()

            R.id.receivelayout_check -> {
                // Passes the stored courier list, which is still null if the query has not
                // succeeded, and waits for a result under DISTRICT.
                val intent = Intent(this@LogisticsDetailsActivity, ActivityExpressCompany::class.java)
                val bundle = Bundle()
                bundle.putSerializable("expressCompanyBean", expressCompanyBean)
                intent.putExtras(bundle)
                startActivityForResult(intent, DISTRICT)
            }


            /**********************申请退款**************************/
            R.id.return_apply -> if (serviceType!!) {
                // The current local time, formatted as year-month-day hour:minute:second, is sent
                // as the shipping time.
                val time = LocalDateTime.now()
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                val oddNumber: String = text_oddnumber?.text.toString()

                // express_id and express_name are only set when the company picker returns
                // RESULT_OK, so a company must be chosen before this tap; otherwise the user is prompted.
                if (express_id == null || express_name == null) {
                    Toast.makeText(this, "请输入物流公司", Toast.LENGTH_SHORT).show()
                    return
                }
                // This path sends no user credentials, only the tracking number, time, courier,
                // afId and sendAddress.
                returnGoodsNewPresenter.reject_ship_save(oddNumber, time, express_id!!, express_name!!, afId!!, sendAddress!!)

            } else {
                // This path sends the credential string, the edited contact number and the text
                // from refuned_ along with the tracking and courier data.
                val userInfo = "$user_id#$token_new"
                val oddNumber: String = text_oddnumber?.text.toString()
                val number: String = edittext_number?.text.toString()
                val refuned: String = refuned_?.text.toString()
                // Applies the same courier check as the service path before anything is sent.
                if (express_id == null || express_name == null) {
                    Toast.makeText(this, "请输入物流公司", Toast.LENGTH_SHORT).show()
                    return
                }
                returnGoodsNewPresenter.return_order_information(userInfo, afId!!, oddNumber, express_id!!, express_name!!, number, refuned, sendAddress!!)

            }


        }

    }


    /**
     * Only a successful reply closes the screen; a failed one leaves it open with the entered
     * data.
     */
    override fun return_order_information(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            finish()
        }
    }


    /**
     * The list is stored only on success, so the picker receives null until a successful reply
     * arrives.
     */
    override fun query_express_company(expressCompanyBean: ExpressCompanyBean) {
        Log.i("expressCompanyBean.data", expressCompanyBean.data.toString())
        if (expressCompanyBean.isStatus) {
            this.expressCompanyBean = expressCompanyBean
        }
    }

    override fun reject_ship_save(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            finish()
        }
    }

    /**
     * Any result other than RESULT_OK, such as backing out of the picker, keeps the previous
     * courier choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                DISTRICT -> {
                    // The keys "id" and "companyName" must match the extras that
                    // ActivityExpressCompany puts in its result.
                    express_id = data?.getStringExtra("id")
                    express_name = data?.getStringExtra("companyName")
                    Log.i("express_id", express_id)
                    Log.i("express_name", express_name)
                    // Shows the chosen courier name so the user can confirm it before submitting.
                    text_company.text = express_name
                }
                TOWER -> {
                }
                ROOM -> {
                }
            }
        }
    }
}
