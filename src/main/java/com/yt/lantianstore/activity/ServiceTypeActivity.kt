/*
 * Shows a single item from an order and lets the user pick refund only, return and refund, or
 * exchange, then hands the order data on to the matching application screen. initView reads
 * goods_status, position and both serialized order beans from the launching intent. It then wires
 * the three option rows to onClick and inflates a row for the item at position. onClick copies the
 * same fields into a new intent with a type code of 0, 1 or 2, starts the next screen and finishes
 * this one. The screen also closes when an event bus action of type return_goods or
 * cancel_returngoods arrives.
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

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.OrderDetailBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.eventbus.EventAction

class ServiceTypeActivity : BaseActivity(), View.OnClickListener {

    /**
     * The intent built here is shared by the refund-only and return-and-refund branches. Each
     * branch finishes this screen right after starting the next one, so going back from that
     * screen skips this choice. A click from any other view id starts nothing.
     */
    override fun onClick(v: View?) {
        //选择服务类型
        val intent = Intent(this@ServiceTypeActivity, ApplyRefunedActivity::class.java)
        intent.putExtra("goods_status", goods_status)
        intent.putExtra("position", position)
        val bundle = Bundle()
        bundle.putSerializable("orderListBean", orderListBean)
        bundle.putSerializable("orderDetailBean", orderDetailBean)
        intent.putExtras(bundle)
        when (v?.id) {
            R.id.refunedmoney -> {     //仅退款
                // Type 0 marks refund only and type 1 marks return and refund; both go to
                // ApplyRefunedActivity.
                intent.putExtra("type", 0)
                startActivity(intent)
                finish()

            }
            R.id.changegoodsmoney -> {   //退货退款
                intent.putExtra("type", 1)
                startActivity(intent)
                finish()


            }
            R.id.changegoods -> {   //换货
                // The exchange branch builds its own intent for ApplyChangeActivity with the same
                // extras plus type 2, shadowing the shared intent above.
                val intent = Intent(this@ServiceTypeActivity, ApplyChangeActivity::class.java)
                intent.putExtra("goods_status", goods_status)
                val bundle = Bundle()
                intent.putExtra("position", position)
                bundle.putSerializable("orderDetailBean", orderDetailBean)
                bundle.putSerializable("orderListBean", orderListBean)
                intent.putExtras(bundle)
                intent.putExtra("type", 2)
                startActivity(intent)
                finish()

            }
        }
    }

    private var layout_goods: LinearLayout? = null
    private var goods_count: TextView? = null
    private var goods_price: TextView? = null

    //仅退款
    private var refunedmoney: RelativeLayout? = null
    //退货退款
    private var changegoodsmoney: RelativeLayout? = null
    //换货
    private var changegoods: RelativeLayout? = null


    /**
     * Only read from the launching intent and passed through unchanged to the next screen.
     */
    private var goods_status: String? = null


    //订单商品列表的数据
    private var orderListBean: OrderListBean? = null
    /**
     * Index into orderListBean.gcpList of the item being serviced; it is read in initView and
     * forwarded in onClick.
     */
    private var position: Int? = 0


    private var orderDetailBean: OrderDetailBean? = null

    private var goods_ship: TextView? = null

    /**
     * Filled from the selected item's goodsId through toString, so a null id becomes the text
     * "null".
     */
    private var goods_id:String?=null


    /**
     * Only layoutId and initView run here; initData is not called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_servicetype
    }

    override fun initView() {
        ImmersionBar.with(this@ServiceTypeActivity)
            .titleBar(R.id.toolbar)
            .keyboardEnable(true)
            .init()
        findViewById<TextView>(R.id.text_left).apply {
            this.setBackgroundResource(R.drawable.icon_back)
            this.visibility = View.VISIBLE
            this.setOnClickListener {
                finish()
            }
        }
        findViewById<TextView>(R.id.toolbar_title).apply {
            text = "选择服务类型"
            this.visibility = View.VISIBLE
        }
        goods_status = intent.getStringExtra("goods_status")
        // A missing extra defaults to 0, which is the first item in gcpList.
        position = intent.getIntExtra("position",0)
        // Both casts need the beans to be present in the intent.
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean

        //商品列表
        layout_goods = findViewById(R.id.layout_goods)
        //商品件数
        goods_count = findViewById(R.id.goods_count)

        //商品总价
        goods_price = findViewById(R.id.goods_price)

        //仅退款
        refunedmoney = findViewById(R.id.refunedmoney)
        //退货退款
        changegoodsmoney = findViewById(R.id.changegoodsmoney)
        //换货
        changegoods = findViewById(R.id.changegoods)
        //运费
        goods_ship = findViewById(R.id.goods_ship)
        refunedmoney?.setOnClickListener(this)
        changegoodsmoney?.setOnClickListener(this)
        changegoods?.setOnClickListener(this)


        //添加选择对应的订单商品

        position!!.takeIf { it >= 0 }?.let {
                //配置商品id
                goods_id = orderListBean?.gcpList?.get(it)?.goodsId.toString()
                //选中的订单商品
                val goodsListBean = orderListBean?.gcpList?.get(it)
                // Inflated without a parent and then added to layout_goods below.
                val textView =
                    LayoutInflater.from(this).inflate(R.layout.item_goodsrefuned, null, false)
                val goods_pic = textView.findViewById<ImageView>(R.id.goods_pic)
                val goods_name = textView.findViewById<TextView>(R.id.goods_name)
                val goods_type = textView.findViewById<TextView>(R.id.goods_type)
                val goodsprice = textView.findViewById<TextView>(R.id.goodsprice)
                val goods_count = textView.findViewById<TextView>(R.id.goods_count)
                goods_count.visibility = View.VISIBLE
                goodsprice.visibility = View.VISIBLE
                Glide.with(this)
                    .load(goodsListBean?.goodsMainPhotos)
                    .skipMemoryCache(false)
                    .into(goods_pic)

                goods_name.text=goodsListBean?.goodsName
                goods_type.text="规格:${goodsListBean?.specInfo}"
                goodsprice.text="${resources.getString(R.string.dollar)}${goodsListBean?.gcPrice}"
                goods_count.text="×${goodsListBean?.count}"



                layout_goods?.addView(textView)
                //默认商品只有一件
                this@ServiceTypeActivity.goods_count?.text = "共1件商品 合计:"
                //默认支付的总价
                goods_price?.run {
                    // The total is storePrice times count. For example, storePrice "12.5" with
                    // count 2 gives 25.0, while the row above shows gcPrice.
                    this.text = "${this@ServiceTypeActivity.resources.getString(R.string.dollar)}${(orderListBean?.gcpList?.get(it)?.storePrice?.toDouble())?.times(orderListBean?.gcpList?.get(it)?.count!!)}"
                }


            }



    }

    /**
     * Closes this screen when an event of type return_goods or cancel_returngoods is posted.
     */
    override fun onEventBusListener(action: EventAction) {
        super.onEventBusListener(action)
        when (action.type) {
            "return_goods", "cancel_returngoods" -> {
                finish()
            }
        }
    }

    override fun initData() {
        TODO("not implemented")
    }

}
