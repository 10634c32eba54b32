/*
 * Shows the details of a return request for one item of an order and lets the buyer cancel it,
 * change shipping info, read the consultation history or open a chat page. onCreate runs initView,
 * which reads the order beans and item position from the intent, fills the item and address views
 * and attaches the presenter, and then initData, which asks the presenter for the return info. The
 * presenter answers through return_info, which fills the request fields, hides actions the server
 * state rules out and starts a countdown to the end time. A confirmed cancel goes from the
 * dialog's click through return_revoke to returngoods, which broadcasts refresh events and closes
 * the screen.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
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
import com.yt.lantianstore.bean.OrderDetailBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.Refund_InfoBean
import com.yt.lantianstore.bean.Return_InfoBean
import com.yt.lantianstore.bean.Return_InfoDateBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.eventbus.EventAction
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.ReturnGoodsContract
import com.yt.lantianstore.mvp.presenter.ReturnGoodsPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.StringFormatUtil
import com.yt.lantianstore.util.UiHelper
import com.yt.lantianstore.view.ApplyDialog

/*
申请售后详情
*/

class ApplyReGooDetaActivity : BaseActivity(), ReturnGoodsContract.View, DialogListener {

    /**
     * Created in return_info and cancelled in onDestroy, so ticks stop writing to the views once
     * the screen is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Receives callbacks from the ApplyDialog opened by the cancel button; only type 0 sends the
     * revoke request, built from the user, order id and goods id gathered in initView.
     */
    override fun click(type: Int, data: Any?) {
        if (type == 0) {
            returnGoodsPresenter.return_revoke(user_id!!, orderListBean?.id!!, goods_id!!)
        }
    }


    /**
     * Result of the revoke request; on success it posts both refresh events so other screens
     * reload the order, then closes, and on failure the screen stays open.
     */
    override fun returngoods(result: EntityBean<Any>) {
        if (result.isStatus) {
            EventBusManager.post("order_change", "refresh")
            EventBusManager.post("cancel_returngoods", "refresh")
            finish()
        }
    }

    override fun showError(msg: String, code: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }


    override fun return_info_new(result: EntityBean<Any>) {
    }

    override fun revoke_save(result: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun return_update(result: EntityBean<Any>) {
        TODO("not implemented")
    }


    /**
     * Fills the screen from the first entry of returnInfo, copying it with the top-level
     * returnPrice into a Refund_InfoBean only when that entry is a Return_InfoBean, then sets up
     * the countdown.
     */
    override fun return_info(post: Int, result: EntityBean<Return_InfoDateBean>) {
        var bean: Refund_InfoBean? = null
        val date = result.data
        var ret = date.returnInfo[0]
        if (ret is Return_InfoBean) bean = Refund_InfoBean(ret.returnWay, ret.returnTime, ret.returnType, ret.returnInfo, ret.endTime, date.returnPrice, ret.returnId, ret.returnCount, ret.shipCode, ret.currentTime)
        val end_time = StringFormatUtil.getString2Date(bean?.endTime)
        val currentTime = StringFormatUtil.getString2Date(bean?.currentTime)
        goods_cause?.text = bean?.refundInfo
        goods_money?.text = bean?.refundPrice
        goods_applytime?.text = bean?.refundTime
        goods_applynum?.text = bean?.refundId
        // goods_status comes from the intent; for "16" the shop line gets the refusal prefix
        // followed by the reason, or just the prefix when the reason is null.
        if (goods_status == "16") {
            return_applyshop?.text = "卖家拒绝了您的请求:" + (bean?.refundInfo ?: "")
        }
        // The cancel button stays visible only when the refund flag equals "1".
        if (!bean?.refund?.equals("1")!!) {
            cancel_apply?.visibility = View.GONE
        }
        // The update button stays visible only while shipCode equals "0".
        if (!bean!!.shipCode.equals("0")) {
            update_apply?.visibility = View.GONE
        }
        // The countdown length is the end time minus the server's current time, not the device
        // clock, ticking once a second.
        countDownTimer = object : CountDownTimer(end_time - currentTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // millisUntilFinished is cut to whole seconds, for example 90061000 ms becomes
                // 90061, and the formatted result is split on ":" into day, hour, minute and
                // second parts.
                var time = StringFormatUtil.getDateFromSeconds((millisUntilFinished / 1000).toInt())
                val day: String = time.split(":")[0]
                val hour: String = time.split(":")[1]
                val minute: String = time.split(":")[2]
                val second: String = time.split(":")[3]
                val endTime = StringBuilder()
                if (!day.equals("0")) {
                    endTime.append(day + "天")
                } else {
                    endTime.append(day + "0天")
                }
                // A zero hour or minute is written as "00", so parts "1", "1", "1" give "1天1时1分"
                // and "1", "0", "0" give "1天00时00分".
                if (!hour.equals("0")) {
                    endTime.append(hour + "时")
                } else {
                    endTime.append("00时")
                }
                if (!minute.equals("0")) {
                    endTime.append(minute + "分")
                } else {
                    endTime.append("00分")
                }
                return_time?.text = endTime.toString()
            }

            // When the time runs out the countdown text is hidden rather than left at its last
            // value.
            override fun onFinish() {
                return_time?.visibility = View.GONE
            }
        }.start()
    }

    override fun watch_talkhis(result: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * Created on first use; initView attaches the view before initData sends the first request, so
     * the callbacks have a target.
     */
    private val returnGoodsPresenter: ReturnGoodsPresenter by lazy { ReturnGoodsPresenter() }
    private var cancel_apply: TextView? = null
    private var user_id: String? = null
    private var return_buyername: TextView? = null
    private var return_time: TextView? = null
    private var return_info: TextView? = null
    private var return_refund: TextView? = null
    private var return_applymoney: TextView? = null
    private var return_applyshop: TextView? = null
    private var return_sellname: TextView? = null
    private var return_selladd: TextView? = null
    private var update_apply: TextView? = null
    private var return_type: String? = null
    private var return_buyerphone: TextView? = null
    private var return_buyeradd: TextView? = null
    private var return_sellphone: TextView? = null
    /**
     * Index of the returned item in the order's gcpList, read from the intent with -1 when the
     * extra is absent.
     */
    private var position: Int? = null
    private var goods_status: String? = null
    private var orderDetailBean: OrderDetailBean? = null
    private var orderListBean: OrderListBean? = null
    private var apply_retype: String? = null
    private var hisconslt_layout: RelativeLayout? = null
    private var updater_applylayout: LinearLayout? = null
    private var link_person: LinearLayout? = null
    private var goods_count: TextView? = null
    private var goods_price: TextView? = null
    private var layout_goods: LinearLayout? = null
    /**
     * Goods id of the item at position, kept as text for the info, revoke and consult requests.
     */
    private var goods_id: String? = null
    private var goods_cause: TextView? = null
    private var goods_money: TextView? = null
    private var goods_applytime: TextView? = null
    private var goods_applynum: TextView? = null

    override fun layoutId(): Int {
        return R.layout.activity_applyregoodetail
    }

    /**
     * initView must run before initData because the request uses the position, user id, order and
     * goods id that initView reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun initData() {
        // Sends the item position along so the presenter can pass it back as the first argument of
        // return_info.
        returnGoodsPresenter.goods_returninfo(position!!, user_id!!, orderListBean?.id!!, goods_id!!, "12")
    }

    override fun initView() {
        //透明状态栏
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init()
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = "退货申请详情"
        title.visibility = View.VISIBLE
        val tv_More = findViewById<TextView>(R.id.text_left)
        tv_More.setBackgroundResource(R.drawable.icon_back)
        tv_More.visibility = View.VISIBLE
        tv_More.setOnClickListener {
            finish()
        }

        // Both order beans are read as Serializable extras, so the starting screen must put them
        // in the intent.
        position = intent.getIntExtra("position", -1)
        goods_status = intent.getStringExtra("goods_status")
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
        return_buyername = findViewById(R.id.buyer_name)
        return_buyeradd = findViewById(R.id.buyeraddress)
        return_buyerphone = findViewById(R.id.buyer_phone)
        return_sellphone = findViewById(R.id.sell_phone)
        return_sellname = findViewById(R.id.sell_name)
        return_selladd = findViewById(R.id.selladdress)
        return_time = findViewById(R.id.return_time)
        cancel_apply = findViewById(R.id.cancelapply)
        update_apply = findViewById(R.id.updateapply)
        updater_applylayout = findViewById(R.id.update_layout)
        hisconslt_layout = findViewById(R.id.history_consult)
        layout_goods = findViewById(R.id.layout_goods)
        goods_count = findViewById(R.id.goods_count)
        goods_price = findViewById(R.id.goods_price)
        goods_cause = findViewById(R.id.return_cause)
        goods_money = findViewById(R.id.return_money)
        goods_applytime = findViewById(R.id.return_applytime)
        goods_applynum = findViewById(R.id.return_applynum)
        link_person = findViewById(R.id.linkperson)
        // The user id is read from shared preferences, with an empty string as the default.
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        // The item row and totals are built only for a valid position; with -1 that section stays
        // empty.
        if (position!! >= 0) {
            goods_id = orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
            var bean = orderListBean?.gcpList?.get(position!!)
            // A single item row is inflated from item_goodsrefuned and added to layout_goods,
            // showing photo, name, spec, unit price and count.
            val viewtwo = LayoutInflater.from(this).inflate(R.layout.item_goodsrefuned, null, false)
            val tv_goodsType: TextView = viewtwo.findViewById(R.id.goods_type)
            val tv_goodsName: TextView = viewtwo.findViewById(R.id.goods_name)
            val iv_goodPictureUrl: ImageView = viewtwo.findViewById(R.id.goods_pic)
            val tv_goodPrice: TextView = viewtwo.findViewById(R.id.goodsprice)
            val tv_goodCount: TextView = viewtwo.findViewById(R.id.goods_count)
            tv_goodCount.visibility = View.VISIBLE
            tv_goodPrice.visibility = View.VISIBLE
            Glide.with(this).load(bean?.goodsMainPhotos).skipMemoryCache(false).into(iv_goodPictureUrl)
            tv_goodsName.text = bean?.goodsName
            tv_goodsType.text = "规格" + bean?.specInfo
            tv_goodPrice.text = resources.getString(R.string.dollar) + bean?.gcPrice
            tv_goodCount.text = "×" + bean?.count
            layout_goods?.addView(viewtwo)
            goods_count?.text = "共1件商品 合计:"
            // The total is storePrice parsed as a Double times the item count, so a storePrice of
            // "12.5" with count 2 shows the currency sign followed by 25.0.
            goods_price?.text = resources.getString(R.string.dollar) + orderListBean?.gcpList?.get(position!!)?.storePrice?.toDouble()?.times(orderListBean?.gcpList?.get(position!!)?.count!!)

        }

        return_buyername?.text = orderDetailBean?.invoName
        return_buyerphone?.text = orderDetailBean?.invoMobile
        return_buyeradd?.text = orderDetailBean?.sendAddress
        return_sellname?.text = orderDetailBean?.store_name
        return_sellphone?.text = orderDetailBean?.telphone
        return_selladd?.text = orderDetailBean?.address
        // Opens LogiNumActivity with the item position and the order bean so the shipping info of
        // this return can be changed.
        updater_applylayout?.setOnClickListener {
            var intent = Intent(this, LogiNumActivity::class.java)
            val bundle = Bundle()
            intent.putExtra("position",position!!)
            bundle.putSerializable("orderListBean", orderListBean)

            intent.putExtras(bundle)
            startActivity(intent)
        }
        returnGoodsPresenter.attachView(this)
        // Opens ConsuHisActivity with the status, goods id and order bean to show the consultation
        // history for this item.
        hisconslt_layout?.setOnClickListener {
            val intent = Intent(this, ConsuHisActivity::class.java)
            intent.putExtra("goods_status", goods_status)
            intent.putExtra("goods_id", goods_id)
            val bundle = Bundle()
            bundle.putSerializable("orderListBean", orderListBean)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The dialog gets this activity as its listener, so confirming comes back through click.
        cancel_apply?.setOnClickListener {
            ApplyDialog(this, this).show()
        }
        // Opens a web chat page through UiHelper, with 0 as the last argument.
        link_person?.setOnClickListener {
            UiHelper.start(this, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=shop.example&urlTitle=DemoShop", 0);
        }
    }

    override fun onEventBusListener(event: EventAction) {
        super.onEventBusListener(event)
        // Closes when another screen reports a finished return or refund, or when an order change
        // is posted, which includes the event this screen posts after a revoke.
        if (event.type.equals("return_goods") || event.type.equals("order_change")) {
            //退货成功||退款成功
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

}
