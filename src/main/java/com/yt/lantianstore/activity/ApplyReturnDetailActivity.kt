/*
 * Shows one pending or rejected refund or return request for a single goods line of an order, and
 * lets the user withdraw it, edit it or open the consultation history. onCreate runs initView,
 * which reads the intent extras, fills the title and goods row and picks apply_retype; initData
 * then asks ReturnGoodsPresenter for the request's details according to apply_retype. The
 * presenter answers through return_info, which fills reason, amount, time and request number and
 * may start a countdown to the request's end time. Withdrawing goes through ApplyDialog to click,
 * and the presenter's success callbacks post refresh events before closing the screen.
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
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.ReturnGoodsContract
import com.yt.lantianstore.mvp.presenter.ReturnGoodsPresenter
import com.yt.lantianstore.util.GoodsReturnUtil
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.StringFormatUtil
import com.yt.lantianstore.util.UiHelper
import com.yt.lantianstore.util.ValidateUtil
import com.yt.lantianstore.view.ApplyDialog

/**
 * Implements the contract view so the presenter can call back here, OnClickListener for the
 * cancel, edit and history views, and DialogListener so the confirmation dialog can report back
 * through click.
 */
class ApplyReturnDetailActivity : BaseActivity(), ReturnGoodsContract.View, View.OnClickListener, DialogListener {

   private var cancel_apply: TextView?=null
    private var update_apply: TextView?=null
    private var countDownTimer:CountDownTimer?=null

    /**
     * Both values are set together in initView's when block; return_type is only sent with the
     * refund-withdraw call, while apply_retype decides which presenter call initData and click
     * make.
     */
    private var return_type: String? = null
    private var apply_retype:String?=null//返回是哪一种类型申请退款、申请退货
    private var hisconslt_layout: RelativeLayout?=null
    private var layout_goods: LinearLayout ?=null
    private var return_info: TextView ?=null//退货状态
    private var lasttime:LinearLayout?=null//退款提示
    private var return_time:TextView?=null//退款时间
    private var goods_count:TextView?=null//退款商品数量
    private var goods_price:TextView?=null//退款商品总价
    private var goods_ship: TextView? = null
    private var return_applyshop:TextView?=null//申请失败原因
    private var return_applymoney:TextView?=null //申请退款金额
    private var return_refund:TextView?=null//一些备注内容
    private var goods_cause:TextView?=null//申请原因
    private var goods_money :TextView?=null//申请退货金额
    private var goods_applytime:TextView?=null//申请时间
    private var goods_applynum:TextView?=null//申请单号
    private var link_person:LinearLayout?=null//点击联系人员
    /**
     * Index into orderListBean.gcpList, read from the "position" extra with 0 as default; a
     * negative value skips the goods row and leaves goods_id null.
     */
    private var position:Int?=null
    private var orderListBean: OrderListBean? = null
    private var user_id: String?=null
    private var goods_id:String?=null
    private var orderDetailBean: OrderDetailBean? = null
    private var goods_status:String?=null
    /**
     * Read from the "type" extra with -1 as default; a value of 0 forces the refund type in
     * initView and is forwarded to the edit screen.
     */
    private var type:Int?=0
    /**
     * Created on first use; initView attaches this view to it before initData makes any request.
     */
    private val returnGoodsPresenter: ReturnGoodsPresenter by lazy {
        ReturnGoodsPresenter()
    }

    override fun watch_talkhis(entityBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    override fun return_info_new(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    /**
     * Takes the first refund entry when the refund list is present, otherwise the first return
     * entry, and turns a Return_InfoBean into a Refund_InfoBean so the rest of the method reads
     * one shape. The amount comes from the outer data (refundPrice or returnPrice), not from the
     * entry.
     */
    override fun return_info(position: Int, entityBean: EntityBean<Return_InfoDateBean>) {
        //退货信息
        var refundInfoBean:Refund_InfoBean?=null
        val any = if (entityBean.data.refundInfo!=null){
            entityBean.data.refundInfo.get(0)
        }else{
            entityBean.data.returnInfo.get(0)
        }
        if (any is Refund_InfoBean ) {
            refundInfoBean=any
            refundInfoBean.refundPrice=entityBean.data.refundPrice
        }else if (any is Return_InfoBean){
           val has=any
            refundInfoBean=Refund_InfoBean(has.returnWay,has.returnTime,has.returnType,has.returnReasons,has.endTime,entityBean.data.returnPrice,has.returnId,has.returnCount,has.currentTime)
        }
        var endtime = StringFormatUtil.getString2Date(refundInfoBean?.endTime)
        var currentime = StringFormatUtil.getString2Date(refundInfoBean?.currentTime)
        var goods_cause:String ?=null
        //退款退货原因
        goods_cause= refundInfoBean?.refundInfo
        // A reason stored as "prefix:text" keeps only the part after the first colon; for "a:b:c"
        // the result is "b".
        if (goods_cause!!.contains(":")){
          goods_cause=goods_cause!!.split(":")[1]
        }
        // A purely numeric reason is a code that GoodsReturnUtil maps to display text, using
        // category 2.
        if (ValidateUtil.isNumbericString(goods_cause)) {
            goods_cause = GoodsReturnUtil.getreturntext(2, goods_cause!!.toInt())
        }
        this.goods_cause?.text=goods_cause
        this.goods_money?.text=refundInfoBean?.refundPrice
        this.goods_applytime?.text=refundInfoBean?.refundTime
        this.goods_applynum?.text=refundInfoBean?.refundId

        // Statuses 48, 18 and 23 are the rejected ones; this replaces the fixed rejection line set
        // in initView with one that ends in the reason.
        if (goods_status=="48"||goods_status=="18"||goods_status=="23"){
            this.return_applyshop?.text="卖家拒绝了您的请求:"+goods_cause
        }
        //是否允许修改
        var is_modify = refundInfoBean?.refund
        // Any refund flag other than "1" hides the cancel button and shows the edit button.
        if (!is_modify?.equals("1")!!){
            cancel_apply?.visibility=View.GONE
            update_apply?.visibility=View.VISIBLE
        }

        // The remaining time is measured against the server's currentTime, not the device clock,
        // and is used as the countdown length in milliseconds.
        var difference = endtime.minus(currentime)
        if(goods_status=="48"||goods_status=="18"||goods_status=="23"){
            this.return_info?.visibility=View.GONE
            this.lasttime?.visibility=View.GONE
        }else{
            // Ticks once a second; the timer is kept in countDownTimer so onDestroy can stop it,
            // and onFinish hides the time text.
            countDownTimer = object : CountDownTimer(difference, 1000) {
                override fun onFinish() {
                    return_time?.visibility=View.GONE
                }
                // 参数为剩余毫秒数，显示为天、时、分
                override fun onTick(l: Long) {
                    var str1 = ""
                    var str2 = ""
                    var str3 = ""
                    var str4 = ""
                    // The formatted time is split on colons and the first three parts are read as
                    // days, hours and minutes; the fourth part is read but not shown.
                    var time = StringFormatUtil.getDateFromSeconds((l / 1000).toInt())
                    str1 = time.split(":")[0]
                    str2 = time.split(":")[1]
                    str3 = time.split(":")[2]
                    str4 = time.split(":")[3]
                    var str = StringBuilder()

                    // A zero part is padded to two digits while a non-zero part is used as given,
                    // so parts "0", "5", "0" show as "00天5时00分".
                    if (str1 != "0") {
                        str.append("${str1}天")
                    } else {
                        str.append("${str1}" + "0天")
                    }
                    if (str2 != "0") {
                        str.append("${str2}时")
                    } else {
                        str.append("00时")
                    }
                    if (str3 != "0") {
                        str.append("${str3}分")
                    } else {
                        str.append("00分")
                    }
                    return_time?.text=str.toString()
                }
            }.start()
        }



    }

    override fun return_update(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    /**
     * Called by ApplyDialog after the user confirms; type and obj are ignored. "11" withdraws a
     * refund, "12" withdraws a return, and "10" or an unset value makes no request.
     */
    override fun click(type: Int, obj: Any?) {
        if (this.apply_retype=="11"){
            //撤销订单退款
            var order_id=orderListBean?.id
            returnGoodsPresenter.remoke_save(order_id!!,user_id!!,goods_id!!, return_type!!)
        }else if (this.apply_retype=="12"){
            //撤销退货申请
            var order_id=orderListBean?.id
            returnGoodsPresenter.return_revoke(user_id!!,order_id!!, goods_id!!)
        }
    }

    /**
     * Only the three listed view ids are handled; the back and contact views have their own
     * listeners set in initView.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelapply->{
                var dialog = ApplyDialog(this, this)
                dialog.show()
            }
            // Opens ApplyRefunedActivity in edit mode ("update_return" = 1) with both order beans,
            // so the user can change and resubmit the request.
            R.id.updateapply->{
                //修改订单申请信息
                var intent = Intent(this, ApplyRefunedActivity::class.java)
                intent.putExtra("goods_status",goods_status)
                var bundle = Bundle()
                bundle.putSerializable("orderDetailBean", orderDetailBean)
                bundle.putSerializable("orderListBean", orderListBean)
                intent!!.putExtras(bundle)
                intent.putExtra("update_return",1)
                intent.putExtra("position",position)
                // The "type" extra is picked from goods_status and the order's earlier status:
                // refund with earlier status 30 gives 0, with 20 gives -1, and returns 12 or 18
                // give 1. A later putExtra with the same key replaces an earlier one, so an
                // incoming type of 0 always wins; if nothing matches, no "type" extra is sent.
                if (goods_status=="-1"||goods_status=="48"){
                    if (orderDetailBean?.before_refund_status=="30"&&(orderDetailBean?.orderStatus=="-1"||
                            orderDetailBean?.orderStatus=="")){
                        //退款申请
                        intent.putExtra("type",0)
                    }else if (orderDetailBean?.before_refund_status=="20"&&(orderDetailBean?.orderStatus=="-1"||
                                    orderDetailBean?.orderStatus=="")){
                        intent.putExtra("type",-1)
                    }
                }else if (goods_status=="12"||goods_status=="18"){
                    //退货申请
                    intent.putExtra("type",1)
                }
                if (type!=null&&type==0){
                    intent.putExtra("type",type!!)
                }
                // Sends the reason text already shown on screen, which is the text return_info
                // produced after parsing.
                intent.putExtra("reasoncause",goods_cause?.text.toString())
                // Request code 1 pairs with onActivityResult, which closes this screen when the
                // edit screen returns result code 2.
                startActivityForResult(intent,1)
            }
            // Opens the consultation history for the same goods line, passing goods_status,
            // goods_id and the order bean.
            R.id.history_consult->{
                //咨询历史
                var intent = Intent(this, ConsuHisActivity::class.java)
                intent.putExtra("goods_status",goods_status)
                intent.putExtra("goods_id",goods_id)
                var bundle = Bundle()
                bundle.putSerializable("orderListBean", orderListBean)
                intent!!.putExtras(bundle)
                startActivity(intent)
            }


        }
    }

    /**
     * On success, posts "order_change" and "cancel_returngoods" events so other screens can
     * reload, then closes; a failed status leaves the screen open with no message here.
     */
    override fun returngoods(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus){
            EventBusManager.post("order_change", "refresh")
            EventBusManager.post("cancel_returngoods", "refresh")
            finish()
        }

    }
    /**
     * Server or network errors are shown as a short toast.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Same handling as returngoods: refresh events on success, then close.
     */
    override fun revoke_save(entityBean: EntityBean<Any>) {
        if(entityBean.isStatus){
            EventBusManager.post("order_change", "refresh")
            EventBusManager.post("cancel_returngoods", "refresh")
            finish()
        }

    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }


    /**
     * initView must run first, because initData reads apply_retype, orderListBean, goods_id and
     * user_id, which initView sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun layoutId(): Int {
        return R.layout.activity_applyreturndetail
    }

    override fun initData() {
        // Refund requests are fetched with return_info, return requests with goods_returninfo; for
        // "10" or an unset value no request is made and the detail fields stay empty.
        if (apply_retype=="11"){
            var orderId = orderListBean?.id
            // These ids must be non-null. goods_id is only set when position is 0 or more. The
            // refund's info arrives in return_info.
            returnGoodsPresenter.return_info(orderId!!,goods_id!!,apply_retype!!)
        }else if (this.apply_retype=="12"){
            var user_id=user_id
            var orderId = orderListBean?.id
            returnGoodsPresenter.goods_returninfo(0,user_id!!,orderId!!,goods_id!!,apply_retype!!)
        }

    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init()
        type=intent.getIntExtra("type",-1)
        // Kept only so it can be forwarded to the edit screen and checked when choosing the edit
        // type.
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
        return_info= findViewById(R.id.return_info)
        lasttime= findViewById(R.id.lasttime)
        return_applyshop= findViewById(R.id.return_applyshop)
        return_applymoney= findViewById(R.id.return_applymoney)
        return_refund= findViewById(R.id.return_refund)
        return_time= findViewById(R.id.return_time)
        cancel_apply= findViewById(R.id.cancelapply)
        update_apply= findViewById(R.id.updateapply)
        hisconslt_layout= findViewById(R.id.history_consult)
        layout_goods= findViewById(R.id.layout_goods)
        goods_count= findViewById(R.id.goods_count)
        goods_price= findViewById(R.id.goods_price)
        goods_cause= findViewById(R.id.return_cause)
        goods_money= findViewById(R.id.return_money)
        goods_applytime= findViewById(R.id.return_applytime)
        goods_applynum= findViewById(R.id.return_applynum)
        link_person=findViewById(R.id.linkperson)
        goods_ship= findViewById(R.id.goods_ship)
        // Must happen before initData, so the presenter has a view to deliver return_info to.
        returnGoodsPresenter.attachView(this)
        cancel_apply?.setOnClickListener(this)
        var toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        // The signed-in user's id is read from stored settings.
        user_id= SettingHelper.getSharedPreferences(this, "user_id", "")
        position=intent.getIntExtra("position",0)
         goods_status= intent.getStringExtra("goods_status")
        // The title follows goods_status: -1 is a pending refund, 12 a pending return, 48 or 23 a
        // rejected refund and 18 a rejected return; rejected requests also get three fixed
        // explanatory lines.
        if (goods_status=="-1"){
            toolbar_title?.text="退款申请详情-等待商家处理"
        }else if(goods_status=="12"){
            toolbar_title?.text="退货申请详情-等待商家处理"
        }else if(goods_status=="48"||goods_status=="18"||goods_status=="23"){
            if(goods_status=="48"||goods_status=="23"){
                toolbar_title?.text="退款申请详情-申请失败"
            }else if (goods_status=="18"){
                toolbar_title?.text="退货申请详情-申请失败"
            }
            this.return_applyshop?.text="卖家拒绝了您的请求"
            this.return_applymoney?.text="买家可以修改申请后再次发起，卖家会重新处理"
            this.return_refund?.text="如果买家逾期未处理,本次申请将自动关闭"
        }
        toolbar_title?.visibility=View.VISIBLE
        findViewById<TextView>(R.id.text_left).apply {
            this.setBackgroundResource(R.drawable.icon_back)
            this.visibility=View.VISIBLE
            setOnClickListener {
                finish()
            }
        }

        // Opens the customer service chat page through UiHelper.
        link_person?.setOnClickListener {
            UiHelper.start(this, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=DemoShop", 0)

        }
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        update_apply?.setOnClickListener(this)
        hisconslt_layout?.setOnClickListener(this)
        // With a valid index, goods_id comes from that goods line and a single goods row is
        // inflated into layout_goods.
        if (position!! >=0){
            goods_id=orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
            var data= orderListBean?.gcpList?.get(position!!)
            var view = LayoutInflater.from(this).inflate(R.layout.item_goodsrefuned, null, false)
            val goods_pic = view.findViewById<ImageView>(R.id.goods_pic)
            val goods_name = view.findViewById<TextView>(R.id.goods_name)
            val goodstype = view.findViewById<TextView>(R.id.goods_type)
            val goodsprice = view.findViewById<TextView>(R.id.goodsprice)
            val goodscount = view.findViewById<TextView>(R.id.goods_count)
            goodscount.visibility= View.VISIBLE
            goodsprice.visibility = View.VISIBLE
            // 添加数据
            Glide.with(this).
                    load(data?.goodsMainPhotos).skipMemoryCache(false).into(goods_pic)
            goods_name.text = data?.goodsName
            goodstype.text = "规格${data?.specInfo}"
            // The row shows gcPrice for one unit and the count as "×n".
            goodsprice.text = resources.getString(R.string.dollar)+"${data?.gcPrice}"
            goodscount.text = "×${data?.count}"
            layout_goods?.addView(view)

            //商品数量
            goods_count?.text="共1件商品 合计:"
            //商品总价
            goods_price?.text=resources.getString(R.string.dollar)+"${orderListBean?.gcpList?.get(position!!)?.storePrice?.toDouble()?.times(orderListBean?.gcpList?.get(position!!)?.count!!)}"
        }
        //根据订单状态和售后状态确定申请类型
        when{
            // Branches are tried top to bottom and only the first match applies; for status "-1"
            // with goods_status "12", the first three fail and the fourth gives "12".
            orderListBean?.status =="20"->{
                return_type ="11"
                apply_retype="11"
            }
            (orderListBean?.status =="-1"&&goods_status!="12")||goods_status=="48"->{
                return_type ="11"
                apply_retype="11"
            }
            orderListBean?.status =="30" ->{
                return_type="12"
                apply_retype="12"
            }
            (orderListBean?.status =="-1"&&goods_status=="12")||goods_status=="18"->{
                return_type="12"
                apply_retype="12"
            }
            orderListBean?.status =="30" ->{
                return_type="11"
                apply_retype="11"
            }
            (orderListBean?.status =="-1"&&goods_status=="21")||goods_status=="23"->{
                return_type ="11"
                apply_retype="11"
            }
            (orderListBean?.status =="20")->{
                return_type="11"
                apply_retype="10"
            }
            (orderListBean?.status =="-1"&&goods_status=="10")->{
                return_type="11"
                apply_retype="10"
            }
        }

        // An incoming type of 0 overrides the choice above and treats the request as a refund.
        if (type!=null&&type==0){
            return_type="11"
            apply_retype="11"
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2 from the edit screen means the request was resubmitted, so this detail
        // screen closes too.
        if (requestCode==1&&resultCode==2){
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep updating views after the screen is gone; it
        // stays null when no countdown was started.
        countDownTimer?.cancel()
    }


}
