/*
 * Shows the detail screen for an exchange request that the seller refused, for one goods line of
 * an order. On create, the views are bound and the intent extras are read, the original goods line
 * is filled from the order's gcpList entry at the given position, and then the presenter is asked
 * for that order's exchange record for that goods id. The presenter answers through
 * ChangeGoodsContract.View callbacks: exchange_info fills the refusal reason, the requested goods,
 * the apply time and the request number, and logistics_save handles the outcome of a cancel.
 * Cancelling goes through ApplyDialog, whose confirm returns to click. Re-applying opens
 * ApplyChangeActivity, and this screen closes when that screen returns result code 2.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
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
import com.yt.lantianstore.view.ApplyDialog

class ChangeGoodsFailActivity : BaseActivity(), ChangeGoodsContract.View, DialogListener {

    /**
     * Created on first use; initView attaches this view to it before initData sends the first
     * request, so callbacks have a target.
     */
    private val changeGoodsPresenter by lazy { ChangeGoodsPresenter() }
    private var change_cause: TextView? = null
    private var his_conslt: RelativeLayout? = null
    private var ori_goodsname: TextView? = null
    private var ori_goodstype: TextView? = null
    private var ori_goodspic: ImageView? = null
    private var ori_goodsprice:TextView?=null
    private var ori_goodscount:TextView?=null
    private var gcpBean: GcpBean? = null
    private var orderDetailBean:OrderDetailBean?=null
    private var link_person: LinearLayout? = null
    private var goods_id:String?=null
    private var new_goodsname: TextView? = null
    private var new_goodsprice:TextView?=null
    private var new_goodscount:TextView?=null
    private var new_goodstype: TextView? = null
    private var new_goodspic:ImageView?=null
    private var return_cause: TextView? = null
    private var return_applytime: TextView? = null
    private var return_num: TextView? = null
    private var cancel_apply: TextView? = null
    /**
     * The initial 0 is always replaced in initView by the "position" extra, which falls back to -1
     * when absent.
     */
    private var position:Int?=0
    private var goods_status: String? = null
    private var update_apply:TextView?=null
    private var orderListBean :OrderListBean?=null

    override fun layoutId(): Int {
        return R.layout.activity_changegoodsfail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initData, because initData reads orderListBean and goods_id,
        // and only initView sets them.
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun initData() {
        // Precondition: the "position" extra must be 0 or more, so that goods_id was set.
        // Otherwise the non-null assertion throws.
        changeGoodsPresenter?.exchange_info(orderListBean?.id!!, goods_id!!)
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.maincontent).keyboardEnable(true).init()
        val title: TextView = findViewById(R.id.toolbar_title)
        title.text = "换货申请详情-申请失败"
        title.visibility = View.VISIBLE
        val back: TextView = findViewById(R.id.text_left)
        back.setBackgroundResource(R.drawable.icon_back)
        back.visibility = View.VISIBLE
        back.setOnClickListener {
            finish()
        }
        change_cause = findViewById(R.id.change_cause)
        cancel_apply = findViewById(R.id.cancelapply)
        update_apply = findViewById(R.id.updateapply)
        his_conslt = findViewById(R.id.history_consult)
        ori_goodspic = findViewById(R.id.goods_pic)
        ori_goodsname = findViewById(R.id.goods_name)
        ori_goodstype = findViewById(R.id.goods_type)
        ori_goodscount = findViewById(R.id.goods_count)
        new_goodspic = findViewById(R.id.now_goods_pic)
        ori_goodsprice = findViewById(R.id.goodsprice)
        new_goodsname = findViewById(R.id.now_goods_name)
        new_goodstype = findViewById(R.id.now_goods_type)
        new_goodscount = findViewById(R.id.now_goods_count)
        new_goodsprice = findViewById(R.id.now_goodsprice)
        return_cause = findViewById(R.id.return_cause)
        return_applytime = findViewById(R.id.return_applytime)
        return_num = findViewById(R.id.return_applynum)
        link_person = findViewById(R.id.linkperson)
        changeGoodsPresenter.attachView(this)
        // Both extras must be present and of these types, since a cast to a non-null type throws
        // on null.
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
        position = intent.getIntExtra("position",-1)
        goods_status = intent.getStringExtra("goods_status")
        // goods_id is read when the row is clicked, so the history screen gets the value set from
        // the order's gcpList below.
        his_conslt?.setOnClickListener {
            var intent1 = Intent(this@ChangeGoodsFailActivity, ConsuHisActivity::class.java)
            intent1.putExtra("goods_status",goods_status)
            intent1.putExtra("goods_id",goods_id)
            var bundle = Bundle()
            bundle.putSerializable("orderListBean",orderListBean)
            intent1.putExtras(bundle)
            startActivity(intent1)
        }
        // A negative position skips this block, leaving the original goods section empty and
        // goods_id null.
        if (position!! >= 0) {
            // For example, position 1 picks the second gcpList entry, and its goodsId becomes
            // goods_id as a string.
            goods_id = orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
            gcpBean = orderListBean?.gcpList?.get(position!!)
            ori_goodsprice?.visibility=View.VISIBLE
            ori_goodscount?.visibility=View.VISIBLE
            Glide.with(this).load(gcpBean?.goodsMainPhotos).skipMemoryCache(false).into(ori_goodspic!!)
            ori_goodsname?.text = gcpBean?.goodsName
            ori_goodstype?.text = "规格"+gcpBean?.specInfo
            ori_goodsprice?.text = resources.getString(R.string.dollar) + gcpBean?.gcPrice
            // Counts show with a multiplication sign, so a count of 2 reads "×2"; the price is
            // prefixed by the dollar string resource.
            ori_goodscount?.text = "×" + gcpBean?.count
        }
        cancel_apply?.setOnClickListener {
            // This activity is passed as the dialog's listener, so the dialog's button choice
            // comes back through click.
            ApplyDialog(this,this).show()
        }
        update_apply?.setOnClickListener {
            var intent = Intent(this@ChangeGoodsFailActivity,ApplyChangeActivity::class.java)
            intent.putExtra("goods_status",goods_status)
            val bundle = Bundle()
            intent.putExtra("position",position!!)
            intent.putExtra("update_return",1)
            bundle.putSerializable("orderDetailBean",orderDetailBean)
            bundle.putSerializable("orderListBean",orderListBean)
            intent.putExtras(bundle)
            intent.putExtra("type",2)
            intent.putExtra("reasoncause",return_cause?.text.toString())
            // Sends update_return 1, type 2 and the reason text currently shown in return_cause.
            // Request code 1 is the one onActivityResult checks.
            startActivityForResult(intent,1)
        }

    }

    /**
     * Activity回调 接收返回结果
     */
    override fun onActivityResult(requestCode:Int,resultCode:Int,data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 2 for request 1 closes this screen; any other result keeps it open.
        if(requestCode==1&&resultCode==2){
            finish()
        }
    }

    override fun exchange_info(entitysBean: EntitysBean<ExchangeBean>) {
        // Only the first record in data is used, and an empty list throws here.
        val exchangeBean = entitysBean.data[0]
        change_cause?.text = "卖家拒绝了您的请求"+exchangeBean?.sellerReasons
        new_goodsprice?.visibility=View.VISIBLE
        new_goodscount?.visibility=View.VISIBLE
        // The requested goods section is filled from the same gcpBean as the original section, not
        // from exchangeBean.
        Glide.with(this).load(gcpBean?.goodsMainPhotos).skipMemoryCache(false).into(new_goodspic!!)
        new_goodsname?.text = gcpBean?.goodsName
        new_goodstype?.text = "规格"+gcpBean?.specInfo
        new_goodsprice?.text=resources.getString(R.string.dollar) + gcpBean?.gcPrice
        new_goodscount?.text = "×"+gcpBean?.count
        // exchangeReason is parsed to an Int and mapped to display text by GoodsReturnUtil with
        // category 2. This text is later sent as reasoncause when re-applying.
        return_cause?.text = GoodsReturnUtil.getreturntext(2,exchangeBean?.exchangeReason?.toInt()!!)
        return_applytime?.text = exchangeBean?.addTime
        return_num?.text = exchangeBean?.exchangeId
        // For any exchangeType other than 11, the two buttons keep the visibility set by the
        // layout.
        if(exchangeBean?.exchangeType==11){//状态为买家取消申请,隐藏取消申请,显示重新申请
            cancel_apply?.visibility = View.GONE
            update_apply?.visibility = View.VISIBLE
        }

    }

    /**
     * errorCode is not used; only the message is shown, as a short toast.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    override fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    override fun talkexchangehis(entitysBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    override fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    override fun express_company(entitysBean: EntitysBean<Express_CompanyBean>) {
        TODO("not implemented")
    }

    /**
     * On success, two refresh events are posted so that listeners on "order_change" and
     * "cancel_returngoods" can reload, and then the screen closes. On failure, the server message
     * is shown and the screen stays open.
     */
    override fun logistics_save(entitysBean: EntityBean<Any>) {
        if(entitysBean.isStatus){
            EventBusManager.post("order_change", "refresh")
            EventBusManager.post("cancel_returngoods","refresh")
            finish()
        }else{
            Toast.makeText(this,entitysBean.message,Toast.LENGTH_SHORT).show()
        }

    }

    override fun click(type: Int, obj: Any?) {//取消换货申请点击确定
        // Any other type from the dialog does nothing.
        if (type == 0) {
            // The user id comes from shared preferences under "user_id", with an empty default.
            // The order id and goods_id must be non-null, or the assertions throw.
            changeGoodsPresenter.cancel_exchange(SettingHelper.getSharedPreferences(this,"user_id",""),
                    orderListBean?.id!!,goods_id!!)
        }

    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

}
