/*
 * Shows the details of a finished goods exchange for one line item of an order. onCreate sets the
 * layout. initView then reads the order and line position from the launching Intent, binds the
 * views and fills the original-goods row. initData next asks ChangeGoodsPresenter for the exchange
 * record by order id and goods_id, and the presenter answers through the ChangeGoodsContract.View
 * callbacks, where exchange_info fills the replacement row and the reason, time and number fields.
 * gcpBean and goods_id carry state between these steps, so initView must run before initData and
 * before any callback.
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
import com.yt.lantianstore.mvp.contract.ChangeGoodsContract
import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter
import com.yt.lantianstore.util.GoodsReturnUtil
import com.yt.lantianstore.util.UiHelper

class ChanGooFinishActivity : BaseActivity(), ChangeGoodsContract.View {

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun logistics_save(entitysBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    /**
     * Only the first record of the returned list is read, so an empty list throws. The replacement
     * row is filled from gcpBean, the order line chosen in initView; only the reason, apply time
     * and exchange id come from the record. The reason must be numeric text: "3" becomes 3 before
     * getreturntext maps it, while null or non-numeric text throws.
     */
    override fun exchange_info(entitysBean: EntitysBean<ExchangeBean>) {
        //换货信息
        val exchangeBean = entitysBean.getData()[0]
        now_goodsprice?.visibility = View.VISIBLE
        now_goods_count?.visibility = View.VISIBLE
        // now_goods_pic!! needs initView to have bound the view first.
        Glide.with(this).load(gcpBean?.goodsMainPhotos).skipMemoryCache(false).into(now_goods_pic!!)
        now_goods_name?.text = gcpBean?.goodsName
        // A null gcpBean makes the safe call yield null, so the text reads "规格null"; specInfo "XL"
        // gives "规格XL".
        now_goods_type?.text = "规格" + gcpBean?.specInfo
        now_goodsprice?.text = resources.getString(R.string.dollar) + gcpBean?.gcPrice
        // A count of 2 shows "×2".
        now_goods_count?.text = "×" + gcpBean?.count
        return_cause?.text = GoodsReturnUtil.getreturntext(1, exchangeBean?.exchangeReason?.toInt()!!)
        return_applytime?.text = exchangeBean?.addTime
        return_num?.text = exchangeBean?.exchangeId
    }

    override fun talkexchangehis(entitysBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    override fun express_company(entitysBean: EntitysBean<Express_CompanyBean>) {
        TODO("not implemented")
    }

    /**
     * Created lazily on first access in initData; the delegate never yields null, so the ?. checks
     * on it always go ahead.
     */
    private val changeGoodsPresenter: ChangeGoodsPresenter? by lazy { ChangeGoodsPresenter() }
    private var his_conslt: RelativeLayout? = null
    private var return_cause: TextView? = null
    private var return_time: TextView? = null
    private var return_applytime: TextView? = null
    private var return_num: TextView? = null
    private var ori_goods_pic: ImageView? = null
    private var ori_goods_name: TextView? = null
    private var ori_goods_type: TextView? = null
    private var ori_goodsprice: TextView? = null
    private var ori_goods_count: TextView? = null
    private var now_goods_pic: ImageView? = null
    private var now_goods_name: TextView? = null
    private var now_goods_type: TextView? = null
    private var now_goodsprice: TextView? = null
    private var now_goods_count: TextView? = null
    /**
     * Index into orderListBean's gcp list, taken from the "position" extra.
     */
    private var position: Int = 0
    private var orderDetailBean: OrderDetailBean? = null
    private var goods_status: String? = null
    private var orderListBean: OrderListBean? = null
    /**
     * Set in initView and read again by exchange_info, so both goods rows show the same line item.
     */
    private var gcpBean: GcpBean? = null
    private var goods_id: String? = null
    private var link_person: LinearLayout? = null

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.head_layout).keyboardEnable(true).init() //解决软件盘弹出的时候沉浸式状态栏消失的问题
        var tv_title: TextView = findViewById(R.id.toolbar_title) //标题文字
        tv_title.text = "换货详情"
        tv_title.visibility = View.VISIBLE

        var iv_back = findViewById<TextView>(R.id.text_left)
        iv_back.setBackgroundResource(R.drawable.icon_back)
        iv_back.visibility = View.VISIBLE
        iv_back.setOnClickListener { finish() }

        // A missing extra gives -1, which skips the line-item block below and leaves goods_id
        // null.
        position = intent.getIntExtra("position", -1)
        // The non-null casts throw if the Intent lacks either serializable extra, so callers must
        // send both.
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
        goods_status = intent.getStringExtra("goods_status")
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean

        return_time = findViewById(R.id.return_time)
        his_conslt = findViewById(R.id.history_consult)
        ori_goods_pic = findViewById(R.id.goods_pic)
        ori_goods_name = findViewById(R.id.goods_name)
        ori_goods_type = findViewById(R.id.goods_type)
        ori_goodsprice = findViewById(R.id.goodsprice)
        ori_goods_count = findViewById(R.id.goods_count)

        now_goods_pic = findViewById(R.id.now_goods_pic)
        now_goodsprice = findViewById(R.id.now_goodsprice)
        now_goods_name = findViewById(R.id.now_goods_name)
        now_goods_type = findViewById(R.id.now_goods_type)
        now_goods_count = findViewById(R.id.now_goods_count)

        return_cause = findViewById(R.id.return_cause)
        return_applytime = findViewById(R.id.return_applytime)
        return_num = findViewById(R.id.return_applynum)
        link_person = findViewById(R.id.linkperson)

        if (position >= 0) {
            // The chain ends in Any?.toString(), so a missing list or goodsId stores the text
            // "null" rather than null; goodsId 1024 gives "1024". An index past the end of the
            // list throws.
            goods_id = orderListBean?.getGcpList()?.get(position)?.goodsId.toString()
            gcpBean = orderListBean?.getGcpList()?.get(position)
            ori_goodsprice?.visibility = View.VISIBLE
            ori_goods_count?.visibility = View.VISIBLE
            Glide.with(this).load(gcpBean?.goodsMainPhotos).skipMemoryCache(false).into(ori_goods_pic!!)
            ori_goods_name?.text = gcpBean?.goodsName
            ori_goods_type?.text = "规格" + gcpBean?.specInfo
            ori_goodsprice?.text = resources.getString(R.string.dollar) + gcpBean?.gcPrice
            ori_goods_count?.text = "×" + gcpBean?.count
        }
        // Opens the online customer-service chat page through UiHelper.start.
        link_person?.setOnClickListener {
            UiHelper.start(
                this, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=www.shop.example&urlTitle=ExampleStore", 0)//在线客服
        }
        // Hands goods_status, goods_id and the whole orderListBean, put into a Bundle as
        // Serializable, to ConsuHisActivity.
        his_conslt?.setOnClickListener {
            var intent = Intent(this, ConsuHisActivity::class.java)
            intent.putExtra("goods_status", goods_status)
            intent.putExtra("goods_id", goods_id)
            var bundle = Bundle()
            bundle.putSerializable("orderListBean", orderListBean)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    override fun initData() {
        // Both !! need initView to have set a non-null order id and goods_id, so a launch without
        // a valid position throws here.
        changeGoodsPresenter?.let { changeGoodsPresenter?.exchange_info(orderListBean?.getId()!!, goods_id!!) }
    }

    /**
     * setContentView must come before initView's findViewById calls, and initView must set
     * goods_id before initData reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun layoutId(): Int {
        return R.layout.activity_changefinish
    }

}
