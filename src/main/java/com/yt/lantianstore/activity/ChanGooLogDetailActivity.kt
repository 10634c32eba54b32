/*
 * Shows the details of an exchange request for one line of an order: the original item, the
 * replacement item, the shipping details of up to two shipments, the exchange reason, the
 * application time and id, and a countdown to the deadline. initView reads the intent extras,
 * binds the views, attaches this view to ChangeGoodsPresenter and fills the original item.
 * initData then asks the presenter for the exchange info and the logistics, and the presenter
 * answers through exchange_info and exchangeexpressInfo. initView must run first, because initData
 * needs orderListBean and goods_id, which initView sets. The countdown timer is created in
 * exchange_info and cancelled in onDestroy.
 */
package com.yt.lantianstore.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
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
import com.yt.lantianstore.mvp.contract.ChangeGoodsContract
import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter
import com.yt.lantianstore.util.GoodsReturnUtil
import com.yt.lantianstore.util.StringFormatUtil
import com.yt.lantianstore.util.UiHelper
import com.yt.lantianstore.util.ValidateUtil

class ChanGooLogDetailActivity : BaseActivity(), ChangeGoodsContract.View {
  @JvmField var return_time : TextView? = null
  override fun talkexchangehis(entitysBean: EntityBean<Talk_hisBean>) {
    TODO("not implemented")
  }
  /**
   * Ignores this callback; the logistics line on this screen is filled only by
   * exchangeexpressInfo.
   */
  override fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>) { }
  override fun express_company(entitysBean: EntitysBean<Express_CompanyBean>) {
    TODO("not implemented")
  }

  override fun logistics_save(entitysBean: EntityBean<Any>) {
    TODO("not implemented")
  }


  private var ori_goodsname : TextView? = null
  private var ori_goodspic : ImageView? = null
  private var ori_goodstype : TextView? = null
  private var ori_goodscount : TextView? = null
  private var ori_goodsprice : TextView? = null
  private var new_goodsname : TextView? = null
  private var new_goodspic : ImageView? = null
  private var new_goodstype : TextView? = null
  private var new_goodscount : TextView? = null
  private var new_goodsprice : TextView? = null
  private var return_cause : TextView? = null
  private var return_applytime : TextView? = null
  private var return_num : TextView? = null
  /**
   * Comes from the intent; "15" and "16" pick which shipment exchangeexpressInfo shows, and the
   * value is forwarded to LogisticsActivity and ConsuHisActivity.
   */
  private var goods_status : String? = null
  /**
   * Set in initView from the goodsId of the selected order line; initData passes it with !!, so
   * the intent must carry a non-negative position.
   */
  private var goods_id: String? = null
  private var countDownTimer: CountDownTimer? = null
  private var his_conslt : RelativeLayout? = null
  private var link_person : LinearLayout? = null
  private var changegoods_logics : LinearLayout? = null
  /**
   * Index into orderListBean.gcpList; it is -1 when the extra is missing, and then neither the
   * original item nor goods_id is filled.
   */
  private var position: Int? = 0
  private var orderListBean : OrderListBean? = null
  private var orderDetailBean : OrderDetailBean? = null
  /**
   * The selected order line; both the original and the replacement sections are filled from this
   * same object.
   */
  private var gcpBean : GcpBean? = null
  private var lognum: TextView? = null
  private var logcompany: TextView? = null
  private var linkphone: TextView? = null
  private var changespeak: TextView? = null
  private var sell_lognum: TextView? = null
  private var sell_logcompany: TextView? = null
  private var sell_linkphone: TextView? = null
  private var sell_changespeak: TextView? = null
  private var state_layout: LinearLayout? = null
  private var sell_changelayout: LinearLayout? = null
  private var change_layout: LinearLayout? = null
  private var btn_copy: TextView? = null
  private var sell_btn_copy: TextView? = null
  private var changegoods_logicstext : TextView? = null
  /**
   * Created on first access; attachView in initView runs before the requests in initData, so
   * replies reach this view.
   */
  private val changegoodsPresenter: ChangeGoodsPresenter by lazy { ChangeGoodsPresenter() }
  override fun showError(msg:String,errorCode: Int) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
  }

  /**
   * Entry 0 of the response fills the plain views (lognum, logcompany, linkphone, changespeak);
   * when there are exactly two entries, entry 1 fills the sell_ views.
   */
  override fun exchange_info(entitysBean: EntitysBean<ExchangeBean>) {
    var exchangeBean_list = entitysBean.data
    // Index 0 is read before any size check, so the response needs at least one entry.
    var exchangeBean : ExchangeBean? = exchangeBean_list[0]
    // Only a list of exactly two entries gets the two-shipment layout; any other size uses the
    // first entry alone.
    if (exchangeBean_list.size == 2 ){
      exchangeBean_list.let {
        state_layout?.visibility = View.VISIBLE
        lognum?.text = exchangeBean?.shipCodeNo
        logcompany?.text = exchangeBean?.ec
        linkphone?.text = exchangeBean?.exchangePhone
        if (TextUtils.isEmpty(exchangeBean?.exchangeExplan)){
          change_layout?.visibility = View.GONE
        }else{
          changespeak?.text = exchangeBean?.exchangeExplan
        }
        // the second entry is used from here on, also for the reason and countdown below
        exchangeBean = exchangeBean_list[1]
        // A shipCode of "0" in the second entry hides state_layout again, so in the two-entry case
        // its final visibility depends on that entry.
        if (exchangeBean!!.shipCode.equals("0")){
          state_layout?.visibility = View.GONE
        }else{
          state_layout?.visibility = View.VISIBLE
        }
        sell_lognum?.text = exchangeBean?.shipCodeNo
        sell_logcompany?.text = exchangeBean?.ec
        sell_linkphone?.text = exchangeBean?.exchangePhone
        if (TextUtils.isEmpty(exchangeBean?.exchangeExplan)){
          sell_changelayout?.visibility = View.GONE
        }else{
          sell_changespeak?.text = exchangeBean?.exchangeExplan
        }

      }
    }else{
      // With a single shipment there is no second block to show.
      state_layout?.visibility = View.GONE
      lognum?.text = exchangeBean?.shipCodeNo
      logcompany?.text = exchangeBean?.ec
      linkphone?.text = exchangeBean?.exchangePhone
      if (TextUtils.isEmpty(exchangeBean?.exchangeExplan)){
        change_layout?.visibility = View.GONE
      }else{
        changespeak?.text = exchangeBean?.exchangeExplan
      }
    }

    // These values come from gcpBean, the same order line as the original section, not from the
    // exchange response.
    new_goodsprice?.visibility= View.VISIBLE
    new_goodscount?.visibility= View.VISIBLE

    Glide.with(this).load(gcpBean?.goodsMainPhotos).skipMemoryCache(false).into(new_goodspic!!)
    new_goodsname?.text = gcpBean?.goodsName
    new_goodstype?.text = "规格"+gcpBean?.specInfo
    new_goodsprice?.text = resources.getString(R.string.dollar) + gcpBean?.gcPrice
    new_goodscount?.text = "×"+gcpBean?.count


    // Keeps the text after the first colon, strips commas when ValidateUtil.hasSpecialCharacter is
    // true, and parses the rest as an Int, so the value must end up numeric. For example "type:3"
    // becomes "3", which is passed as 3 to GoodsReturnUtil.getreturntext.
    var cause = exchangeBean?.exchangeReason
    cause = if (cause!!.contains(":")) {
      cause.split(":")[1]

    } else {
      cause
    }
    if (ValidateUtil.hasSpecialCharacter(cause)){
      cause = cause?.replace(",","")
    }
    return_cause?.text = GoodsReturnUtil.getreturntext(1,Integer.parseInt(cause))
    return_applytime?.text = exchangeBean?.addTime
    return_num?.text = exchangeBean?.exchangeId

    //倒计时
    var distance = StringFormatUtil.getString2Date(exchangeBean?.endTime)-StringFormatUtil.getString2Date(exchangeBean?.currentTime)
    // The span is the server's endTime minus its currentTime, both parsed by
    // StringFormatUtil.getString2Date and treated as milliseconds by CountDownTimer, so the device
    // clock plays no part. The timer ticks every 1000 ms.
    countDownTimer = object : CountDownTimer(distance,1000) {
      // Once time runs out, the remaining-time text is removed rather than showing zero.
      override fun onFinish() {
        return_time?.visibility = View.GONE


      }

      override fun onTick(millisUntilFinished: Long) {
        // getDateFromSeconds must return four colon-separated fields, read as
        // day:hour:minute:second; the text shows days, hours and minutes, with a zero hour or
        // minute written as "00". For example "1:5:0:30" gives "1天5时00分".
        var times  = StringFormatUtil.getDateFromSeconds((millisUntilFinished / 1000).toInt())
        var day = times.split(":")[0]
        var hoir = times.split(":")[1]
        var min = times.split(":")[2]
        var sec = times.split(":")[3]

        var sb = StringBuilder()
        if (!day.equals("0")) {
          sb.append("${day}天")
        } else {
          sb.append("${day}0天")
        }
        if (!hoir.equals("0")) {
          sb.append("${hoir}时")
        } else {
          sb.append("00时")
        }
        if (!min.equals("0")) {
          sb.append("${min}分")
        } else {
          sb.append("00分")
        }

        return_time?.text = sb.toString()

      }

    }.start()


  }

  /**
   * Fills one summary line: for status "15" the first entry of the first shipment, for "16" the
   * first entry of the second shipment. An empty entry list shows the placeholder text.
   */
  override fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>) {
    //换货邮寄

    var logics_list = entitysBean.data
    if (logics_list!=null && logics_list.size>0){
      // A null goods_status matches neither "15" nor "16", so nothing is written.
      if (goods_status.equals("15")){
        if (logics_list[0].data.size>0){
          if (changegoods_logicstext!=null) {
            changegoods_logicstext!!.text = logics_list[0].data[0].context
          }
          }else{
          if (changegoods_logicstext!=null) {
            changegoods_logicstext!!.text = "暂无物流信息"
          }
        }
      }else if (goods_status.equals("16")){
        // For status "16" the text changes only when two shipment lists arrive; otherwise it keeps
        // its layout text.
        if (logics_list.size==2){
          if (logics_list[1].data.size>0){
            if (changegoods_logicstext!=null) {
              changegoods_logicstext!!.text = logics_list[1].data[0].context
            }
          }else{
            if (changegoods_logicstext!=null) {
              changegoods_logicstext!!.text = "暂无物流信息"
            }
          }
        }


      }
    }




  }

  override fun showLoading() {
    TODO("not implemented")
  }

  override fun dismissLoading() {
    TODO("not implemented")
  }



  /**
   * initView must come before initData, because the requests use values that initView reads from
   * the intent.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(layoutId())
    initView()
    initData()
  }

  override fun layoutId(): Int {
    return R.layout.activity_changoologdetail
  }

  /**
   * Sends both requests with orderListBean.id and goods_id; either being null throws at the !!.
   */
  override fun initData() {
    changegoodsPresenter?.exchange_info(orderListBean?.id!!,goods_id!!)
    changegoodsPresenter?.exchangeexpressInfo(orderListBean?.id!!,goods_id!!)
  }

  /**
   * The orderDetailBean and orderListBean extras must be present, because casting a missing extra
   * to a non-null type throws.
   */
  override fun initView() {
    ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init()
    val tv_left = findViewById<TextView>(R.id.text_left)
    tv_left.setBackgroundResource(R.drawable.icon_back)
    tv_left.visibility = View.VISIBLE
    tv_left.setOnClickListener { finish() }

    val title = findViewById<View>(R.id.toolbar_title) as TextView
    title.text = "换货详情"
    title.visibility = View.VISIBLE

    position = intent.getIntExtra("position", -1)
    orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
    goods_status = intent.getStringExtra("goods_status")
    orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
    return_time = findViewById(R.id.return_time)

    //物流信息
    lognum = findViewById(R.id.loginum)
    logcompany = findViewById(R.id.chooselogcompany)
    linkphone = findViewById(R.id.linkphone)
    changespeak = findViewById(R.id.changegoods)
    change_layout = findViewById(R.id.layout_changegoods)

    sell_lognum = findViewById(R.id.sell_loginum)
    sell_logcompany = findViewById(R.id.sell_chooselogcompany)
    sell_linkphone = findViewById(R.id.sell_linkphone)
    sell_changelayout = findViewById(R.id.sell_layout_changegoods)
    sell_changespeak = findViewById(R.id.sell_changegoods)


    //历史协商
    his_conslt = findViewById(R.id.history_consult)

    //原商品信息
    ori_goodspic = findViewById(R.id.goods_pic)
    ori_goodsname = findViewById(R.id.goods_name)
    ori_goodstype = findViewById(R.id.goods_type)
    ori_goodscount = findViewById(R.id.goods_count)
    ori_goodsprice = findViewById(R.id.goodsprice)

    //换货商品信息
    new_goodspic = findViewById(R.id.now_goods_pic)
    new_goodsname = findViewById(R.id.now_goods_name)
    new_goodstype = findViewById(R.id.now_goods_type)
    new_goodscount = findViewById(R.id.now_goods_count)
    new_goodsprice = findViewById(R.id.now_goodsprice)
    //退货退款+原因
    return_cause = findViewById(R.id.return_cause)
    return_applytime = findViewById(R.id.return_applytime)
    return_num = findViewById(R.id.return_applynum)
    //联系客服
    link_person = findViewById(R.id.linkperson)


    //寄回物流信息
    state_layout = findViewById(R.id.sell_goods_state_layout)
    btn_copy = findViewById(R.id.btn_copy) as TextView
    changegoods_logics = findViewById(R.id.changegoods_logics)

    sell_btn_copy = findViewById(R.id.sell_btn_copy) as TextView

    //换货邮寄
    changegoods_logicstext = findViewById(R.id.change_logicstext)

    // Attaching here, before initData sends any request, lets the callbacks reach this activity.
    changegoodsPresenter?.attachView(this)


    // Only a valid index fills the original section and derives goods_id and gcpBean.
    if (position!! >= 0) {
      goods_id = orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
      gcpBean = orderListBean?.gcpList?.get(position!!)
      ori_goodsprice?.visibility= View.VISIBLE
      ori_goodscount?.visibility= View.VISIBLE

      Glide.with(this).load(gcpBean?.goodsMainPhotos).skipMemoryCache(false).into(ori_goodspic!!)
      ori_goodsname?.text = gcpBean?.goodsName
      ori_goodstype?.text = "规格"+gcpBean?.specInfo
      ori_goodsprice?.text = resources.getString(R.string.dollar) + gcpBean?.gcPrice
      ori_goodscount?.text = "×"+gcpBean?.count

    }


    // Opens the customer-service chat page through UiHelper.start with a fixed URL and 0 as the
    // last argument.
    link_person?.setOnClickListener (object :View.OnClickListener{
      override fun onClick(v: View?) {
        UiHelper.start(this@ChanGooLogDetailActivity, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=ExampleShop", 0)
      }

    })
    // Two different ids are passed: "order_id" carries orderListBean.id and "orderid" carries
    // orderListBean.order_id; type 1 is passed as well.
    changegoods_logics?.setOnClickListener (object :View.OnClickListener{
      override fun onClick(v: View?) {
        var intent = Intent(this@ChanGooLogDetailActivity, LogisticsActivity::class.java)
        intent.putExtra("type",1)
        intent.putExtra("order_id",orderListBean?.id)
        intent.putExtra("goods_status",goods_status)
        intent.putExtra("orderid",orderListBean?.order_id)
        intent.putExtra("goods_id",goods_id)
        startActivity(intent)

      }

    })
    // orderListBean is passed inside a Bundle as a Serializable, along with the status and goods
    // id.
    his_conslt?.setOnClickListener (object :View.OnClickListener{
      override fun onClick(v: View?) {
        //历史协商记录
        var intent = Intent(this@ChanGooLogDetailActivity, ConsuHisActivity::class.java)

        intent.putExtra("goods_status",goods_status)
        intent.putExtra("goods_id",goods_id)
        var bundle = Bundle()
        bundle!!.putSerializable("orderListBean", orderListBean)
        intent.putExtras(bundle)
        startActivity(intent)

      }

    })

    //点击复制运单号
    btn_copy?.setOnClickListener(object :View.OnClickListener{
      // Copies whatever lognum shows at the time of the click, which is the layout's own text
      // until exchange_info has filled it.
      override fun onClick(v: View?) {
        //获取需复制到剪贴板的文字
        var copyStr:String = lognum?.text.toString()
        //获取剪贴板管理器:
        val cm:ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 设置内容到剪贴板
        cm.text = copyStr
        Toast.makeText(this@ChanGooLogDetailActivity, "复制成功!", Toast.LENGTH_LONG).show()
      }

    })
    sell_btn_copy?.setOnClickListener(object :View.OnClickListener{
      // Same copy action as above, but for the second shipment's tracking number in sell_lognum.
      override fun onClick(v: View?) {
        //获取需复制到剪贴板的文字
        var copyStr:String = sell_lognum?.text.toString()
        //获取剪贴板管理器:
        val cm:ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 设置内容到剪贴板
        cm.text = copyStr
        Toast.makeText(this@ChanGooLogDetailActivity, "复制成功!", Toast.LENGTH_LONG).show()
      }

    })

  }


  /**
   * Cancelling stops onTick and onFinish from touching views after the activity is gone.
   */
  override fun onDestroy() {
    super.onDestroy()
    if(countDownTimer!=null) {
      countDownTimer?.cancel()
    }
  }



}
