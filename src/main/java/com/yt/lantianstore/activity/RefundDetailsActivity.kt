/*
 * Shows the refund or return details for one goods line of an order and lets the buyer cancel that
 * request. initView reads the intent extras and the stored login values, fills the goods summary,
 * and sets the type that picks the request. initData, and onRestart again, asks the presenter for
 * refund info (type 0) or return details (type 2). The presenter answers through the view
 * callbacks, which fill the text views and keep the id that cancelling needs. The cancel callbacks
 * close the screen on success, so initView must run before initData.
 */
package com.yt.lantianstore.activity

import android.graphics.Color
import android.os.Bundle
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
import kotlinx.android.synthetic.main.activity_refund_details.*

class RefundDetailsActivity : BaseActivity(), View.OnClickListener, ReturnGoodNewContract.View {

    // Index into orderListBean.gcpList that picks the goods line shown; the intent default is 0.
    private var position: Int? = null
    private var goods_id: String? = null
    private var goodsCartId: String? = null
    private var order_id: String? = null
    private var orderDetailBean: OrderDetailBean? = null
    private var orderListBean: OrderListBean? = null
    // Set only by buyer_refund_gc_info; until that response arrives it is null, so a type 0 cancel
    // click does nothing.
    var of_log_id: String? = null
    private val returnGoodsNewPresenter: ReturnGoodsNewPresenter by lazy {
        ReturnGoodsNewPresenter()
    }

    private  var goods_status: String? = null
    // Comes from the intent; only 0 and 2 send a request or a cancel, and any other value leaves
    // the screen without server data.
    private var type: Int? = -1
    private var status: Int? = -3
    var detailsPageBean: DetailsPageBean? = null
    // Set only by return_details_page and used by the type 2 cancel.
    var afId: String? = null
    var user_id: String? = null
    // Joined with user_id as "user_id#token_new" for return_details_page; a missing preference is
    // an empty string, giving just "#".
    var token_new: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun initData() {
        when(type){
            // The !! throws if order_id or goodsCartId is still null, for example when
            // orderDetailBean has no orderId.
            0 ->  returnGoodsNewPresenter.buyer_refund_gc_info(order_id!!, goodsCartId!!)
            2 -> returnGoodsNewPresenter.return_details_page(order_id!!, goodsCartId!!, user_id +"#"+ token_new)
        }
    }

    // Requests the details again each time the activity returns to the foreground, so the shown
    // state is refreshed after leaving the screen.
    override fun onRestart() {
        super.onRestart()
        when(type){
            0 ->  returnGoodsNewPresenter.buyer_refund_gc_info(order_id!!, goodsCartId!!)
            2 -> returnGoodsNewPresenter.return_details_page(order_id!!, goodsCartId!!, user_id +"#"+ token_new)
        }
    }

    override fun initView() {
        img_back.setOnClickListener(this)
        link_person.setOnClickListener(this)
        text_cancel.setOnClickListener(this)
        // The presenter must be attached here, before initData sends its first request, so the
        // callbacks can reach this view.
        returnGoodsNewPresenter?.attachView(this)
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(this, "token_new", "")

        type = intent.getIntExtra("type", -1)
        status = intent.getIntExtra("status", -3)
        // Both serializable extras are required: casting a missing extra to the non-null bean type
        // throws.
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
        position = intent.getIntExtra("position", 0)
        goods_status = intent.getStringExtra("goods_status")
        // The Kotlin String?.equals extension returns false for a null goods_status, so a missing
        // extra, like any unlisted code, keeps the layout's own title.
        if(goods_status.equals("48") || goods_status.equals("18") || goods_status.equals("23")) {
            if(goods_status.equals("48") || goods_status.equals("23"))
                text.text ="退款申请详情-申请失败"
            else if(goods_status.equals("18"))
                text.text ="退货申请详情-申请失败"
            // The safe call on text2 means nothing happens if that view is absent from the layout.
            text2?.text ="卖家拒绝了您的请求"
        }else if(goods_status.equals("-1"))
            text.text ="退款申请详情-等待商家处理"
        else if(goods_status.equals("12"))
            text.text ="退货申请详情-等待商家处理"

        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        order_id = orderDetailBean?.orderId
        // Runs unless the caller passes a negative position; a position past the end of gcpList
        // throws in get.
        if (position!! >= 0) {
            // toString() turns a missing id into the text "null", so goodsCartId is never null
            // once this block has run.
            goods_id = orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
            goodsCartId = orderListBean?.gcpList?.get(position!!)?.goodsCartId.toString()
            val gcpList = if ((orderListBean != null) && (orderListBean?.gcpList != null))
                orderListBean?.gcpList?.get(position!!) else null
            Glide.with(this).load(gcpList?.goodsMainPhotos).skipMemoryCache(false).into(good_img)
            good_name.text = gcpList?.goodsName
            text_number.text = gcpList?.count.toString()
            when (status.toString()) {
                "0", "-2" -> {
                }
                "-1", "10" -> {

                }
                "21" -> {
                }
            }

        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> finish()
            //  联系客服
            R.id.link_person ->
                UiHelper.start(this, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=ExampleShop", 0)
            // Cancelling needs the id from the latest details response; before it arrives, let
            // skips the call.
            R.id.text_cancel ->{
                when(type){
                    // user_id was read from preferences with a "" default in initView, so the !!
                    // holds once initView has run.
                    0 ->  of_log_id?.let { returnGoodsNewPresenter.buyer_cancel_refund_log(it,user_id!!) }
                    2 -> afId?.let { returnGoodsNewPresenter.discharge_petition(it) }
                }

            }
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_refund_details
    }

    override fun order_exchange_apply(entityBean: Order_Exchange_ApplyBean) {
        TODO("Not yet implemented")
    }

    override fun query_service_number(entityBean: EntityBean<ServiceNumberBean>) {
    }

    override fun reject_ship_save(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun return_details_page(entityBean: EntityBean<DetailsPageBean>) {
        Log.i("DetailsPageBean.data", entityBean.data.toString())
        detailsPageBean = entityBean.data
        // toString() makes afId the text "null" when the response has no afId, so after this
        // callback a type 2 cancel always sends a request.
        afId = detailsPageBean?.afId.toString()
        text_time.text = detailsPageBean?.addTime
        text_no.text = detailsPageBean?.service_sn
        text_reason.text = detailsPageBean?.application_reasons
        // String concatenation shows a missing price as "¥null".
        text_price.text = "¥" + detailsPageBean?.actual_price

    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }


    // Errors are shown as a short message, and the screen keeps its current content.
    override fun showError(msg: String, errorCode: Int) {
        // The toast is the only feedback; views filled by earlier responses stay as they are.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun discharge_petition(entityBean: EntityBean<Any>) {
        // Only a successful status closes the screen; on failure it stays open and this method
        // shows no message.
        if(entityBean.isStatus){
            Toast.makeText(this, "撤销成功!", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun buyer_refund_gc_info(buyer_Refund_Gc_InfoBean: Buyer_Refund_Gc_InfoBean) {
        // Only status "1" changes the progress marks: the second line and circle are recoloured,
        // and other values keep the layout defaults.
        when(buyer_Refund_Gc_InfoBean.data?.status){
            "0"->{

            }
            "1"-> {
                view_line2.setBackgroundColor(Color.parseColor("#3B7FFF"))
                view_circle.setBackgroundResource(R.drawable.circle_blue)
            }
            "2"-> {

            }
        }
        // data is read without a null check here, so a response without data throws.
        of_log_id = buyer_Refund_Gc_InfoBean.data.of_log_id
        text_reason.text = buyer_Refund_Gc_InfoBean.data.state_info
        text_price.text = "¥"+buyer_Refund_Gc_InfoBean.data.refund
        text_time.text = buyer_Refund_Gc_InfoBean.data.addtime
        text_no.text = buyer_Refund_Gc_InfoBean.data.refund_id
    }

    override fun return_order_information(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun reject_apply_save(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun query_express_company(expressCompanyBean: ExpressCompanyBean) {
        TODO("Not yet implemented")
    }

    override fun buyer_cancel_refund_log(entityBean: EntityBean<Any>) {
        // Same handling as discharge_petition, but for the type 0 refund cancel started with
        // of_log_id.
        if(entityBean.isStatus){
            Toast.makeText(this, "撤销成功!", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun upload_image(entityBean: EntitysBean<Any>) {
        TODO("Not yet implemented")
    }
}
