/*
 * Shows one return or exchange request for a single goods line of an order and lets the user
 * cancel it, copy the merchant's return address, or go on to enter shipping details. initView
 * reads the user credentials from shared preferences and the order beans from the launching
 * intent, fills the goods header and picks which sections show from the status extra. initData,
 * and again onRestart, ask the presenter for the request details and the service number. The
 * presenter answers through return_details_page and query_service_number, which fill the remaining
 * text and store afId, detailsPageBean and serviceType for onClick to use. initView must run
 * before initData, because the requests need the order_id, goodsCartId and credentials it sets.
 */
package com.yt.lantianstore.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.Buyer_Refund_Gc_InfoBean
import com.yt.lantianstore.bean.DetailsPageBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExpressCompanyBean
import com.yt.lantianstore.bean.OrderDetailBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.Order_Exchange_ApplyBean
import com.yt.lantianstore.bean.ServiceNumberBean
import com.yt.lantianstore.mvp.contract.ReturnGoodNewContract
import com.yt.lantianstore.mvp.presenter.ReturnGoodsNewPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper
import kotlinx.android.synthetic.main.activity_return_good_details.*

import java.math.BigDecimal

/**
 * 退货详情
 */
class ReturnGoodDetailsActivity : BaseActivity(), View.OnClickListener, ReturnGoodNewContract.View {
    /**
     * Created lazily and attached to this view in initView before any request is sent, so its
     * answers come back through the contract callbacks below.
     */
    private val returnGoodsNewPresenter by lazy { ReturnGoodsNewPresenter() }
    private var goods_id: String? = null
    var totalPrice: String? = null
    /**
     * Index of the goods line, used in both orderListBean.gcpList and orderDetailBean.gcs; read
     * from the intent with default 0.
     */
    private var position: Int? = null
    private var order_id: String? = null
    private var goods_status: String? = null
    /**
     * Request id taken from the details response; it stays null until return_details_page runs, so
     * the cancel button does nothing before then.
     */
    var afId: String? = null
    var user_id: String? = null
    var token_new: String? = null
    private var orderDetailBean: OrderDetailBean? = null
    private var orderListBean: OrderListBean? = null
    var detailsPageBean: DetailsPageBean? = null
    private var goodsCartId: String? = null
    private var type: Int? = 0
    private var status: Int? = -3
    /**
     * Set by query_service_number; true picks the exchange title, and the value is forwarded to
     * the logistics screen.
     */
    private var serviceType: Boolean? = false


    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun initData() {
        // Credentials are sent joined as user_id#token_new, e.g. "12#abc". order_id and
        // goodsCartId must already be set by initView, and goodsCartId is set only when position
        // is at least 0.
        returnGoodsNewPresenter.return_details_page(order_id!!, goodsCartId!!, "${user_id}#${token_new}")
        // Asks for the service number of the goods line at the same position in
        // orderDetailBean.gcs.
        returnGoodsNewPresenter.query_service_number(orderDetailBean?.orderId!!, orderDetailBean!!.gcs[position!!].id, "${user_id}#${token_new}")
    }

    override fun onRestart() {
        super.onRestart()
        // Repeats both requests when the user comes back, e.g. from LogisticsDetailsActivity, so
        // return_details_page can redraw the price and the tracking number.
        returnGoodsNewPresenter.return_details_page(order_id!!, goodsCartId!!, "${user_id}#${token_new}")
        returnGoodsNewPresenter.query_service_number(orderDetailBean?.orderId!!, orderDetailBean!!.gcs[position!!].id, "${user_id}#${token_new}")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    override fun initView() {
        img_back.setOnClickListener(this)
        text_edit.setOnClickListener(this)
        text_cancel.setOnClickListener(this)
        link_person.setOnClickListener(this)
        text_copy.setOnClickListener(this)
        // Attaching here, before initData sends its requests, lets the presenter deliver results
        // to this view.
        returnGoodsNewPresenter.attachView(this)
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(this, "token_new", "")
        type = intent.getIntExtra("type", -1)
        status = intent.getIntExtra("status", -3)
        // Non-null casts: the launching intent has to carry both serializable beans.
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
        position = intent.getIntExtra("position", 0)
        goods_status = intent.getStringExtra("goods_status")
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        order_id = orderDetailBean?.orderId
        text_addressby_buyers.text = orderDetailBean?.sendAddress
        Log.i("order_id", order_id.toString())
        // The goods header and ids are filled only when position is 0 or more; with the intent
        // default of 0 this is the first goods line.
        if (position!! >= 0) {
            // toString on the nullable chain turns a missing entry into the text "null" rather
            // than a null value.
            goods_id = orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
            totalPrice = orderListBean?.totalPrice
            goodsCartId = orderListBean?.gcpList?.get(position!!)?.goodsCartId.toString()
            val returnGcpBean = orderListBean?.gcpList?.get(position!!)
            Glide.with(this).load(returnGcpBean?.goodsMainPhotos).skipMemoryCache(false).into(good_img)
            good_name.text = returnGcpBean?.goodsName
            text_number.text = returnGcpBean?.count.toString()
            // Status is compared as text. 22, 21, 10 and 30 show the customer logistics, merchant
            // address and success sections; 0, -1 and -2 hide those and show the nosuccess
            // section. Any other value, including the default -3, leaves the inflated layout
            // unchanged.
            when (status.toString()) {
                "22" -> {
                    text.text = "待商家重新发货。"
                    receivelayout_Customer_logistics.visibility = View.VISIBLE
                    line_sj_address.visibility = View.VISIBLE
                    line_nosuccess.visibility = View.GONE
                    line_success.visibility = View.VISIBLE
                }
                "21" -> {
                    text.text = "待商家退款。"
                    receivelayout_Customer_logistics.visibility = View.VISIBLE
                    line_sj_address.visibility = View.VISIBLE
                    line_nosuccess.visibility = View.GONE
                    line_success.visibility = View.VISIBLE
                }
                "10" -> {
                    text.text = "商家已同意，请尽发货。"
                    receivelayout_Customer_logistics.visibility = View.VISIBLE
                    line_sj_address.visibility = View.VISIBLE
                    line_nosuccess.visibility = View.GONE
                    line_success.visibility = View.VISIBLE
                }
                "30" -> {
                    text.text = "已完成。"
                    receivelayout_Customer_logistics.visibility = View.VISIBLE
                    line_sj_address.visibility = View.VISIBLE
                    line_nosuccess.visibility = View.GONE
                    line_success.visibility = View.VISIBLE
                }
                "0" -> {
                    text.text = "请求已提交，待商家同意。"
                    receivelayout_Customer_logistics.visibility = View.GONE
                    line_sj_address.visibility = View.GONE
                    line_nosuccess.visibility = View.VISIBLE
                    line_success.visibility = View.GONE
                }
                "-1" -> {
                    text.text = "已取消。"
                    receivelayout_Customer_logistics.visibility = View.GONE
                    line_sj_address.visibility = View.GONE
                    line_nosuccess.visibility = View.VISIBLE
                    line_success.visibility = View.GONE
                }
                "-2" -> {
                    text.text = "商家已拒绝。"
                    receivelayout_Customer_logistics.visibility = View.GONE
                    line_sj_address.visibility = View.GONE
                    line_nosuccess.visibility = View.VISIBLE
                    line_success.visibility = View.GONE
                }


            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_return_good_details
    }

    override fun showError(msg: String, errorCode: Int) {

    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.text_edit -> {
                // Forwards the position, the three beans, type and serviceType. detailsPageBean is
                // still null if the details answer has not arrived yet.
                val intent = Intent(this, LogisticsDetailsActivity::class.java)
                intent.putExtra("position", position)
                val bundle_gv = Bundle()
                bundle_gv.putSerializable("orderListBean", orderListBean)
                bundle_gv.putSerializable("orderDetailBean", orderDetailBean)
                bundle_gv.putSerializable("detailsPageBean", detailsPageBean)
                intent.putExtras(bundle_gv)
                intent.putExtra("goods_status", goods_status)
                intent.putExtra("type", type)
                intent.putExtra("serviceType", serviceType)

                startActivity(intent)
            }
            R.id.text_cancel -> {
                // Sends the cancellation only once afId is known; the result comes back in
                // discharge_petition.
                afId?.let { returnGoodsNewPresenter.discharge_petition(it) }
            }
            R.id.link_person -> {
                UiHelper.start(this, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=Example Store", 0)
            }
            R.id.text_copy -> {
                // Both texts are filled by return_details_page, so copying before it runs copies
                // whatever the layout holds.
                val trim1 = text_name_num.text.toString()
                val trim2 = text_address.text.toString()
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The receiver line and the address are joined with six spaces into one clipboard
                // string.
                cmb.text = "$trim1      $trim2"
                Toast.makeText(this, "复制成功!", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun order_exchange_apply(entityBean: Order_Exchange_ApplyBean) {
        TODO("Not yet implemented")
    }

    override fun upload_image(entityBean: EntitysBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun query_express_company(expressCompanyBean: ExpressCompanyBean) {
    }

    override fun reject_apply_save(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun query_service_number(entityBean: EntityBean<ServiceNumberBean>) {
        Log.i("entityBean.data", entityBean.data.toString())
        val status = entityBean.data.status
        serviceType = entityBean.data.isService_type
        // true gives the exchange details title and false the refund details title; other response
        // fields are not shown here.
        if (serviceType!!) {
            text_title.text = "换货详情"
        } else {
            text_title.text = "退款详情"
        }
    }

    override fun return_details_page(entityBean: EntityBean<DetailsPageBean>) {
        Log.i("DetailsPageBean.data", entityBean.data.toString())
        detailsPageBean = entityBean.data
        // Stored as text. toString turns a null id into "null", so afId is non-null once this has
        // run.
        afId = detailsPageBean?.afId.toString()
        val merAddressBean = detailsPageBean?.merAddress
        // Receiver name and mobile are shown on one line after a prefix, separated by a space.
        text_name_num.text = "收货人∶${merAddressBean?.mer_name} ${merAddressBean?.mobile}"
        text_address.text = merAddressBean?.address
        text_addtime.text = detailsPageBean?.addTime
        text_no.text = detailsPageBean?.service_sn
        text_reason.text = detailsPageBean?.application_reasons
        // Shows the smaller of the order total and actual_price. For example, total 50.00 with
        // actual 30.00 shows 30.00, and total 20.00 with actual 30.00 shows 20.00. Both values
        // must be numeric text for BigDecimal to parse.
        val returnsmoney = BigDecimal(totalPrice)
        val actualPrice = BigDecimal(detailsPageBean?.actual_price!!)
        if (returnsmoney < actualPrice) {
            text_price.text = (Editable.Factory.getInstance().newEditable(resources.getString(R.string.dollar) + totalPrice.toString()))
        }
        // compareTo ignores scale, so 30.0 and 30.00 count as equal and actual_price is shown.
        if (returnsmoney.compareTo(actualPrice) == 0) {
            text_price.text = (Editable.Factory.getInstance().newEditable(resources.getString(R.string.dollar) + detailsPageBean?.actual_price.toString()))
        }
        if (returnsmoney > actualPrice) {
            text_price.text = (Editable.Factory.getInstance().newEditable(resources.getString(R.string.dollar) + detailsPageBean?.actual_price.toString()))
        }
        // With no tracking number the edit button is shown so the user can enter shipment details;
        // once one exists, the button is hidden and the number is displayed.
        if (detailsPageBean?.oddNumbers.isNullOrBlank()) {
            text_edit.visibility = View.VISIBLE
        } else {
            text_edit.visibility = View.GONE
            text_Buyers_oddnum.text = "快递单号：${detailsPageBean?.oddNumbers ?: null}"
        }
    }


    override fun reject_ship_save(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun return_order_information(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }


    override fun buyer_cancel_refund_log(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    /**
     * Only a successful status is acted on, with a toast and closing the screen; a false status
     * leaves the screen as it is.
     */
    override fun discharge_petition(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            Toast.makeText(this, "撤销成功!", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun buyer_refund_gc_info(buyer_Refund_Gc_InfoBean: Buyer_Refund_Gc_InfoBean) {
        TODO("Not yet implemented")
    }
}
