/*
 * Shows the details of a goods exchange request for one line of an order. initView reads the
 * order, its detail, the status and a list position from the Intent, fills the original-goods row
 * from the gcpList entry at that position and sets goods_id. initData then asks the presenter for
 * the exchange info, which comes back in exchange_info and fills the reason, times and countdown.
 * Cancelling goes through ApplyDialog to click and then cancel_exchange, and the result arrives in
 * logistics_save. initView must run before initData, because initData reads the orderListBean and
 * goods_id that initView sets.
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
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.ChangeGoodsContract
import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter
import com.yt.lantianstore.util.GoodsReturnUtil
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.StringFormatUtil
import com.yt.lantianstore.view.ApplyDialog

class ChangeGooDetailActivity : BaseActivity(),ChangeGoodsContract.View,
    DialogListener {


    /**
     * Built on first use; initView attaches this activity as its view before initData sends any
     * request.
     */
    private val changeGoodsPresenter by lazy { ChangeGoodsPresenter() }

    override fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>) {
        TODO("not implemented")
    }
    override fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>) {
        TODO("not implemented")
    }
    override fun talkexchangehis(entitysBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    private var return_num: TextView ?= null
    private var return_cause: TextView ?= null
    private var return_applytime: TextView ?= null

    private var orderListBean : OrderListBean ?= null
    private var link_person :LinearLayout ?= null
    private var update_apply :TextView ?= null
    var text_time: TextView? = null
    private var his_conslt :RelativeLayout ?= null

    private var ori_goodspic : ImageView?=null
    private var ori_goodsname: TextView ?= null
    private var ori_goodstype: TextView ?= null
    private var ori_goodscount: TextView ?= null
    private var ori_goodsprice: TextView ?= null

    private var new_goodspic : ImageView?=null
    private var new_goodsname: TextView ?= null
    private var new_goodstype: TextView ?= null
    private var new_goodscount: TextView ?= null
    private var new_goodsprice: TextView ?= null

    private var goods_id :String?=null
    private var gcpBean :GcpBean ?= null
    private var cancel_apply :TextView ?= null
    /**
     * Overwritten in initView by the "position" extra, which falls back to -1 when absent.
     */
    private var position :Int ?=0

    private var orderDetailBean :OrderDetailBean ?= null
    private var goods_status : String ?= null
    /**
     * Kept so that a later exchange_info can cancel the running timer and onDestroy can stop it.
     */
    private var countDownTimer : CountDownTimer ?= null

    override fun layoutId(): Int  = R.layout.activity_changegoodsdetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layoutId())

        initView()
        initData()
    }

    override fun initData() {
        // Needs the order id and goods_id, and both must already be set by initView.
        changeGoodsPresenter?.exchange_info(orderListBean?.id!!,goods_id!!)
    }

    override fun initView() {

        // Lays the title bar out under the status bar and turns on keyboard handling through
        // ImmersionBar.
        ImmersionBar.with(this)
            .titleBar(R.id.return_detail_title)
            .keyboardEnable(true)
            .init()

        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = "换货申请详情"
        title.visibility = View.VISIBLE

        val left = findViewById<TextView>(R.id.text_left)
        left.setBackgroundResource(R.drawable.icon_back)
        left.visibility = View.VISIBLE

        left.setOnClickListener { finish() }

        // A missing "position" extra gives -1, which skips filling the original-goods row below.
        position = intent.getIntExtra("position",-1)
        // Callers must pass both orderDetailBean and orderListBean as Serializable extras, because
        // these non-null casts require them.
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
        goods_status = intent.getStringExtra("goods_status")
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean

        text_time =  findViewById(R.id.return_time)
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

        // Must come before initData, since the presenter reports back through this view.
        changeGoodsPresenter.attachView(this)

        his_conslt?.let {
            
            it.setOnClickListener {

                // Reads goods_id when the click happens, so it sends the value set further down,
                // not the null it holds at this point.
                val intent = Intent(this,ConsuHisActivity::class.java)
                intent.putExtra("goods_status",goods_status)
                intent.putExtra("goods_id",goods_id)

                val bundleshow = Bundle()
                bundleshow.putSerializable("orderListBean",orderListBean)
                intent.putExtras(bundleshow)
                startActivity(intent)
            }
        }

        // Only a non-negative position selects a goods line; for example, position 2 takes the
        // third gcpList entry, and its goodsId as text becomes goods_id.
        if (position!!>=0){
            goods_id = orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
            gcpBean = orderListBean?.gcpList?.get(position!!)
            ori_goodsprice?.visibility = View.VISIBLE
            ori_goodscount?.visibility = View.VISIBLE

            Glide.with(this).load(gcpBean?.goodsMainPhotos).skipMemoryCache(false).into(ori_goodspic!!)
            ori_goodsname?.text = gcpBean?.goodsName
            ori_goodstype?.text = "规格"+gcpBean?.specInfo
            ori_goodsprice?.text = resources.getString(R.string.dollar)+gcpBean?.gcPrice
            ori_goodscount?.text = "×"+gcpBean?.count

        }

        cancel_apply?.let {

            it.setOnClickListener {

                // Passes this activity as the DialogListener, so the dialog's choice comes back
                // through click.
                val dialog = ApplyDialog(this,this)
                dialog.show()
            }
        }

        update_apply?.let {

            it.setOnClickListener {

                // Opens the apply screen to edit this request: update_return 1, type 2, the
                // current reason text, and request code 1, which onActivityResult checks.
                val intent = Intent(this,ApplyChangeActivity::class.java)

                intent.putExtra("goods_status",goods_status)
                val bundle= Bundle()
                intent.putExtra("position",position!!)
                intent.putExtra("update_return",1)
                bundle.putSerializable("orderDetailBean",orderDetailBean)
                bundle.putSerializable("orderListBean",orderListBean)
                intent.putExtras(bundle)
                intent.putExtra("type",2)
                intent.putExtra("reasoncause",return_cause?.text.toString())
                startActivityForResult(intent,1)

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only result code 2 for request 1 closes this screen; any other result leaves it open.
        if (requestCode==1&&resultCode==2){
            finish()
        }
    }

    override fun onDestroy() {
        // Stops the ticks so they no longer write to text_time once the activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun click(type: Int, `object`: Any?) {
        // Only type 0 sends the cancel request, using the user_id stored in shared preferences.
        if (type==0){
            changeGoodsPresenter?.cancel_exchange(SettingHelper.getSharedPreferences(this, "user_id", ""),orderListBean?.id!!,goods_id!!)
        }
    }

    override fun express_company(entitysBean: EntitysBean<Express_CompanyBean>) {
    }

    /**
     * The cancel result arrives here; on success it posts two refresh events for the order screens
     * that listen for them, then closes.
     */
    override fun logistics_save(entitysBean: EntityBean<Any>) {
        if (entitysBean.isStatus){
            EventBusManager.post("order_change", "refresh")
            EventBusManager.post("cancel_returngoods", "refresh")
            finish()
        }else{
            Toast.makeText(this,entitysBean.message,Toast.LENGTH_SHORT).show()
        }
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * Shows the presenter's error message and ignores errorCode.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the first entry of data is shown, so the response must hold at least one.
     */
    override fun exchange_info(entitysBean: EntitysBean<ExchangeBean>) {
        val info = entitysBean.data[0]

        new_goodsprice?.visibility = View.VISIBLE
        new_goodscount?.visibility = View.VISIBLE

        // The new-goods row is filled from gcpBean, the same order line used for the original row,
        // not from the exchange info.
        Glide.with(this).load(gcpBean?.goodsMainPhotos).skipMemoryCache(false).into(new_goodspic!!)
        new_goodsname?.text = gcpBean?.goodsName
        new_goodstype?.text = "规格"+gcpBean?.specInfo
        new_goodsprice?.text = resources.getString(R.string.dollar)+gcpBean?.gcPrice
        new_goodscount?.text = "×"+gcpBean?.count

        // The reason arrives as text; it is converted to Int and mapped by GoodsReturnUtil in mode
        // 1.
        return_cause?.text = GoodsReturnUtil.getreturntext(1,info?.exchangeReason?.toInt()!!)
        return_applytime?.text = info?.addTime
        return_num?.text = info?.exchangeId

        // Both instants come from the server's strings, so the countdown does not depend on the
        // device clock.
        val endtime = StringFormatUtil.getString2Date(info?.endTime)

        val currenTime = StringFormatUtil.getString2Date(info.currentTime)


        // Remaining milliseconds; for example, an end of 1,000,000 and a current time of 940,000
        // give 60,000, which is a one-minute countdown.
        val millisTime = endtime - currenTime

        // Type 11 swaps the cancel button for the update button; other types keep the layout's
        // defaults.
        if (info.exchangeType==11){
            cancel_apply?.visibility = View.GONE
            update_apply?.visibility = View.VISIBLE
        }

        // Counts down the time left until the exchange request ends
        countDownTimer?.cancel()
        // Ticks every 1000 ms and shows time to the minute.
        countDownTimer = object : CountDownTimer(millisTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // The result is split on colons, and fields 0 to 3 are read as day, hour, minute
                // and second; the seconds field is never displayed.
                val times = StringFormatUtil.getDateFromSeconds((millisUntilFinished / 1000).toInt())
                val day = times.split(":").toTypedArray()[0]
                val hour = times.split(":").toTypedArray()[1]
                val minute = times.split(":").toTypedArray()[2]
                val seconds = times.split(":").toTypedArray()[3]
                val stringBuilder = StringBuilder()
                // A day of "0" becomes "00天", and other values are shown as they come, so
                // "1:5:30:12" displays as "1天5时30分".
                if (day != "0") {
                    stringBuilder.append("""${day}天""")
                } else {
                    stringBuilder.append(day + "0" + "天")
                }
                if (hour != "0") {
                    stringBuilder.append("""${hour}时""")
                } else {
                    stringBuilder.append("00时")
                }
                if (minute != "0") {
                    stringBuilder.append("""${minute}分""")
                } else {
                    stringBuilder.append("00分")
                }
                text_time?.text = stringBuilder.toString()
            }

            // Hides the countdown once the remaining time reaches zero.
            override fun onFinish() {
                text_time?.visibility = View.GONE
            }
        }.start()


    }
}
