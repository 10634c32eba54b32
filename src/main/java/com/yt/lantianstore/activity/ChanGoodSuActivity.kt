/*
 * Shows the finished state of a goods exchange for one line of an order, comparing the original
 * item with the replacement and counting down to the exchange's end time. onCreate runs initView,
 * which reads the order, order detail, list position and status from the launching Intent, fills
 * the buyer, seller and original-item blocks, sets the click actions and attaches this view to the
 * lazily created presenter. onCreate then runs initData, which requests the exchange record with
 * the order id and the goods_id that initView derived, so the two calls must stay in that order.
 * The record comes back through exchange_info, which fills the replacement block and starts the
 * countdown. An event bus "return_goods" or "order_change" closes the screen, and onDestroy stops
 * the timer.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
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
import com.yt.lantianstore.bean.GcpBean
import com.yt.lantianstore.bean.LogisticsListBean
import com.yt.lantianstore.bean.OrderDetailBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.eventbus.EventAction
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.ChangeGoodsContract
import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter
import com.yt.lantianstore.util.GoodsReturnUtil
import com.yt.lantianstore.util.StringFormatUtil
import com.yt.lantianstore.util.UiHelper
import com.yt.lantianstore.view.ApplyDialog

/**
 * 换货完成页面
 */
class ChanGoodSuActivity : BaseActivity(), ChangeGoodsContract.View, DialogListener {
    private var goods_id: String? = null
    private var orderDetailBean: OrderDetailBean? = null
    private var gcpBean: GcpBean? = null
    private var orderListBean: OrderListBean? = null
    internal var return_time: TextView? = null
    private var cancel_apply: TextView? = null
    private var update_apply: TextView? = null
    private var buyer_name: TextView? = null
    private var buyer_phone: TextView? = null
    private var buyer_add: TextView? = null
    private var sell_name: TextView? = null
    private var sell_phone: TextView? = null
    private var sell_add: TextView? = null
    private var update_layout: LinearLayout? = null
    /**
     * Starts at 0 but initView overwrites it with the "position" extra, or -1 when the extra is
     * absent. A negative value skips the original-item block and leaves goods_id and gcpBean null.
     */
    private var position: Int? = 0
    private var link_person: LinearLayout? = null
    private var his_conslt: RelativeLayout? = null
    private var ori_goodspic: ImageView? = null
    private var ori_goodsname: TextView? = null
    private var ori_goodstype: TextView? = null
    private var ori_goodscount: TextView? = null
    private var ori_goodsprice: TextView? = null
    private var new_goodspic: ImageView? = null
    private var new_goodsname: TextView? = null
    private var new_goodstype: TextView? = null
    private var new_goodscount: TextView? = null
    private var new_goodsprice: TextView? = null
    private var return_cause: TextView? = null
    private var return_applytime: TextView? = null
    private var return_num: TextView? = null

    private var goods_status : String? = null

    /**
     * Kept in a field so a repeated exchange_info can cancel the running countdown before starting
     * a new one, and so onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    override fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    override fun talkexchangehis(entitysBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    override fun express_company(entitysBean: EntitysBean<Express_CompanyBean>) {
        TODO("not implemented")
    }

    override fun logistics_save(entitysBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun exchange_info(entitysBean: EntitysBean<ExchangeBean>) {
        // Only the first element of the returned list is used.
        val bean = entitysBean.data.get(0)
        new_goodsprice?.visibility = View.VISIBLE
        new_goodscount?.visibility = View.VISIBLE
        // The replacement block takes its picture, name, spec, price and count from gcpBean, the
        // same order line that initView shows as the original item, not from the exchange record.
        Glide.with(this@ChanGoodSuActivity)
                .load(gcpBean?.goodsMainPhotos)
                .skipMemoryCache(false)
                .into(new_goodspic!!)
        new_goodsname?.run {
            text = gcpBean?.goodsName
        }
        new_goodstype?.run {
            text = "规格" + gcpBean?.specInfo
        }
        new_goodsprice?.run {
            text = resources.getString(R.string.dollar) + gcpBean?.gcPrice
        }
        new_goodscount?.run {
            text = "×" + gcpBean?.count
        }

        //换货原因
        return_cause?.run {
            // exchangeReason arrives as a string, is converted to Int and passed with type 1 to
            // GoodsReturnUtil.getreturntext, which returns the displayed reason text.
            text = GoodsReturnUtil.getreturntext(1, bean?.exchangeReason?.toInt()!!)
        }
        //申请时间
        return_applytime?.run {
            text = bean?.addTime
        }
        //申请编号
        return_num?.run {
            text = bean?.exchangeId
        }

        // endTime is parsed to epoch milliseconds, so returntime - nowTime is the remaining time.
        // If the end time has already passed, CountDownTimer finishes at once and onFinish hides
        // the label.
        val returntime = StringFormatUtil.getString2Date(bean?.endTime)
        val nowTime = System.currentTimeMillis()

        // A shipCode other than "0" hides the cancel action and shows the update action. With "0",
        // both keep their layout visibility.
        if (!bean?.shipCode?.equals("0")!!){
            cancel_apply?.visibility = View.GONE
            update_apply?.visibility = View.VISIBLE
        }

        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(returntime - nowTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The formatted seconds are split on ":" into day, hour, minute and second, and
                // the seconds part is not displayed. For the string "1:2:3:4" the label reads
                // "1天2时3分".
                val typesys = StringFormatUtil.getDateFromSeconds((millisUntilFinished / 1000).toInt())
                val day = typesys.split(":")[0]
                val hour = typesys.split(":")[1]
                val minute = typesys.split(":")[2]
                val second = typesys.split(":")[3]
                val time = StringBuilder()
                // A zero field is padded. Day "0" becomes "00天" (day + "0天"), and a zero hour or
                // minute becomes "00时" or "00分".
                if (day != "0") {
                    time.append(day + "天")
                } else {
                    time.append(day + "0天")
                }

                if ("0" != hour) {
                    time.append(hour + "时")
                } else {
                    time.append("00时")
                }

                if ("0" != minute) {
                    time.append(minute + "分")
                } else {
                    time.append("00分")
                }

                return_time?.run {
                    this.text = time.toString()
                }
            }

            // When the countdown ends, the label is hidden rather than showing a zero time.
            override fun onFinish() {
                return_time?.run {
                    visibility = View.GONE
                }
            }
        }.start()
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun initData() {
        changeGoodsPresenter?.run {

           // Both ids come from initView: the order id from the "orderListBean" extra, and
           // goods_id from the order line at the given position.
           exchange_info(orderListBean?.id!!, goods_id!!)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_changoodsu
    }


    override fun initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init()
        val title = findViewById<View>(R.id.toolbar_title) as TextView

        title.text = "换货完成"
        title.visibility = View.VISIBLE
        val tvBack = findViewById<View>(R.id.text_left) as TextView
        tvBack.setBackgroundResource(R.drawable.icon_back)
        tvBack.visibility = View.VISIBLE
        tvBack.setOnClickListener { finish() }

        // The order bean, detail bean and status are read here, before any view that depends on
        // them is filled.
        position = intent.getIntExtra("position",-1)
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
        goods_status = intent.getStringExtra("goods_status")
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        return_time = findViewById<TextView>(R.id.return_time)
        buyer_name = findViewById<TextView>(R.id.buyer_name)
        buyer_add = findViewById<TextView>(R.id.buyeraddress)
        buyer_phone = findViewById<TextView>(R.id.buyer_phone)
        sell_name = findViewById<TextView>(R.id.sell_name)
        sell_add = findViewById<TextView>(R.id.selladdress)
        sell_phone = findViewById<TextView>(R.id.sell_phone)
        update_layout = findViewById(R.id.update_layout)
        cancel_apply = findViewById(R.id.cancelapply)
        update_apply = findViewById(R.id.updateapply)
        his_conslt = findViewById(R.id.history_consult)

        ori_goodspic = findViewById(R.id.goods_pic)
        ori_goodsname = findViewById(R.id.goods_name)
        ori_goodstype = findViewById(R.id.goods_type)
        ori_goodscount = findViewById(R.id.goods_count)
        ori_goodsprice = findViewById(R.id.goodsprice)

        new_goodspic = findViewById(R.id.now_goods_pic)
        new_goodsname = findViewById(R.id.now_goods_name)
        new_goodstype = findViewById(R.id.now_goods_type)
        new_goodscount = findViewById(R.id.now_goods_count)
        new_goodsprice = findViewById(R.id.now_goodsprice)

        return_cause = findViewById(R.id.return_cause)
        return_applytime = findViewById(R.id.return_applytime)
        return_num = findViewById(R.id.return_applynum)

        link_person = findViewById(R.id.linkperson)
        if (position!! >= 0) {
            // The goodsId at the given index is converted to its string form. gcpBean is the same
            // entry, so the original item and goods_id always refer to one order line.
            goods_id = orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
            gcpBean = (if (orderListBean == null || orderListBean?.gcpList == null) null else orderListBean?.gcpList?.get(position!!))

            //原商品的价格和数量
            ori_goodsprice?.visibility = View.VISIBLE
            ori_goodscount?.visibility = View.VISIBLE

            Glide.with(this@ChanGoodSuActivity)
                    .load(gcpBean?.goodsMainPhotos)
                    .skipMemoryCache(false)
                    .into(ori_goodspic!!)
            ori_goodsname?.run {
                text = gcpBean?.goodsName
            }
            ori_goodstype?.run {
                text = "规格" + gcpBean?.specInfo
            }
            ori_goodsprice?.run {
                text = resources.getString(R.string.dollar) + gcpBean?.gcPrice
            }
            ori_goodscount?.run {
                text = "×" + gcpBean?.count
            }
        }

        //取消申请
        cancel_apply?.run {
            setOnClickListener {
                // The activity is passed both as context and as the DialogListener that receives
                // the dialog's click callback.
                ApplyDialog(this@ChanGoodSuActivity, this@ChanGoodSuActivity).show()
            }
        }

        //联系客服
        link_person?.run {
            setOnClickListener {
                // Hands a web chat address to UiHelper.start with mode 0.
                UiHelper.start(this@ChanGoodSuActivity,
                        "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=ExampleShop",
                        0)
            }
        }
        // The buyer and seller contact blocks are filled only from orderDetailBean, independently
        // of the exchange request.
        buyer_name?.run {
            text = orderDetailBean?.invoName
        }
        buyer_phone?.run {
            text = orderDetailBean?.invoMobile
        }
        buyer_add?.run {
            text = orderDetailBean?.sendAddress
        }
        sell_name?.run {
            text = orderDetailBean?.store_name
        }
        sell_phone?.run {
            text = orderDetailBean?.telphone
        }
        sell_add?.run {
            text = orderDetailBean?.address
        }

        // The view is attached here so that the presenter already has it when initData issues the
        // request right after initView.
        changeGoodsPresenter?.attachView(this@ChanGoodSuActivity)

        update_layout?.setOnClickListener {
            // Opens LogiNumActivity for the same order line, marked with goods_change "1" and
            // carrying the serialized order bean.
            val it = Intent(this@ChanGoodSuActivity, LogiNumActivity::class.java)
            val bundle = Bundle()
            it.putExtra("position", position!!)
            bundle.putSerializable("orderListBean",orderListBean)
            it.putExtra("goods_change", "1")
            it.putExtras(bundle)
            startActivity(it)
        }

        //历史协议
        his_conslt?.run {
            setOnClickListener {
                // Opens ConsuHisActivity with the status, goods_id and serialized order bean
                // needed to look up the history for this line.
                val it = Intent(this@ChanGoodSuActivity, ConsuHisActivity::class.java)
                it.putExtra("goods_status", goods_status)
                it.putExtra("goods_id", goods_id)
                val bundle = Bundle()
                bundle.putSerializable("orderListBean", orderListBean)
                it.putExtras(bundle)
                startActivity(it)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // initView must come first, because initData relies on orderListBean, goods_id and the
        // attached presenter that it sets up.
        initView()

        initData()
    }

    override fun onEventBusListener(action: EventAction) {
        super.onEventBusListener(action)
        // Either of these two event types closes the screen, so it is not left showing a stale
        // state after the order changes.
        if (action.type.equals("return_goods") || action.type.equals("order_change")){
            finish()
        }
    }

    override fun onDestroy() {
        // The timer is cancelled so no further ticks try to update views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun click(type: Int, `object`: Any?) {
    }

    /**
     * The presenter is created on its first access in initView, and that same instance serves the
     * request in initData.
     */
    private val changeGoodsPresenter: ChangeGoodsPresenter by lazy {
        ChangeGoodsPresenter()
    }
}
