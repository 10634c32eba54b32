/*
 * Shows the refund-success detail screen for one goods line of an order and fills it from a
 * refund-info request. initView reads the order, the line index, the goods status and the payment
 * text from the launching intent, binds the views, adds a row for the chosen goods line and
 * attaches the presenter. onCreate then calls initData, which picks a presenter request from the
 * order status and the goods status. The presenter answers through the ReturnGoodsContract.View
 * callbacks: return_info fills the refund fields and showError shows a toast. initView must run
 * before initData, since initData reads orderListBean, goods_id and goods_status, which initView
 * sets.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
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
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.Refund_InfoBean
import com.yt.lantianstore.bean.Return_InfoBean
import com.yt.lantianstore.bean.Return_InfoDateBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.mvp.contract.ReturnGoodsContract
import com.yt.lantianstore.mvp.presenter.ReturnGoodsPresenter
import com.yt.lantianstore.util.SettingHelper

/**
 * Implements the return-goods view contract so the presenter's results are delivered to this
 * screen.
 */
class ReturnSuccessActivity : BaseActivity(),ReturnGoodsContract.View {
    override fun watch_talkhis(entityBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    override fun return_info_new(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun returngoods(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    override fun revoke_save(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun return_update(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun return_info(type:Int,entityBean: EntityBean<Return_InfoDateBean>) {
        // Uses refundInfo when it is non-null and otherwise returnInfo, and reads only the first
        // entry of that list.
        val info=entityBean.data.refundInfo?:entityBean.data.returnInfo
        var bean:Refund_InfoBean?=null
        // The first entry may be either bean type, and a Return_InfoBean is converted so the code
        // below reads one type; if it is neither type, bean stays null and the refund text fields
        // are set to null.
        if (info[0] is Refund_InfoBean){
            bean=info[0] as Refund_InfoBean
        }else if (info[0] is Return_InfoBean){
            val returnbean=info[0] as Return_InfoBean
            // The arguments are passed by position, so their order must match the Refund_InfoBean
            // constructor's parameters.
            bean= Refund_InfoBean(returnbean.returnWay,returnbean.returnTime,returnbean.returnType,returnbean.returnInfo,returnbean.endTime,returnbean.goodsPrice,
                returnbean.returnId,returnbean.returnCount,returnbean.currentTime)
        }
        return_time?.text=bean?.endTime
        // The total is storePrice parsed as a double times count for the selected line, after the
        // dollar string resource; for example storePrice "12.5" and count 2 give 25.0.
        return_allmoney?.text=resources.getString(R.string.dollar)+orderListBean?.gcpList?.get(position!!)?.storePrice?.toDouble()?.times(orderListBean?.gcpList?.get(position!!)?.count!!)
        return_cause?.text=bean?.refundInfo
        returnmoney?.text=bean?.goodsPrice
        returntime?.text=bean?.refundTime
        returnnum?.text=bean?.refundId
        // Shows the same total as return_allmoney; note that return_allmoney is bound to
        // R.id.return_money and return_money to R.id.returnmoney.
        return_money?.text=resources.getString(R.string.dollar)+orderListBean?.gcpList?.get(position!!)?.storePrice?.toDouble()?.times(orderListBean?.gcpList?.get(position!!)?.count!!)
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }
    /**
     * Order passed in by the caller as a Serializable extra, and the source of the goods line
     * shown.
     */
    private var orderListBean:OrderListBean?=null
    /**
     * Goods id of the selected line, set in initView and sent with every presenter request and
     * with the history screen.
     */
    private var goods_id:String?=null
    private var rel_history:RelativeLayout?=null
    private var lay_goods:LinearLayout?=null
    private var goods_count:TextView?=null
    private var goods_price:TextView?=null
    private var return_cause:TextView?=null
    private var return_time:TextView?=null
    private var return_allmoney:TextView?=null
    private var return_money:TextView?=null
    private var shiptext:TextView?=null
    private var returnmoney:TextView?=null
    private var returntime:TextView?=null
    private var returnnum:TextView?=null
    private var linkperson:LinearLayout?=null
    private var return_payment:TextView?=null //退款方式
    private var payment:String?=null
    /**
     * Index into orderListBean.gcpList, taken from the intent and 0 when the extra is absent.
     */
    private var position:Int?=null
    private var goods_status:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }


    override fun layoutId(): Int {
        return R.layout.activity_returnsuccess
    }


    /**
     * Status "20" always requests return_info with "11". Statuses "30" and "47" share one inner
     * choice: goods status "47" or "22" requests return_info with "11", "60" requests
     * goods_returninfo with the stored user_id and "12", and any other goods status sends nothing.
     * Any other order status also sends no request.
     */
    override fun initData() {
        when {
            orderListBean?.status.equals("20") -> returnGoodsPresenter.return_info(orderListBean?.id!!, goods_id!!, "11")
            orderListBean?.status.equals("30") ->{
                when (goods_status!!) {
                    "47" -> returnGoodsPresenter.return_info(orderListBean?.id!!,goods_id!!,"11")
                    "22"->returnGoodsPresenter.return_info(orderListBean?.id!!,goods_id!!,"11")
                    "60" ->returnGoodsPresenter.goods_returninfo(0, SettingHelper.getSharedPreferences(this,"user_id","")!!,orderListBean?.id!!,goods_id!!,"12")
                    else -> {
                    }
                }
            }
            orderListBean?.status.equals("47")->{
                when (goods_status!!) {
                    "47" -> returnGoodsPresenter.return_info(orderListBean?.id!!,goods_id!!,"11")
                    "22"->returnGoodsPresenter.return_info(orderListBean?.id!!,goods_id!!,"11")
                    "60" ->returnGoodsPresenter.goods_returninfo(0, SettingHelper.getSharedPreferences(this,"user_id","")!!,orderListBean?.id!!,goods_id!!,"12")
                    else -> {
                    }
                }
            }
            else -> {}
        }
    }



    override fun initView() {
        // Pads the toolbar under the status bar and enables the library's keyboard handling.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init()
        val toolbar=findViewById<TextView>(R.id.toolbar_title)
        toolbar.text="退款详情-退款成功"
        toolbar.visibility= View.VISIBLE
        val left=findViewById<TextView>(R.id.text_left)
        left.setBackgroundResource(R.drawable.icon_back)
        left.visibility= View.VISIBLE
        left.setOnClickListener {
            finish()
        }
        // The intent extras are read before any view is filled, because the goods row, the totals
        // and initData all depend on them.
        position=intent.getIntExtra("position",0)
        goods_status=intent.getStringExtra("goods_status")
        orderListBean=intent.getSerializableExtra("orderListBean") as OrderListBean
        payment=intent.getStringExtra("payment")
        return_time=findViewById(R.id.returnmoney_time)
        return_allmoney=findViewById(R.id.return_money)
        return_money=findViewById(R.id.returnmoney)
        rel_history=findViewById(R.id.history_consult)
        lay_goods=findViewById(R.id.layout_goods)
        goods_count=findViewById(R.id.goods_count)
        goods_price=findViewById(R.id.goods_price)
        return_cause=findViewById(R.id.return_cause)
        returnmoney=findViewById(R.id.returnallmoney)
        returntime=findViewById(R.id.return_applytime)
        returnnum=findViewById(R.id.return_applynum)
        linkperson=findViewById(R.id.linkperson)
        shiptext=findViewById(R.id.goods_ship)
        return_payment=findViewById(R.id.return_payment)
        return_payment?.text=payment
        // Since position defaults to 0, this block runs unless the caller passed a negative index.
        if (position!!>=0){
            goods_id=orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
            val bean=orderListBean?.gcpList?.let { it[position!!] }
            // Inflated with a null parent and then added to layout_goods below.
            val view=LayoutInflater.from(this).inflate(R.layout.item_goodsrefuned,null,false)
            val goods_pic=view.findViewById<ImageView>(R.id.goods_pic)
            val goods_name=view.findViewById<TextView>(R.id.goods_name)
            val goods_speci=view.findViewById<TextView>(R.id.goods_type)
            val goodsprice=view.findViewById<TextView>(R.id.goodsprice)
            val goodscount=view.findViewById<TextView>(R.id.goods_count)
            goodscount.visibility= View.VISIBLE
            goodsprice.visibility= View.VISIBLE

            Glide.with(this)
                .load(bean?.goodsMainPhotos)
                .skipMemoryCache(false)
                .into(goods_pic);
            goods_name.text=bean?.goodsName
            goods_speci.text="规格"+ (bean?.specInfo)
            goodsprice.text=resources.getString(R.string.dollar)+bean?.gcPrice
            goodscount.text="×"+bean?.count
            lay_goods?.addView(view)
            // Only one goods line is ever shown on this screen, so the count text is fixed at one
            // item.
            goods_count?.text="共1件商品 合计:"
            // Same storePrice times count total that return_info later writes to the refund amount
            // fields.
            goods_price?.text=resources.getString(R.string.dollar)+ (orderListBean?.gcpList?.get(position!!)?.storePrice?.toDouble()?.times(orderListBean?.gcpList?.get(position!!)?.count!!))
        }
        // Opens the consultation history and passes it the goods status, the goods id and the
        // order, so that screen has the same context.
        rel_history?.setOnClickListener {
            val intent=Intent(this, ConsuHisActivity::class.java)
            intent.putExtra("goods_status",goods_status)
            intent.putExtra("goods_id",goods_id)
            var bundle= Bundle()
            bundle.putSerializable("orderListBean",orderListBean)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Attached at the end of initView, before initData sends any request, so the presenter has
        // a view when results arrive.
        returnGoodsPresenter.attachView(this)
    }

    /**
     * Created on first use, which is the attachView call in initView.
     */
    private val returnGoodsPresenter by lazy { ReturnGoodsPresenter() }
}
