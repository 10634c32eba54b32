/*
 * Shows the details of a return request for one item of an order and counts down to its deadline.
 * onCreate sets the layout, then initView reads the order, order detail and return info from the
 * launching intent. initView then builds the item row, fills in the return fields, wires the click
 * handlers, attaches the presenter and starts the timer. initData then asks the presenter for the
 * return shipment trace, and the presenter answers through returnexpressInfo. initView must run
 * before initData, because it sets orderListBean and goods_id, which initData unwraps with !!.
 */
package com.yt.lantianstore.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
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
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExchangeBean
import com.yt.lantianstore.bean.Express_CompanyBean
import com.yt.lantianstore.bean.LogisticsListBean
import com.yt.lantianstore.bean.OrderDetailBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.Return_InfoBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.mvp.contract.ChangeGoodsContract
import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter
import com.yt.lantianstore.util.StringFormatUtil
import com.yt.lantianstore.util.UiHelper

class AppReLogiGooDetailActivity:BaseActivity(),ChangeGoodsContract.View {
    override fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    override fun express_company(entitysBean: EntitysBean<Express_CompanyBean>) {
        TODO("not implemented")
    }

    override fun logistics_save(entitysBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    /**
     * The layout must be set before initView looks up views, and initView must finish before
     * initData reads goods_id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    /**
     * Created on first access, which is the attachView call at the end of initView.
     */
    private val changegoodsPresenter by lazy { ChangeGoodsPresenter() }
    internal var return_time: TextView? = null
    private var lognum: TextView? = null
    private var logcompany: TextView? = null
    private var linkphone: TextView? = null
    private var link_person: LinearLayout? = null
    private var layout_changegoods: LinearLayout? = null
    private var changegoods: TextView? = null
    private var hislayout: RelativeLayout? = null
    private var layoutgoods: LinearLayout? = null
    private var goods_cause: TextView? = null
    private var goods_money: TextView? = null
    private var goods_applytime: TextView? = null
    private var goods_applynum: TextView? = null
    private var goods_count: TextView? = null
    private var goods_price: TextView? = null

    private var text_copy: TextView? = null
    private var orderListBean: OrderListBean? = null
    private var orderDetailBean: OrderDetailBean? = null
    private var return_InfoBean: Return_InfoBean? = null
    /**
     * Index of the returned item in orderListBean.gcpList; it is -1 when the intent has no
     * "position" extra.
     */
    private var position: Int? = null


    /**
     * Shows the message as a toast; errorCode is not used.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * Shows the context text of the first trace entry only. A null wrapper, null list or empty
     * list leaves the label unchanged.
     */
    override fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>) {
        val data = entitysBean.data
        if (data != null) {
            val data1 = data.data
            if (data1 != null) {
                if (data1.size > 0) {
                    if (app_relogicstext != null) {
                        app_relogicstext!!.text = data1[0].context
                    }
                }
            }
        }
    }

    override fun exchange_info(entitysBean: EntitysBean<ExchangeBean>) {
        TODO("not implemented")
    }

    override fun talkexchangehis(entitysBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    private var app_relogics: LinearLayout? = null
    private var app_relogicstext: TextView? = null
    private var countDownTimer: CountDownTimer? = null



    override fun initData() {
        // goods_id is null when position was negative, and then the !! throws before the request
        // is sent.
        changegoodsPresenter.returnexpressInfo(orderListBean?.id!!,goods_id!!)
    }

    private var goods_status: String? = null
    private var goods_id: String? = null
    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbartitle).keyboardEnable(true).init()
        val toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        toolbar_title.text = "退货申请详情"
        toolbar_title.visibility = View.VISIBLE
        val text_left = findViewById<TextView>(R.id.text_left)
        text_left.setBackgroundResource(R.drawable.icon_back)
        text_left.visibility = View.VISIBLE
        text_left.setOnClickListener { finish() }
        return_time = findViewById(R.id.return_time)
        lognum = findViewById(R.id.loginum)
        logcompany = findViewById(R.id.chooselogcompany)
        linkphone = findViewById(R.id.linkphone)
        layout_changegoods = findViewById(R.id.layout_changegoods)
        changegoods = findViewById(R.id.changegoods)
        hislayout = findViewById(R.id.history_consult)
        layoutgoods = findViewById(R.id.layout_goods)
        goods_cause = findViewById(R.id.return_cause)
        goods_money = findViewById(R.id.return_money)
        goods_applytime = findViewById(R.id.return_applytime)
        goods_applynum = findViewById(R.id.return_applynum)
        goods_count = findViewById(R.id.goods_count)
        goods_price = findViewById(R.id.goods_price)
        link_person = findViewById(R.id.linkperson)
        text_copy = findViewById(R.id.btn_copy)
        app_relogics = findViewById(R.id.app_relogics)
        app_relogicstext = findViewById(R.id.app_relogicstext)
        position = intent.getIntExtra("position", -1)
        goods_status = intent.getStringExtra("goods_status")
        // These casts are to non-null types, so a missing extra makes them throw; all three extras
        // are therefore required.
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
        return_InfoBean = intent.getSerializableExtra("return_InfoBean") as Return_InfoBean
        if (position!! >= 0) {
            // If any link in the chain is null, toString still runs on null and goods_id becomes
            // the text "null".
            goods_id = orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
            val goodsList = orderListBean?.gcpList?.get(position!!)
            val view = LayoutInflater.from(this).inflate(R.layout.item_goodsrefuned, null, false)
            val goods_pic = view.findViewById<ImageView>(R.id.goods_pic)
            val goods_name = view.findViewById<TextView>(R.id.goods_name)
            val goods_type = view.findViewById<TextView>(R.id.goods_type)
            val goods_price = view.findViewById<TextView>(R.id.goodsprice)
            val goods_count = view.findViewById<TextView>(R.id.goods_count)
            goods_count.visibility = View.VISIBLE
            goods_price.visibility = View.VISIBLE
            Glide.with(this)
                .load(goodsList?.goodsMainPhotos).skipMemoryCache(false).into(goods_pic)
            goods_name.text = goodsList?.goodsName
            goods_type.text = "规格" + goodsList?.specInfo
            // The row shows gcPrice, while the total below is computed from storePrice.
            goods_price.text = resources.getString(R.string.dollar) + goodsList?.gcPrice
            goods_count.text = "×" + goodsList?.count
            layoutgoods?.addView(view)
            // The item count is fixed at one, since only the single item at position is shown.
            this.goods_count?.text = "共1件商品 合计:"
            if (this.goods_price != null) {
                // The total is storePrice times count. For example, storePrice "12.5" with count 2
                // gives 25.0, shown after the currency sign. A null count throws at the !!.
                this.goods_price?.text = resources.getString(R.string.dollar) + (orderListBean?.gcpList?.get(position!!)?.storePrice?.toDouble()
                        ?.times(orderListBean?.gcpList?.get(position!!)?.count!!)).toString()
            }
        }

        // Opens a web chat page through UiHelper.start with request value 0.
        link_person?.setOnClickListener {
            UiHelper.start(
                this@AppReLogiGooDetailActivity,
                "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoStore",
                0
            )
        }
        // Opens the logistics screen with type 0, both order identifiers and the item's goods_id.
        app_relogics?.setOnClickListener {
            val intent = Intent(this, LogisticsActivity::class.java)
            intent.putExtra("type", 0)
            intent.putExtra("order_id", orderListBean?.id)
            intent.putExtra("orderid", orderListBean?.order_id)
            intent.putExtra("goods_id", goods_id)
            startActivity(intent)
        }
        // Parses the deadline string; the remaining time in milliseconds is this value minus the
        // current time.
        val endTime = StringFormatUtil.getString2Date(return_InfoBean?.endTime)
        val currentTimeMillis = System.currentTimeMillis()

        lognum?.text = return_InfoBean?.shipCodeNo
        logcompany?.text = return_InfoBean?.ecName
        linkphone?.text = return_InfoBean?.returnPhone
        // TextUtils.isEmpty treats null as empty, so a missing explanation hides the whole
        // section.
        if (TextUtils.isEmpty(return_InfoBean?.returnExplan)) {
            layout_changegoods?.visibility = View.GONE
        } else {
            changegoods?.setText(return_InfoBean?.returnExplan)
        }
        text_copy?.setOnClickListener {
            val cmb =
                this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever text the tracking number label shows at the time of the click.
            cmb.text = lognum?.text.toString()
            Toast.makeText(this, "复制成功!", Toast.LENGTH_LONG).show()
        }

        goods_cause?.text = return_InfoBean?.returnInfo
        goods_money?.text = return_InfoBean?.returnPrice
        goods_applytime?.text = return_InfoBean?.returnTime
        goods_applynum?.text = return_InfoBean?.returnId
        // Opens the consultation history screen, passing the status and goods_id as extras and
        // orderListBean in a bundle.
        hislayout?.setOnClickListener {
            val intent1 = Intent(this@AppReLogiGooDetailActivity, ConsuHisActivity::class.java)
            intent1.putExtra("goods_status", goods_status)
            intent1.putExtra("goods_id", goods_id)
            val bundle1 = Bundle()
            bundle1.putSerializable("orderListBean", orderListBean)
            intent1.putExtras(bundle1)
            startActivity(intent1)
        }
        // Attached before the timer starts and before initData sends its request, so presenter
        // callbacks find this view.
        changegoodsPresenter.attachView(this@AppReLogiGooDetailActivity)
        // Counts down to the return deadline, shown as days, hours and minutes
        countDownTimer = object : CountDownTimer(endTime - currentTimeMillis, 1000) {
            // Runs about once a second. The remaining time is truncated to whole seconds and
            // formatted as a colon-separated string, which must have at least four parts because
            // index 3 is read.
            override fun onTick(millisUntilFinished: Long) {
                val date_time = StringFormatUtil.getDateFromSeconds((millisUntilFinished / 1000).toInt())
                val day = (date_time.split(":")[0])
                val hour = (date_time.split(":")[1])
                val minutes = (date_time.split(":")[2])
                // The seconds part is read but never shown.
                val sencond = (date_time.split(":")[3])
                val builder = StringBuilder()
                // Non-zero parts are appended without padding, and a zero part is written as "00".
                // For example, "2:5:0:30" becomes 2 days, 5 hours, 00 minutes.
                if (day != "0") {
                    builder.append("$day" + "天")
                } else {
                    builder.append("${day}" + "0天")
                }
                if (hour != "0") {
                    builder.append("$hour" + "时")
                } else {
                    builder.append("00时")
                }
                if (minutes != "0") {
                    builder.append("$minutes" + "分")
                } else {
                    builder.append("00分")
                }
                return_time?.text = builder.toString()
            }

            // Hides the label when time runs out. When the deadline has already passed,
            // CountDownTimer calls this right after start.
            override fun onFinish() {
                return_time?.visibility = View.GONE
            }

        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from writing to views of the
        // destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Read by onCreate to set the content view.
     */
    override fun layoutId(): Int {
        return R.layout.activity_app_relogigoddetail
    }
}
