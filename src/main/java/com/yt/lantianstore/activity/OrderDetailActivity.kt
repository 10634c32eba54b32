/*
 * Shows one order's detail screen and routes the user to its payment, address, review, logistics
 * and after-sales screens. initView reads an order summary from the launching intent, wires the
 * fixed buttons and draws a first set of action buttons. initData then asks Order_ViewPresenter
 * for the full order, and the order_view callback fills in every field, rebuilds the goods rows
 * and redraws the buttons from the status the server returned. When a goods row's after-sales
 * button is tapped, the row index is saved in the field i before a request is sent. The callbacks
 * query_service_number, showError and buyer_refund_gc_info read i and the flag ishave to choose
 * which screen to open. Event bus actions reload the order, and a result code of 10 from this
 * screen or from a child screen closes it and passes 10 back to its caller.
 */
package com.yt.lantianstore.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.Buyer_Refund_Gc_InfoBean
import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.bean.CommitSucessBean
import com.yt.lantianstore.bean.DetailsPageBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExchangeBean
import com.yt.lantianstore.bean.ExpressCompanyBean
import com.yt.lantianstore.bean.Express_CompanyBean
import com.yt.lantianstore.bean.LogisticsListBean
import com.yt.lantianstore.bean.OrderDetailBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.Order_Exchange_ApplyBean
import com.yt.lantianstore.bean.Return_InfoDateBean
import com.yt.lantianstore.bean.ServiceNumberBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.eventbus.EventAction
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.ChangeGoodsContract
import com.yt.lantianstore.mvp.contract.LogisticsContract
import com.yt.lantianstore.mvp.contract.OrderContract
import com.yt.lantianstore.mvp.contract.Over_ViewContract
import com.yt.lantianstore.mvp.contract.ReturnGoodNewContract
import com.yt.lantianstore.mvp.contract.ReturnGoodsContract
import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter
import com.yt.lantianstore.mvp.presenter.LogisticsPresenter
import com.yt.lantianstore.mvp.presenter.OrderPresenter
import com.yt.lantianstore.mvp.presenter.Order_ViewPresenter
import com.yt.lantianstore.mvp.presenter.ReturnGoodsNewPresenter
import com.yt.lantianstore.mvp.presenter.ReturnGoodsPresenter
import com.yt.lantianstore.util.GoodsReturnUtil
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.UiHelper
import com.yt.lantianstore.view.CancelOrderDialog

/**
 * Serves as the view for six presenters, and initView attaches each of them. Answers from all six
 * arrive on this one instance. Fields that a callback reads, such as i, ishave and
 * orderDetailBean, must therefore be set before the request whose answer reads them.
 */
class OrderDetailActivity : BaseActivity(), Over_ViewContract.View, DialogListener, OrderContract.View, ReturnGoodsContract.View, ChangeGoodsContract.View,ReturnGoodNewContract.View,LogisticsContract.View {

    var mobile: TextView? = null//联系电话

    var address_: TextView? = null//地址

    var addressname: TextView? = null//收货人姓名

    var address_zip: TextView? = null

    var alltotal: TextView? = null//商品总金额

    var speed: TextView? = null//运费总金额

    var activity_money: TextView? = null

    var store_money: TextView? = null

    var pingtai_money: TextView? = null

    var alltotalmoney: TextView? = null

    var link: LinearLayout? = null

    var layout_goods: LinearLayout? = null

    private var order_pay: TextView? = null

    private var order_num: TextView? = null

    private var order_detail: TextView? = null

    var moneytype: TextView? = null

    var moneyhead: TextView?= null

    var moneynum: TextView? = null

    var ordertime: TextView? = null

    var moneytype_layout: RelativeLayout? = null

    var moneyhead_layout: RelativeLayout? = null

    var moneynum_layout: RelativeLayout? = null

    private var lyk_layout: LinearLayout? = null

    private var lyk_money: TextView? = null

    private var lyk_discount: TextView? = null

    private var normal_layout: LinearLayout? = null

    var text_link: TextView? = null

    var text_ordercancel: TextView? = null

    var text_pay: TextView? = null

    var text_praise: TextView? = null

    var text_complaint: TextView? = null

    /**
     * The order summary from the "orderlist" intent extra. initData needs its id and store_id, and
     * the header, the buttons and the goods rows read its status. order_view overwrites that
     * status on every load.
     */
    var orderListBean: OrderListBean? = null

    private var shop_name: TextView? = null

    private var layout_shop: LinearLayout? = null

    private var order_type: TextView? = null//订单状態

    private var btn_copy: TextView? = null

    private var view_line: View? = null//物流line

    private var changegoods_logics: LinearLayout? = null//物流布局

    private var changegoods_logicstext: TextView? = null//查看物流

    private var allpay: TextView? = null//已付款

    /**
     * Holds the last full order from order_view and is null until the first answer arrives. The
     * after-sales callbacks index its gcs list with i and use !! on it, so they depend on a
     * completed load.
     */
    var orderDetailBean: OrderDetailBean? = null

    /**
     * Read once in initView. Most requests join it with token_new as user_id + "#" + token_new.
     * The refund request in click() sends user_id alone.
     */
    var user_id: String? = null

    var token_new: String? = null

    private val imghandler: Handler = object : Handler() {}

    /**
     * Set to true when the service-number lookup finds no after-sales record, either through
     * showError or through status "-1" in query_service_number. While true, the next blank or "2"
     * refund status in buyer_refund_gc_info opens ServiceTypeActivity instead of
     * ApplyRefunedActivity, and the flag is cleared as that screen starts.
     */
    private var ishave: Boolean? = false

    /**
     * Index into orderDetailBean.gcs of the goods row whose after-sales button was tapped last.
     * The row click handlers set it before sending their request.
     */
    private var i: Int? = 0

    /**
     * The goods subtotal kept as a string. order_view resets it to "" on each load and then adds
     * price × count for every goods row.
     */
    private var allmoney = ""

    /**
     * The presenters are created lazily on first use. All of them are attached in initView, which
     * onCreate runs before initData makes the first request.
     */
    private val order_ViewPresenter by lazy { Order_ViewPresenter() }

    private val returnGoodsPresenter by lazy { ReturnGoodsPresenter() }

    private val changeGoodsPresenter by lazy { ChangeGoodsPresenter() }

    private val returnGoodsNewPresenter by lazy { ReturnGoodsNewPresenter() }

    private val orderPresenter by lazy { OrderPresenter() }

    private val logisticsPresenter by lazy { LogisticsPresenter() }

    override fun layoutId(): Int = R.layout.activity_orderdetail

    /**
     * The order of calls matters. initView must read the intent extra and attach
     * order_ViewPresenter before initData sends the request. Without that, orderListBean would
     * still be null and the !! in initData would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // ImmersionBar fits the title bar under the status bar. keyboardEnable lets the layout
        // adjust when the soft keyboard opens.
        ImmersionBar.with(this).titleBar(R.id.orderdetail_titlebar)
                .keyboardEnable(true)
                .init()

        initView()

        initData()
    }

    /**
     * Every event bus action reaches initData, so this screen reloads the order whatever the
     * action type.
     */
    override fun onEventBusListener(action: EventAction) {
        super.onEventBusListener(action)
        if (action.type == "return_goods"){

        }else if (action.type == "cancel_returngoods"){
            // Puts the list status back to "20" before the re-fetch, which then sets it, the
            // header label and the bottom buttons from the order as loaded.
            orderListBean?.status = "20"
        }

        // This reload runs for every action, including types not named above. The reset status
        // from "cancel_returngoods" only lasts until order_view replaces it.
        initData()

    }

    /**
     * Requests the full order by order id, store id and user id, and the answer arrives in
     * order_view. The !! calls throw if the summary or the user id is null, and in that case no
     * request is sent.
     */
    override fun initData() {
        order_ViewPresenter.order_view(orderListBean?.id!!,orderListBean?.store_id!!,user_id!!)

    }

    /**
     * Binds the views, reads the order summary and the stored user id and token, attaches the
     * presenters and wires the buttons whose actions never change. It ends by drawing the status
     * buttons from the summary's status, so they show before the network answers.
     */
    override fun initView() {

        val tv_top_title = findViewById<TextView>(R.id.toolbar_title)
        tv_top_title.text = "订单详情"
        tv_top_title.visibility = View.VISIBLE
        val imgbtn_top_left = findViewById<TextView>(R.id.text_left)
        imgbtn_top_left.setBackgroundResource(R.drawable.icon_back)
        imgbtn_top_left.visibility = View.VISIBLE
        imgbtn_top_left.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        addressname = findViewById<TextView>(R.id.address_username)

        address_ = findViewById<TextView>(R.id.address_)

        address_zip = findViewById<TextView>(R.id.address_zipcode)

        link = findViewById<LinearLayout>(R.id.orderdetail_link)

        alltotal = findViewById<TextView>(R.id.orderdetail_alltotal)

        speed = findViewById<TextView>(R.id.orderdetail_speed)

        activity_money = findViewById<TextView>(R.id.orderdetail_activemoney)

        store_money = findViewById<TextView>(R.id.orderdetail_storemoney)

        pingtai_money = findViewById<TextView>(R.id.orderdetail_pingtaitotal)

        alltotalmoney = findViewById<TextView>(R.id.orderdetail_alltotalmoney)

        ordertime = findViewById<TextView>(R.id.orderdetail_ordertime)

        text_complaint = findViewById<TextView>(R.id.order_itemcomplaint)

        text_praise = findViewById<TextView>(R.id.order_itempraise)

        text_link = findViewById<TextView>(R.id.order_itemlink)

        mobile = findViewById<TextView>(R.id.orderdetail_mobile)

        text_ordercancel = findViewById<TextView>(R.id.order_itemcancel)
        text_pay = findViewById<TextView>(R.id.order_itempay)

        moneytype = findViewById<TextView>(R.id.orderdetail_moneytype)

        moneyhead = findViewById<TextView>(R.id.orderdetail_moneyhead)

        moneynum = findViewById<TextView>(R.id.orderdetail_moneynum)

        moneytype_layout = findViewById(R.id.moneytype_layout)

        moneyhead_layout = findViewById(R.id.moneyhead_layout)

        moneynum_layout = findViewById(R.id.moneynum_layout)

        order_pay = findViewById<TextView>(R.id.order_pay)

        order_detail = findViewById<TextView>(R.id.order_detail)

        order_num = findViewById<TextView>(R.id.order_num)

        lyk_layout = findViewById<LinearLayout>(R.id.orderdetail_lyk)

        lyk_money = findViewById<TextView>(R.id.lyk_money)

        lyk_discount = findViewById<TextView>(R.id.lyk_disount)

        normal_layout = findViewById<LinearLayout>(R.id.normal_order)

        shop_name = findViewById<TextView>(R.id.orderitem_shopname)

        order_type = findViewById<TextView>(R.id.order_type)

        layout_shop = findViewById(R.id.shopfragment_shop)

        btn_copy = findViewById(R.id.btn_copy)

        view_line = findViewById(R.id.view_line)

        allpay = findViewById(R.id.allpay)

        changegoods_logics = findViewById(R.id.changegoods_logics)

        changegoods_logicstext = findViewById(R.id.change_logicstext)

        // The cast to a non-null OrderListBean throws if the launching intent did not include the
        // "orderlist" extra.
        orderListBean = intent?.getSerializableExtra("orderlist") as OrderListBean

        order_ViewPresenter.attachView(this)

        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")

        token_new = SettingHelper.getSharedPreferences(this, "token_new", "")

        layout_goods = findViewById(R.id.order_itemgoods)

        orderPresenter.attachView(this)

        link?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the customer-service chat web page through UiHelper.start.
                UiHelper.start(this@OrderDetailActivity, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoMall&clientId=", 0)
            }
        })

        layout_shop?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // StoreActivity receives the store id under the key "id".
                var shopintent = Intent(this@OrderDetailActivity, StoreActivity::class.java)
                shopintent?.putExtra("id", orderListBean?.store_id)
                this@OrderDetailActivity?.startActivity(shopintent)
            }
        })

        // The shop name comes from the intent summary and not from the loaded detail, so a reload
        // does not change it.
        shop_name?.text = orderListBean?.store_name

        returnGoodsPresenter.attachView(this)

        returnGoodsNewPresenter.attachView(this)

        changeGoodsPresenter.attachView(this)

        logisticsPresenter.attachView(this)

        btn_copy?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Copies the order number currently shown. order_view writes it, so a copy made
                // before the first load copies whatever text the layout had.
                val text = order_num?.text.toString()
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.text = text
                Toast.makeText(this@OrderDetailActivity, "复制成功!", Toast.LENGTH_LONG).show()

            }
        })

        // This first pass uses the status from the intent. order_view repeats it with the status
        // from the server.
        orderstatus()
    }

    /**
     * Called with each loaded order, both the first load and every reload. It also sends a
     * logistics request when the order has shipped, and it rebuilds the goods rows from scratch.
     */
    override fun order_view(orderDetail: OrderDetailBean) {
        // Clearing the total first stops a reload from adding the goods onto the previous sum.
        allmoney = ""

        orderDetailBean = orderDetail

        // The label, the buttons and the goods rows follow the order as loaded, so a refresh
        // after an action shows its new state.
        orderListBean?.status = orderDetail.orderStatus
        // This must run after the status copy so that the label and buttons match the loaded
        // order.
        orderstatus()

        order_pay?.text = orderDetail.payment

        // When the payment field holds the same text as the cancel-order label 取消订单, the paid
        // header is changed to 未付款 (unpaid).
        if (orderDetail.payment.equals("取消订单")){
            allpay?.text = "未付款"
        }

        order_num?.text = orderDetail.order_id

        order_detail?.text = orderDetail.msg

        addressname?.text = orderDetail.invoName

        mobile?.text = orderDetail.phone

        address_?.text = orderDetail.sendAddress

        // Each amount is shown as received after the currency symbol from R.string.dollar, with no
        // rounding or formatting.
        speed?.text = resources.getString(R.string.dollar) + orderDetail.actual_Shipment

        activity_money?.text = resources.getString(R.string.dollar) + orderDetail.fullcutPrice

        store_money?.text = resources.getString(R.string.dollar) + orderDetail.store_coupon_amount

        pingtai_money?.text = resources.getString(R.string.dollar) + orderDetail.mall_coupon_amount

        alltotalmoney?.text = resources.getString(R.string.dollar) + orderDetail.disbursements

        // The logistics row stays visible only for order status "30" or "40". For those two
        // statuses the latest tracking is requested, and the answer arrives in logistics().
        if (orderDetail.order_status != "30" && orderDetail.order_status != "40"){

            view_line?.visibility = View.GONE

            changegoods_logics?.visibility = View.GONE
        } else {
            logisticsPresenter.logistics(orderDetail.orderId)
        }

        // Invoice type "2" hides all three invoice rows. Type "0" shows a personal invoice with
        // only the type row, and type "1" shows a company invoice with its title and tax number.
        // Any other value leaves the rows as the layout set them.
        if (orderDetail.invoiceType.equals("2")) {
            moneytype_layout?.visibility = View.GONE
            moneyhead_layout?.visibility = View.GONE
            moneynum_layout?.visibility = View.GONE
        } else{
            if (orderDetail.invoiceType.equals("0")){
                moneytype?.text = "个人"
                moneyhead_layout?.visibility =View.GONE
                moneynum_layout?.visibility = View.GONE
            }else if (orderDetail.invoiceType.equals("1")){
                moneytype?.text = "单位"
                moneyhead?.text = orderDetail.invoices
                moneynum?.text = orderDetail.taxPayerNum
            }

        }

        ordertime?.text = orderDetail.addTime

        // When is_grainCard_order is exactly "0", the lyk block with the discount amount and level
        // replaces the normal block. A null or any other value shows the normal block.
        if (orderDetail.is_grainCard_order == null){
            lyk_layout?.visibility = View.GONE
            normal_layout?.visibility = View.VISIBLE
        }else if (orderDetail.is_grainCard_order.equals("0")){
            lyk_layout?.visibility = View.VISIBLE
            normal_layout?.visibility = View.GONE
            lyk_money?.text = resources.getString(R.string.dollar) + orderDetail.discount_amount

            lyk_discount?.text = orderDetail.discountLevel
        }else{
            lyk_layout?.visibility = View.GONE
            normal_layout?.visibility = View.VISIBLE
        }

        // Removes the rows of the previous load so a reload does not show every goods line twice.
        layout_goods?.removeAllViews()

        for (i in 0 until orderDetail.gcs.size){

            val goods_bean = orderDetail.gcs.get(i)

            val goods = goods_bean.goods

            val itemView = LayoutInflater.from(this).inflate(R.layout.order_itemgoods, null, false)

            val goods_pic = itemView.findViewById<ImageView>(R.id.goods_pic)

            val goods_name = itemView.findViewById<TextView>(R.id.goods_name)

            val goods_type = itemView.findViewById<TextView>(R.id.goods_type)

            val goods_price = itemView.findViewById<TextView>(R.id.goods_price)

            val goods_num = itemView.findViewById<TextView>(R.id.goods_num)

            val goods_status = itemView.findViewById<TextView>(R.id.goods_status)//申请售后

            val goods_status_returngood = itemView.findViewById<TextView>(R.id.goods_status_returngood)//退货状态

            // The status was set from the loaded order just above. Status "20" shows the
            // apply-after-sales button. "30", "-1", "-2" and "27" show the after-sales-status
            // button instead, and any other status hides both. For example, "27" hides
            // goods_status and shows goods_status_returngood.
            if (orderListBean?.status.equals("20")) {

                goods_status?.visibility = View.VISIBLE

                goods_status_returngood?.visibility = View.GONE

            }else if (orderListBean?.status.equals("30")) {

                goods_status?.visibility = View.GONE

                goods_status_returngood?.visibility = View.VISIBLE

            } else if (orderListBean?.status.equals("-1")){

                goods_status?.visibility = View.GONE

                goods_status_returngood?.visibility = View.VISIBLE

            }else if (orderListBean?.status.equals("-2")){

                goods_status?.visibility = View.GONE

                goods_status_returngood?.visibility = View.VISIBLE

            }else if (orderListBean?.status.equals("27")){

                goods_status?.visibility = View.GONE

                goods_status_returngood?.visibility = View.VISIBLE

            }else {

                goods_status?.visibility = View.GONE

                goods_status_returngood?.visibility = View.GONE

            }

            // Glide loads the goods picture into the row. skipMemoryCache(false) keeps memory
            // caching on.
            Glide.with(this).load(orderDetail.gcs.get(i).goodsUrl).skipMemoryCache(false).into(goods_pic!!)

            goods_name?.text = goods.goods_name

            goods_type?.text = orderDetail.gcs.get(i).spec_info

            goods_price?.text = resources.getString(R.string.dollar) + orderDetail.gcs.get(i).price

            // The count is shown with an x in front, so a count of 2 reads "x2".
            goods_num?.text = "x" + orderDetail.gcs.get(i).count.toString()

            val itemMoney = orderDetail.gcs.get(i).price.toDouble() * orderDetail.gcs.get(i).count.toDouble()

            // running numeric total of all goods
            allmoney = ((allmoney.toDoubleOrNull() ?: 0.0) + itemMoney).toString()

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Opens the goods detail with the goods id, the picture URL and the row's
                    // price.
                    UiHelper.showgoodsdetail(this@OrderDetailActivity, goods.id, orderDetail.gcs.get(i).goodsUrl, orderDetail.gcs.get(i).price)
                }
            })
            // The button label comes from GoodsReturnUtil and is based on the order-level status,
            // not on the goods line.
            goods_status?.text = GoodsReturnUtil.goodsstatus(orderDetail.order_status)

            // Copies the order status into every goods line. The after-sales callbacks and the
            // screens they open read goods_order_Status from this line, so it must be set before
            // any tap can reach them.
            orderDetail.gcs.get(i).goods_order_Status = orderDetail.order_status

            goods_status?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {

                    // Saves the row index before the request, because buyer_refund_gc_info reads
                    // the field i when the answer arrives.
                    this@OrderDetailActivity.i = i

                    // Asks for this goods line's refund record, and the answer arrives in
                    // buyer_refund_gc_info. The !! calls throw if the order id or the line id is
                    // null.
                    returnGoodsNewPresenter.buyer_refund_gc_info(orderDetail.orderId!!,orderDetail.gcs.get(i).id!!)

                }
            })

            goods_status_returngood?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Saves the row index for the answer. The answer arrives in
                    // query_service_number, or in showError if the error text contains 没有服务单号.
                    this@OrderDetailActivity.i = i

                    //根据orderid查询售后单号
                    returnGoodsNewPresenter.query_service_number(orderDetail.orderId!!,orderDetail.gcs.get(i).id!!,user_id + "#" + token_new)
                }
            })

            layout_goods?.addView(itemView)
        }

        // With no goods lines, allmoney stays "" and only the currency symbol is shown.
        alltotal?.text = resources.getString(R.string.dollar) + allmoney
    }

    /**
     * Picks the screen for the goods line at i from its refund status. A blank status or "2" opens
     * ApplyRefunedActivity with type -1, or ServiceTypeActivity if ishave is set. "0" and "1" open
     * RefundDetailsActivity with that status and type 0. Any other status opens nothing.
     */
    override fun buyer_refund_gc_info(buyer_Refund_Gc_InfoBean: Buyer_Refund_Gc_InfoBean) {
        val status = buyer_Refund_Gc_InfoBean.data.status
        if (status.isNullOrBlank()){
            if (!this.ishave!!){
                var intent = Intent(this, ApplyRefunedActivity::class.java)
                // Each screen opened here gets the line's goods_status, the position i and both
                // beans in a bundle, so the next screen can find the same goods line.
                intent.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                var bundle = Bundle()
                bundle.putSerializable("orderListBean", orderListBean)
                bundle.putSerializable("orderDetailBean", orderDetailBean)
                intent.putExtras(bundle)
                intent.putExtra("position", i!!)
                intent.putExtra("type", -1)
                startActivity(intent)
            }else{
                // The flag is cleared before the screen starts, so a later lookup that does find a
                // service record is not sent to the chooser again.
                this.ishave = false
                var intent = Intent(this, ServiceTypeActivity::class.java)
                intent.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                var bundle = Bundle()
                intent.putExtra("position", i!!)
                bundle.putSerializable("orderDetailBean", orderDetailBean)
                bundle.putSerializable("orderListBean", orderListBean)
                intent.putExtras(bundle)
                startActivity(intent)
            }

        }else{
            // "2" repeats the blank-status handling, with the ishave test in the opposite order.
            when(status){
                "0", "1" ->{
                    var intent = Intent(this, RefundDetailsActivity::class.java)
                    intent.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                    intent.putExtra("status",status)
                    var bundle = Bundle()
                    bundle.putSerializable("orderDetailBean", orderDetailBean)
                    intent.putExtra("position", i!!)
                    bundle.putSerializable("orderListBean", orderListBean)
                    intent.putExtra("type",0)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                "2" ->{
                    if (this.ishave!!){
                        this.ishave = false
                        var intent = Intent(this, ServiceTypeActivity::class.java)
                        intent.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                        var bundle = Bundle()
                        intent.putExtra("position", i!!)
                        bundle.putSerializable("orderDetailBean", orderDetailBean)
                        bundle.putSerializable("orderListBean", orderListBean)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }else{
                        var intent = Intent(this, ApplyRefunedActivity::class.java)
                        intent.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                        var bundle = Bundle()
                        bundle.putSerializable("orderListBean", orderListBean)
                        bundle.putSerializable("orderDetailBean", orderDetailBean)
                        intent.putExtras(bundle)
                        intent.putExtra("position", i!!)
                        intent.putExtra("type", -1)
                        startActivity(intent)
                    }

                }
            }
        }

    }

    override fun reject_apply_save(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun upload_image(entityBean: EntitysBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * Shows a toast for every error except one whose text contains 没有服务单号. That error instead sets
     * ishave and requests the refund record for row i again. buyer_refund_gc_info then opens
     * ServiceTypeActivity when the refund status is blank or "2".
     */
    override fun showError(msg: String, errorCode: Int) {

        if (!msg.contains("没有服务单号")) {

            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }

        if (msg.contains("没有服务单号")) {
            this.ishave = true

            // Needs orderDetailBean and i from the earlier row tap, and the !! calls throw if no
            // order has loaded.
            returnGoodsNewPresenter.buyer_refund_gc_info(orderDetailBean?.orderId!!, orderDetailBean!!.gcs.get(i!!).id)
        }

    }

    override fun orderlist(list: List<OrderListBean>) {
        TODO("not implemented")
    }

    /**
     * Routes a tapped after-sales-status button. It checks the order status first, and then either
     * the goods line's status or the status of the returned service record, depending on the
     * branch.
     */
    override fun query_service_number(entityBean: EntityBean<ServiceNumberBean>) {

        Log.i("entityBean.data",entityBean.data.toString())

        val data = entityBean.data

        val status = data.status

        // Any order status not listed here, such as "27", opens no screen.
        when(orderListBean?.status){
            "20" ->{
                // goods_order_Status was copied from order_status in order_view. An order whose
                // order_status is "20" therefore matches the first branch here and opens
                // ApplyRefunedActivity with type -1. A goods status outside the listed values
                // opens nothing.
                when(orderDetailBean!!.gcs.get(i!!).goods_order_Status){
                    "10", "20", "45", "" ->{
                        var intent = Intent(this, ApplyRefunedActivity::class.java)
                        intent.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                        var bundle = Bundle()
                        bundle.putSerializable("orderListBean", orderListBean)
                        bundle.putSerializable("orderDetailBean", orderDetailBean)
                        intent.putExtras(bundle)
                        intent.putExtra("position", i!!)
                        intent.putExtra("type", -1)
                        startActivity(intent)
                    }
                    "12", "16", "48", "-1" ->{
                        var returnGoodintent = Intent(this, ApplyReturnDetailActivity::class.java)
                        var bundle_returngood = Bundle()
                        returnGoodintent.putExtra("position",i!!)
                        returnGoodintent.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                        bundle_returngood.putSerializable("orderListBean", orderListBean)
                        bundle_returngood.putSerializable("orderDetailBean", orderDetailBean)
                        returnGoodintent.putExtras(bundle_returngood)
                        startActivity(returnGoodintent)
                    }
                    "-2", "15" ->{
                        var intent_refied = Intent(this, ReturnSuccessActivity::class.java)
                        var bundle_refied = Bundle()
                        intent_refied.putExtra("position",i!!)
                        intent_refied.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                        // The payment text is passed as its own extra, and only orderListBean goes
                        // in the bundle here.
                        intent_refied.putExtra("payment",orderDetailBean!!.payment)

                        bundle_refied.putSerializable("orderListBean", orderListBean)
                        intent_refied.putExtras(bundle_refied)
                        startActivity(intent_refied)
                    }
                }

            }
            "30" ->{
                // status.toString() turns a null status into "null", which matches no branch, so
                // nothing opens.
                when(status.toString()){
                    "-1" ->{
                        // Means no service record yet, so this follows the same path as the error
                        // in showError: mark ishave and fetch the refund record, which then opens
                        // ServiceTypeActivity when that record's status is blank or "2".
                        this.ishave = true
                        returnGoodsNewPresenter.buyer_refund_gc_info(orderDetailBean?.orderId!!, orderDetailBean!!.gcs.get(i!!).id)

                    }
                    "0" ->{
                        // When isService_type is true, the record opens the return-goods details.
                        // When it is false, it opens the refund details with type 2 instead of the
                        // type 0 used from buyer_refund_gc_info.
                        if (data.isService_type){
                            var returnGoodintent = Intent(this, ReturnGoodDetailsActivity::class.java)
                            returnGoodintent.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                            returnGoodintent.putExtra("status",status)
                            var bundle_returngood = Bundle()
                            bundle_returngood.putSerializable("orderDetailBean", orderDetailBean)
                            returnGoodintent.putExtra("position", i!!)
                            bundle_returngood.putSerializable("orderListBean", orderListBean)
                            returnGoodintent?.putExtras(bundle_returngood)
                            startActivity(returnGoodintent)
                        }else{
                            var intent = Intent(this, RefundDetailsActivity::class.java)
                            intent.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                            intent.putExtra("status",status)
                            var bundle = Bundle()
                            bundle.putSerializable("orderDetailBean", orderDetailBean)
                            intent.putExtra("position", i!!)
                            bundle.putSerializable("orderListBean", orderListBean)
                            intent.putExtras(bundle)
                            intent.putExtra("type",2)
                            startActivity(intent)
                        }

                    }
                    "10", "21", "22", "30" ->{
                        var returnGoodintent = Intent(this, ReturnGoodDetailsActivity::class.java)
                        returnGoodintent.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                        returnGoodintent.putExtra("status",status)
                        var bundle_returngood = Bundle()
                        bundle_returngood.putSerializable("orderDetailBean", orderDetailBean)
                        returnGoodintent.putExtra("position", i!!)
                        bundle_returngood.putSerializable("orderListBean", orderListBean)
                        returnGoodintent.putExtras(bundle_returngood)
                        startActivity(returnGoodintent)
                    }
                    "-2" ->{
                        var intent_service = Intent(this, ServiceTypeActivity::class.java)
                        intent_service.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                        var bundle_service = Bundle()
                        intent_service.putExtra("position", i!!)
                        bundle_service.putSerializable("orderDetailBean", orderDetailBean)
                        bundle_service.putSerializable("orderListBean", orderListBean)
                        intent_service?.putExtras(bundle_service)
                        startActivity(intent_service)
                    }
                }
            }
            "-1" ->{
                // Every goods line of an order in refund opens the return-application detail,
                // whatever the line's own status.
                var returnGoodintent = Intent(this, ApplyReturnDetailActivity::class.java)
                var bundle_returngood = Bundle()
                returnGoodintent.putExtra("position",i)
                returnGoodintent.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                bundle_returngood.putSerializable("orderListBean", orderListBean)
                bundle_returngood.putSerializable("orderDetailBean", orderDetailBean)
                returnGoodintent?.putExtras(bundle_returngood)
                startActivity(returnGoodintent)
            }
            "-2" ->{
                // After a completed refund, only goods status "15" or "47" opens the success
                // screen. Any other value does nothing.
                when(orderDetailBean!!.gcs.get(i!!).goods_order_Status){
                    "15","47" ->{
                        var intent_refied = Intent(this, ReturnSuccessActivity::class.java)
                        var bundle_refied = Bundle()
                        intent_refied.putExtra("position",i!!)
                        intent_refied.putExtra("goods_status",orderDetailBean!!.gcs.get(i!!).goods_order_Status)
                        intent_refied.putExtra("payment",orderDetailBean!!.payment)

                        bundle_refied.putSerializable("orderListBean", orderListBean)
                        intent_refied?.putExtras(bundle_refied)
                        startActivity(intent_refied)

                    }
                }

            }
        }
    }

    override fun talkexchangehis(entitysBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    override fun express_company(entitysBean: EntitysBean<Express_CompanyBean>) {
        TODO("not implemented")
    }

    override fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    override fun logistics_save(entitysBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    /**
     * Uses only the first entry and throws if the list is empty. A shipCode of "0" opens
     * ChangeGooDetailActivity, and any other value opens ChanGooLogDetailActivity. The row index
     * comes from the field i.
     */
    override fun exchange_info(entitysBean: EntitysBean<ExchangeBean>) {

        val exchangeBean = entitysBean.data.get(0)
        val intent: Intent
        if (exchangeBean.shipCode.equals("0")){
            intent = Intent(this, ChangeGooDetailActivity::class.java)
        }else{
            intent = Intent(this, ChanGooLogDetailActivity::class.java)
        }
        val bundle = Bundle()
        intent.putExtra("position", i)
        bundle.putSerializable("orderDetailBean", orderDetailBean)
        intent.putExtra("goods_status",orderDetailBean?.gcs?.get(i!!)?.goods_order_Status)
        bundle.putSerializable("orderListBean", orderListBean)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    override fun return_update(entityBean: EntityBean<Any>) {
    }

    /**
     * The parameter i hides the field i, so the row comes from the caller's argument and not from
     * the last tapped row. Nothing opens when returnInfo is null, and only its first entry is
     * passed on.
     */
    override fun return_info(i: Int,entityBean: EntityBean<Return_InfoDateBean>) {

        if (entityBean.data.returnInfo != null) {
            var intent: Intent

            val returnInfoBean = entityBean.data.returnInfo.get(0)

            intent = Intent(this, AppReLogiGooDetailActivity::class.java)
            var bundle = Bundle()
            intent.putExtra("position", i)

            bundle.putSerializable("return_InfoBean", returnInfoBean)

            bundle.putSerializable("orderDetailBean", orderDetailBean)
            intent.putExtra("goods_status",orderDetailBean?.gcs?.get(i)?.goods_order_Status)
            bundle.putSerializable("orderListBean", orderListBean)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    override fun revoke_save(entityBean: EntityBean<Any>) {


    }

    override fun returngoods(entityBean: EntityBean<Any>) {

    }

    /**
     * On success this returns result 10, which the caller can use to refresh. On failure it shows
     * nothing.
     */
    override fun dele_order(entityBean: EntityBean<Any>) {

        if (entityBean.isStatus){
            Toast.makeText(this, "删除订单成功", Toast.LENGTH_SHORT).show()

            // Same result code that onActivityResult treats as close-and-propagate.
            setResult(10)

            finish()
        }

    }

    /**
     * Answer to the address change requested from onActivityResult. Success closes the screen with
     * result 10, and failure shows the server's message.
     */
    override fun cart_edit(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus){
            Toast.makeText(this, "订单地址修改成功", Toast.LENGTH_SHORT).show()

            setResult(10)

            finish()
        }else{
            Toast.makeText(this, entityBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun watch_talkhis(entityBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    /**
     * On success it shows a toast and posts an "order_change" refresh through EventBusManager.
     * This screen stays open.
     */
    override fun cancelorder(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus){
            Toast.makeText(this, "取消订单成功", Toast.LENGTH_SHORT).show()

            EventBusManager.post("order_change", "refresh")
        }
    }

    /**
     * Answer to the refund request sent from click() with type 4. On success it posts a
     * "change_shopping" refresh.
     */
    override fun refuned(entityBean: EntityBean<Any>) {

        if (entityBean.isStatus) {
            Toast.makeText(this, "已申请退款", Toast.LENGTH_SHORT).show()

            EventBusManager.post("change_shopping", "refresh")
        }
    }

    /**
     * Answer to the confirm-receipt button of status "30". On success it posts an "order_change"
     * refresh.
     */
    override fun confirm_receipt(entityBean: EntityBean<Any>) {

        if (entityBean.isStatus) {
            Toast.makeText(this, "已确定收货", Toast.LENGTH_SHORT).show()

            EventBusManager.post("order_change", "refresh")
        }
    }

    /**
     * Shows the context text of the first tracking entry. It falls back to 暂无物流信息 (no logistics
     * yet) when the list is empty.
     */
    override fun logistics(logisticsListBean: EntityBean<LogisticsListBean>) {

        val li = logisticsListBean.data.data

        if (li.size > 0){
            changegoods_logicstext?.text = li[0].context

        }else{
            changegoods_logicstext?.text = "暂无物流信息"
        }
    }

    override fun return_info_new(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun return_details_page(entityBean: EntityBean<DetailsPageBean>) {
        TODO("Not yet implemented")
    }

    override fun query_express_company(expressCompanyBean: ExpressCompanyBean) {
        TODO("Not yet implemented")
    }

    override fun return_order_information(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun discharge_petition(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun buyer_cancel_refund_log(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun order_exchange_apply(entityBean: Order_Exchange_ApplyBean) {
        TODO("Not yet implemented")
    }

    override fun reject_ship_save(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    /**
     * Sets the header label and the five bottom buttons from orderListBean.status. Each branch
     * relabels the buttons, so a view's id does not tell its role: text_pay can mean delete, pay,
     * change address, view review or complaint. setOnClickListener replaces any earlier listener,
     * so each call rewires the buttons it touches. Statuses "17", "15", "18" and "48" change only
     * the label, so the buttons keep the visibility and listeners from an earlier call or from the
     * layout.
     */
    fun orderstatus(){
        if (orderListBean?.status != null) {
            when (orderListBean?.status) {
                "0" ->//交易关闭
                {
                    // Only one button is shown, and it deletes the order. The answer arrives in
                    // dele_order.
                    order_type?.text = "交易关闭"

                    text_complaint?.visibility = View.GONE

                    text_praise?.visibility = View.GONE

                    text_link?.visibility = View.GONE

                    text_ordercancel?.visibility = View.GONE

                    text_pay?.visibility = View.VISIBLE

                    text_pay?.text = "删除订单"

                    text_pay?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            orderPresenter.dele_order(orderListBean?.id!!, user_id + "#" + token_new)
                        }
                    })

                }
                "10" ->//待买家付款
                {
                    // Awaiting payment: contact, cancel and pay are shown.
                    order_type?.text = "待买家付款"

                    text_complaint?.visibility = View.GONE

                    text_praise?.visibility = View.GONE

                    text_link?.visibility = View.VISIBLE

                    text_ordercancel?.visibility = View.VISIBLE

                    text_pay?.visibility = View.VISIBLE

                    text_link?.text = "联系卖家"

                    text_ordercancel?.text = "取消订单"

                    text_pay?.text  = "  付款  "

                    text_link?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            UiHelper.start(this@OrderDetailActivity, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoMall", 0)
                        }
                    })

                    text_ordercancel?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // This activity is passed in as the DialogListener, and click()
                            // handles type 1 with the chosen reason to cancel the order.
                            var dialog = CancelOrderDialog(this@OrderDetailActivity, this@OrderDetailActivity)
                            dialog?.setorderid(orderListBean?.order_id)
                            dialog.show()
                        }

                    })

                    text_pay?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {

                            val paySuccessBean = CommitSucessBean()

                            // isLineType and totalPrice are taken from the intent summary with !!.
                            // A null value or a price that is not a number throws before the
                            // payment screen opens.
                            paySuccessBean.lineType = if (orderListBean?.isLineType!!) 1 else 0

                            paySuccessBean.totalPrice = orderListBean?.totalPrice?.toDouble()!!

                            paySuccessBean.orderId = orderListBean?.id

                            PayOrderActivity.start(this@OrderDetailActivity, paySuccessBean, paySuccessBean.totalPrice.toString(), "", 1, true)
                        }

                    })
                }
                "17"-> {
                    order_type?.text = "拼团中"
                }
                "15"-> {
                    order_type?.text = "线下支付待审核"
                }
                "18" -> {
                    order_type?.text = "预付定金"
                }
                "27" ->  //待卖家发货
                {
                    // Statuses "27" and "20" set identical buttons: text_ordercancel opens the
                    // seller chat and text_pay changes the address. text_link is hidden but is
                    // given the same address listener.
                    order_type?.text = "待卖家发货"

                    text_complaint?.visibility = View.GONE

                    text_praise?.visibility = View.GONE

                    text_link?.visibility = View.GONE

                    text_ordercancel?.visibility = View.VISIBLE

                    text_pay?.visibility = View.VISIBLE

                    text_ordercancel?.text = "联系卖家"

                    text_pay?.text = "修改地址"

                    text_ordercancel?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            UiHelper.start(this@OrderDetailActivity, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoMall", 0)
                        }

                    })

                    text_pay?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent = Intent(this@OrderDetailActivity, GoodsAddressActivity::class.java)
                            intent.putExtra("order", "order")
                            // Request code 2 sends the chosen address back to onActivityResult,
                            // which submits it with cart_edit.
                            this@OrderDetailActivity.startActivityForResult(intent, 2)
                        }

                    })

                    text_link?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent = Intent(this@OrderDetailActivity, GoodsAddressActivity::class.java)
                            intent.putExtra("order", "order")
                            this@OrderDetailActivity.startActivityForResult(intent, 2)
                        }

                    })
                }
                "20" ->  //待卖家发货
                {
                    // Same set-up as status "27" above.
                    order_type?.text = "待卖家发货"

                    text_complaint?.visibility = View.GONE

                    text_praise?.visibility = View.GONE

                    text_link?.visibility = View.GONE

                    text_ordercancel?.visibility = View.VISIBLE

                    text_pay?.visibility = View.VISIBLE

                    text_ordercancel?.text = "联系卖家"

                    text_pay?.text = "修改地址"

                    text_ordercancel?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            UiHelper.start(this@OrderDetailActivity, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoMall", 0)
                        }

                    })

                    text_pay?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent = Intent(this@OrderDetailActivity, GoodsAddressActivity::class.java)
                            intent.putExtra("order", "order")
                            this@OrderDetailActivity.startActivityForResult(intent, 2)
                        }

                    })

                    text_link?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val intent = Intent(this@OrderDetailActivity, GoodsAddressActivity::class.java)
                            intent.putExtra("order", "order")
                            this@OrderDetailActivity.startActivityForResult(intent, 2)
                        }

                    })
                }
                "30" ->  //卖家已发货
                {
                    // Shipped: contact, confirm receipt and a logistics button are shown.
                    // text_praise is relabelled for complaints and given a listener, but it stays
                    // hidden.
                    order_type?.text = "卖家已发货"

                    text_complaint?.visibility = View.GONE

                    text_praise?.visibility = View.GONE

                    text_link?.visibility = View.VISIBLE

                    text_ordercancel?.visibility = View.VISIBLE

                    text_pay?.visibility = View.VISIBLE

                    text_praise?.text = "投诉"

                    text_link?.text = "联系卖家"

                    text_ordercancel?.text = "确定收货"

                    text_pay?.text = "查看物流"

                    text_link?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            UiHelper.start(this@OrderDetailActivity, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoMall", 0)
                        }
                    })
                    text_praise?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            UiHelper.start(this@OrderDetailActivity, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean?.id + "&storeId=" + orderListBean?.store_id, 0)

                        }
                    })
                    text_ordercancel?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // The confirm-receipt answer arrives in confirm_receipt, which posts
                            // an "order_change" refresh.
                            orderPresenter.confirm_receipt(orderListBean?.id!!, user_id + "#" + token_new)

                        }
                    })
                    text_pay?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // In this status the logistics button only shows a toast. The tracking
                            // text comes from logistics() in the row above instead.
                            Toast.makeText(this@OrderDetailActivity, "暂无物流信息", Toast.LENGTH_SHORT).show()
                        }
                    })
                }
                "50" ->  //交易成功
                {
                    // Completed: text_pay opens the review page and text_ordercancel deletes the
                    // order.
                    order_type?.text = "交易成功"

                    text_complaint?.visibility = View.GONE

                    text_praise?.visibility = View.GONE

                    text_link?.visibility = View.GONE

                    text_ordercancel?.visibility = View.VISIBLE

                    text_pay?.visibility = View.VISIBLE

                    text_pay?.text = "查看评价"

                    text_pay?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            UiHelper.start(this@OrderDetailActivity, "http://203.0.113.10:8080/phoneh5_zh/evaluationDetail.html?menuId=" + orderListBean?.id, 0)
                        }
                    })

                    text_ordercancel?.text = "删除订单"
                    text_ordercancel?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            orderPresenter.dele_order(orderListBean?.id!!, user_id + "#" + token_new)
                        }
                    })
                }
                "40" ->  //已收货
                {
                    // Received: isEvaluate (read with !!) chooses between a reviewed set with
                    // contact and view-review, and an unreviewed set with contact, write-review
                    // and logistics.
                    order_type?.text = "已收货"

                    if (orderListBean?.isEvaluate!!) {
                        text_complaint?.visibility = View.GONE

                        text_praise?.visibility = View.GONE

                        text_link?.visibility = View.VISIBLE

                        text_ordercancel?.visibility = View.VISIBLE

                        text_pay?.visibility = View.GONE

                        text_praise?.text = "投诉"

                        text_link?.text = "联系卖家"

                        text_ordercancel?.text = "查看评价"

                        text_pay?.text = "查看物流"

                        text_link?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                UiHelper.start(this@OrderDetailActivity, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoMall", 0)
                            }
                        })
                        text_praise?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // This complaint link passes orderListBean.order_id. The
                                // unreviewed branch below and status "30" pass orderListBean.id
                                // instead.
                                UiHelper.start(this@OrderDetailActivity, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean?.order_id + "&storeId=" + orderListBean?.store_id, 0)
                            }
                        })
                        text_ordercancel?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                UiHelper.start(this@OrderDetailActivity, "http://203.0.113.10:8080/phoneh5_zh/evaluationDetail.html?menuId=" + orderListBean?.id, 0)
                            }
                        })
                        text_pay?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {

                                val intent = Intent(this@OrderDetailActivity, LogisticsActivity::class.java)
                                // The keys cross over: order_id is sent as "orderid", and id is
                                // sent as "order_id".
                                intent?.putExtra("store_id", orderListBean?.store_id)
                                intent?.putExtra("orderid", orderListBean?.order_id)
                                intent?.putExtra("order_id", orderListBean?.id)
                                this@OrderDetailActivity.startActivity(intent)
                            }
                        })
                    } else {

                        text_complaint?.visibility = View.GONE

                        text_praise?.visibility = View.VISIBLE

                        text_link?.visibility = View.GONE

                        text_ordercancel?.visibility = View.VISIBLE

                        text_pay?.visibility = View.VISIBLE

                        text_praise?.text = "联系卖家"

                        text_link?.text = "投诉"

                        text_ordercancel?.text = "去评价"

                        text_pay?.text = "查看物流"

                        text_ordercancel?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(this@OrderDetailActivity, CommitPraiseActivity::class.java)
                                var bundle = Bundle()
                                bundle.putSerializable("orderListBean", orderListBean)
                                intent?.putExtras(bundle)
                                // The review screen is opened with request code 1. Only a result
                                // of 10 from it is acted on, in onActivityResult.
                                startActivityForResult(intent, 1)
                            }
                        })
                        text_praise?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                UiHelper.start(this@OrderDetailActivity, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoMall", 0)
                            }
                        })
                        text_link?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                UiHelper.start(this@OrderDetailActivity, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean?.id + "&storeId=" + orderListBean?.store_id, 0)
                            }
                        })
                        text_pay?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                val intent = Intent(this@OrderDetailActivity, LogisticsActivity::class.java)
                                intent?.putExtra("store_id", orderListBean?.store_id)
                                intent?.putExtra("orderid", orderListBean?.order_id)
                                intent?.putExtra("order_id", orderListBean?.id)
                                this@OrderDetailActivity.startActivity(intent)
                            }
                        })
                    }

                }
                "-1" ->  //申请退款中
                {
                    // Refund in progress. before_refund_status is read with !! and compared
                    // strictly: 40 shows a single complaint button that opens the seller chat,
                    // while 30 shows contact seller and logistics.
                    order_type?.text = "申请退款中"

                    if (orderListBean?.before_refund_status!! > 30) {

                        text_complaint?.visibility = View.GONE

                        text_praise?.visibility = View.GONE

                        text_link?.visibility = View.GONE

                        text_ordercancel?.visibility = View.GONE

                        text_pay?.visibility = View.VISIBLE

                        // text_ordercancel gets a label and a listener but is hidden in this
                        // branch, so only text_pay can be tapped.
                        text_ordercancel?.text = "投诉"

                        text_pay?.text = "投诉"

                        text_pay?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                UiHelper.start(this@OrderDetailActivity, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoMall", 0)
                            }
                        })
                        text_ordercancel?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                UiHelper.start(this@OrderDetailActivity, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean?.order_id + "&storeId=" + orderListBean?.store_id, 0)
                            }
                        })
                    } else {
                        text_complaint?.visibility = View.GONE

                        text_praise?.visibility = View.GONE

                        text_link?.visibility = View.GONE

                        text_ordercancel?.visibility = View.VISIBLE

                        text_pay?.visibility = View.VISIBLE

                        text_link?.text = "投诉"

                        text_ordercancel?.text = "联系卖家"

                        text_pay?.text = "查看物流"

                        text_ordercancel?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                UiHelper.start(this@OrderDetailActivity, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoMall", 0)
                            }
                        })
                        text_link?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                UiHelper.start(this@OrderDetailActivity, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean?.order_id + "&storeId=" + orderListBean?.store_id, 0)
                            }
                        })
                        text_pay?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {

                                val intent = Intent(this@OrderDetailActivity, LogisticsActivity::class.java)
                                intent?.putExtra("store_id", orderListBean?.store_id)
                                intent?.putExtra("orderid", orderListBean?.order_id)
                                intent?.putExtra("order_id", orderListBean?.id)
                                this@OrderDetailActivity.startActivity(intent)
                            }
                        })
                    }
                }
                "-2" ->  //退款成功
                {
                    // Refund done. It uses the same threshold as status "-1", but the single
                    // button is labelled contact seller.
                    order_type?.text = "退款成功"

                    if (orderListBean?.before_refund_status!! > 30) {

                        text_complaint?.visibility = View.GONE

                        text_praise?.visibility = View.GONE

                        text_link?.visibility = View.GONE

                        text_ordercancel?.visibility = View.GONE

                        text_pay?.visibility = View.VISIBLE

                        text_ordercancel?.text = "投诉"

                        text_pay?.text = "联系卖家"

                        text_pay?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                UiHelper.start(this@OrderDetailActivity, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoMall", 0)
                            }
                        })
                        text_ordercancel?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                UiHelper.start(this@OrderDetailActivity, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean?.order_id + "&storeId=" + orderListBean?.store_id, 0)
                            }
                        })
                    } else {
                        text_complaint?.visibility = View.GONE

                        text_praise?.visibility = View.GONE

                        text_link?.visibility = View.GONE

                        text_ordercancel?.visibility = View.VISIBLE

                        text_pay?.visibility = View.VISIBLE

                        text_link?.text = "投诉"

                        text_ordercancel?.text = "联系卖家"

                        text_pay?.text = "查看物流"

                        text_ordercancel?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                UiHelper.start(this@OrderDetailActivity, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoMall", 0)
                            }
                        })
                        text_link?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                UiHelper.start(this@OrderDetailActivity, "http://203.0.113.10:8080/phoneh5_zh/chooseSubmitPro.html?order_id=" + orderListBean?.order_id + "&storeId=" + orderListBean?.store_id, 0)
                            }
                        })
                        text_pay?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                val intent = Intent(this@OrderDetailActivity, LogisticsActivity::class.java)
                                intent?.putExtra("store_id", orderListBean?.store_id)
                                intent?.putExtra("orderid", orderListBean?.order_id)
                                intent?.putExtra("order_id", orderListBean?.id)
                                this@OrderDetailActivity?.startActivity(intent)
                            }
                        })
                    }
                }
                "48" ->  //卖家拒绝退款
                {
                    order_type?.text = "卖家拒绝退款"

                }
                else ->
                {
                    // Unknown statuses hide all five buttons and leave the header label unchanged.
                    text_complaint?.visibility = View.GONE

                    text_praise?.visibility = View.GONE

                    text_link?.visibility = View.GONE
                    text_ordercancel?.visibility = View.GONE

                    text_pay?.visibility = View.GONE
                }
            }
        } else {
            // With no status at all, all five buttons are hidden.
            text_complaint?.visibility = View.GONE

            text_praise?.visibility = View.GONE

            text_link?.visibility = View.GONE
            text_ordercancel?.visibility = View.GONE

            text_pay?.visibility = View.GONE
        }
    }

    /**
     * A result of 10 from any child screen closes this one and passes 10 on to its caller.
     * Otherwise only request code 2 with data is handled: the "address" extra is cast to
     * Cart_addressBean, which throws if it is absent, and the order's address is updated. The
     * answer arrives in cart_edit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 10){
            this.setResult(10)
            finish()
        } else if (requestCode == 2 && data != null) {
            val addressBean = data.getSerializableExtra("address") as Cart_addressBean
            // Sends the order id, the address id as a string and the full address bean.
            orderPresenter.cart_edit(orderListBean?.id!!, addressBean.id.toString(), addressBean)

        }
    }

    /**
     * Callback from CancelOrderDialog and other DialogListener sources. Type 1 cancels the order
     * with the reason string, type 4 requests a refund with the given text, and any other type is
     * ignored. Both casts throw if obj is not a String.
     */
    override fun click(type: Int, obj: Any?) {
        //取消订单
        if (type == 1) {
            var reason: String = obj as String
            if (orderPresenter != null) {
                // Uses orderDetailBean.orderId, so cancelling needs a loaded order. The answer
                // arrives in cancelorder.
                orderPresenter.cancelorder(orderDetailBean?.orderId!!, user_id + "#" + token_new!!, reason)
            }
        } else if (type == 4) {
            var data: String = obj as String
            if (orderPresenter != null) {
                // Sends the user id without the token, unlike the other order requests. The answer
                // arrives in refuned.
                orderPresenter.refuned(orderDetailBean?.orderId!!, user_id!!, data)
            }
        }
    }


}
