/*
 * Drives an order-confirmation screen. It loads the user's addresses and picks the default one,
 * requests an order preview and renders the first store's goods and prices. It lets the buyer
 * apply coupons and choose invoice options, then submits the order and opens the payment screen
 * when the submission succeeds. The address callbacks and the picker result feed confirmorder,
 * whose reply lands in getconfirmorder and fills confirmBean. Coupon callbacks, the submit click
 * and both discount helpers read that bean, together with couponAmounts, map, totalprice and
 * invoiceType. initView must run before initData, and a preview must have arrived before coupons
 * are picked, because payableBase dereferences confirmBean with !!.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.Cart_addressBean
import com.yt.lantianstore.bean.CommitSucessBean
import com.yt.lantianstore.bean.ConfirmBean
import com.yt.lantianstore.bean.CouponInfoBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.OrderSuccessBean
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.CartClickListener
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.Cart_AddressContract
import com.yt.lantianstore.mvp.contract.ConfirmOrderContract
import com.yt.lantianstore.mvp.presenter.Cart_AddressPresenter
import com.yt.lantianstore.mvp.presenter.ConfirmOrderPresenter
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.Utils
import com.yt.lantianstore.view.DiscountDialog

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale

/**
 * Acts as the view for both presenters and as its own click listener. DiscountDialog instances
 * report coupon choices back through clicklisnter.
 */
class ConfirmOrderActivity : BaseActivity(), Cart_AddressContract.View, ConfirmOrderContract.View, View.OnClickListener, DialogListener,
    CartClickListener<Any> {

    private var text_username: TextView? = null
    private var text_mobile: TextView? = null
    private var text_address: TextView? = null
    private var text_zipcode: TextView? = null
    private var text_storename: TextView? = null
    private var layout_goods: LinearLayout? = null
    private var edit_losespeak: EditText? = null
    private var img_changbtn: ImageView? = null
    /**
     * Shows the first store's goods subtotal as sent in the preview.
     */
    private var text_allmoney: TextView? = null
    private var text_faremoney: TextView? = null
    private var text_rebate: TextView? = null
    /**
     * Shows the payable total with its prefix, rewritten after every coupon change.
     */
    private var text_allmoney_: TextView? = null
    private var text_money: TextView? = null
    /**
     * Shows the total discount amount as a negative figure.
     */
    private var text_activityallmoney: TextView? = null
    /**
     * Opens the platform-coupon dialog.
     */
    private var pingtaichoosetext: TextView? = null
    private var layout_money: RelativeLayout? = null
    private var layout_allmoney: RelativeLayout? = null
    private var layout_choose: RelativeLayout? = null
    private var pingtaichooselayout: RelativeLayout? = null
    /**
     * Opens the store-coupon dialog.
     */
    private var text_choose: TextView? = null
    private var pingtaichoosename: TextView? = null
    /**
     * Tapping this view submits the order.
     */
    private var text_balance: TextView? = null
    /**
     * Opens a dialog that is given only the store id.
     */
    private var order_type: TextView? = null
    private var layout_rate: RelativeLayout? = null
    private var layout_address: RelativeLayout? = null
    private var layout_company: LinearLayout? = null
    private var layout_invoice: LinearLayout? = null
    private var layout_number: LinearLayout? = null
    private var text_company: TextView? = null
    private var text_person: TextView? = null
    private var edit_invoice: EditText? = null
    private var edit_number: EditText? = null
    /**
     * Lazy, so each presenter is created on first use, which is attachView in initView.
     */
    private val cart_AddressPresenter: Cart_AddressPresenter by lazy{Cart_AddressPresenter()}
    private val confirmOrderPresenter: ConfirmOrderPresenter by lazy { ConfirmOrderPresenter() }
    /**
     * Read from shared preferences in initView. initData applies !! to it, so a null throws, while
     * an empty string is still sent.
     */
    private var user_id: String? = null
    private var token_new: String? = null
    /**
     * Set from the default address in address_cart or from the picker result, and used with !! on
     * every request that needs it.
     */
    private var addressid: String? = null
    /**
     * The intent extras below may be null when absent. On the "shop" path, goods_id, cart_id and
     * store_id lose their last character exactly once, in address_cart or showaddress.
     */
    private var goods_id: String? = null
    private var count: String? = null
    /**
     * If it is still null at submit time, it falls back to the first cart line of the first store.
     */
    private var cart_id: String? = null
    /**
     * "shop" and "order" select which preview request is made. Null or any other value makes no
     * request at all.
     */
    private var order: String? = null
    /**
     * Anything other than an empty string, null included, is submitted as "lyk". The value "lyk"
     * also switches the screen to the card-discount layout.
     */
    private var category: String? = null
    private var store_id: String? = null
    /**
     * Toggles between 0 and 1 in step with the invoice switch.
     */
    private var clicked_check=0
    /**
     * Set to 2 while the switch is off, 1 for company and 0 for person. Only 1 triggers the header
     * and tax-number checks on submit.
     */
    var invoiceType = 2
    private var confirmBean: ConfirmBean? = null
    /**
     * The payable amount. Coupon callbacks round it to two decimals, and getconfirmorder resets it
     * to payableBase.
     */
    var totalprice = 0.00
    private var choose_name: TextView? = null
    /**
     * The last coupon info returned by a dialog. Opening a coupon dialog replaces its hashmap with
     * a fresh map that is handed to that dialog.
     */
    private var conponInfoBean: CouponInfoBean? = null
    /**
     * Amount of the coupon held from each list: key 0 the store coupons, key 1 the platform coupons.
     */
    private val couponAmounts = HashMap<Int, Double>()
    /**
     * Coupon map sent with the order. Each picked coupon's map is added to it.
     */
    var map = HashMap<String, String>()
    /**
     * initView comes first because initData reads user_id, which initView loads, and the
     * presenters must be attached before any callback arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }


    /**
     * The address list comes back asynchronously in address_cart.
     */
    override fun initData() {
        cart_AddressPresenter.address_cart(user_id!!)
    }

    /**
     * Handles the submission result. When the status is false, nothing happens here. On success it
     * posts two refresh events so other screens reload their carts. It then copies the line type,
     * total and order id into a CommitSucessBean, opens the pay screen with the total as text, and
     * closes this screen.
     */
    override fun goodscart(entityBean: EntityBean<OrderSuccessBean>) {
        Log.d("entity",entityBean.toString())
        if(entityBean.isStatus){
            EventBusManager.post("change_shopping","refresh")
            EventBusManager.post("shopping","refresh")
            val bean = entityBean.data
            val beanbull=CommitSucessBean()
                beanbull.lineType = bean.lineType
                beanbull.totalPrice = bean.totalPrice
                beanbull.orderId = bean.orderId
            PayOrderActivity.start(this,beanbull,beanbull.totalPrice.toString(), "", 1, true)
            finish()
        }

    }
    /**
     * Binds every view, registers click handlers, loads the stored user id and token, attaches
     * both presenters and reads the intent extras that later requests use.
     */
    override fun initView() {
       // keyboardEnable lets the immersion bar adjust the layout when the soft keyboard opens, so
       // the note and invoice fields stay reachable.
       ImmersionBar.with(this).titleBar(R.id.view_immersion).keyboardEnable(true).init()
        findViewById<TextView>(R.id.toolbar_title).apply {
            text = "确定订单"
            visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.text_left).apply {
            setBackgroundResource(R.drawable.icon_back)
            visibility = View.VISIBLE
            setOnClickListener {
                finish()
            }
        }
        text_username = findViewById(R.id.address_username)
        text_mobile = findViewById(R.id.address_mobile)
        text_address = findViewById(R.id.address_)
        text_zipcode = findViewById(R.id.address_zipcode)
        text_storename = findViewById(R.id.order_shopname)
        layout_goods = findViewById(R.id.order_itemgoods)
        edit_losespeak = findViewById(R.id.edit_losespeak)
        img_changbtn = findViewById(R.id.order_changebtn)
        text_allmoney = findViewById(R.id.order_allmoney)
        text_faremoney = findViewById(R.id.order_faremoney)
        text_rebate=findViewById(R.id.order_rebate)
        text_allmoney_=findViewById(R.id.order_backpulses)
        text_balance=findViewById(R.id.order_fragmentbalance)
        order_type=findViewById(R.id.order_type)
        layout_rate=findViewById(R.id.layout_rate)
        text_money=findViewById(R.id.actvity_money)
        text_activityallmoney=findViewById(R.id.actvity_allmoney)
        layout_money=findViewById(R.id.layout_money)
        layout_allmoney=findViewById(R.id.layout_allmoney)
        layout_choose=findViewById(R.id.layout_choose)
        text_choose=findViewById(R.id.text_choose)
        layout_address=findViewById(R.id.address_layout)
        layout_company=findViewById(R.id.layout_company)
        text_company=findViewById(R.id.confirm_factory)
        text_person=findViewById(R.id.confirm_person)
        edit_invoice=findViewById(R.id.confirm_invoicehead)
        layout_invoice=findViewById(R.id.layout_invoice)
        layout_number=findViewById(R.id.layout_number)
        edit_number=findViewById(R.id.confirm_number)
        choose_name=findViewById(R.id.text_choosename)
        pingtaichooselayout=findViewById(R.id.layout_pingtaichoose)
        pingtaichoosename=findViewById(R.id.text_pingtaichoosename)
        pingtaichoosetext=findViewById(R.id.text_pingtaichoose)
        layout_address?.setOnClickListener(this)
        text_balance?.setOnClickListener(this)
        img_changbtn?.setOnClickListener(this)
        text_company?.setOnClickListener(this)
        text_person?.setOnClickListener(this)
        order_type?.setOnClickListener(this)
        text_choose?.setOnClickListener(this)
        pingtaichoosetext?.setOnClickListener(this)
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        token_new = SettingHelper.getSharedPreferences(this, "token_new", "")
        cart_AddressPresenter.attachView(this)
        confirmOrderPresenter.attachView(this)
        goods_id= intent.getStringExtra("goods_id")
        count= intent.getStringExtra("count")
        cart_id = intent.getStringExtra("cart_id")
        store_id = intent.getStringExtra("store_id")
        order = intent.getStringExtra("order")
        category = intent.getStringExtra("category")
        // Seeds the submission map so it always has a cart_id key. A coupon map that carries the
        // same key overwrites it through putAll.
        map["cart_id"]=""
        // The switch starts unchecked, which matches invoiceType 2 and clicked_check 0.
        img_changbtn?.setBackgroundResource(R.drawable.changebtn)
    }

    override fun click(type: Int, obj: Any?) {
        TODO("not implemented")
    }

    /**
     * tag 0 comes from the store-coupon dialog and tag 1 from the platform one, and anything but a
     * CouponInfoBean is ignored. Each update rebuilds the total from payableBase minus
     * afterdiscount, so the order of picks does not matter. For example, a subtotal of 100,
     * shipping of 10, a store coupon of 5 and a platform coupon of 3 give 102.0.
     */
    override fun clicklisnter(tag: Int, t: Any?,position: Int) {
        if (t is CouponInfoBean) {
            this.conponInfoBean = t
            if (!conponInfoBean!!.hashmap.isEmpty()) {
                if (tag == 0) {
                    // Runs once per key. A key holding null or an empty string counts as a clear,
                    // and any other value counts as applying the coupon, so a map with several
                    // keys repeats the same total update.
                    for (key in conponInfoBean!!.hashmap.keys) {
                        if (conponInfoBean!!.hashmap[key] == null || conponInfoBean!!.hashmap[key].toString() == "") {
                            conponInfoBean!!.hashmap[key] = ""
                            choose_name?.text = ""
                            // Clearing gives the store coupon's amount back.
                            couponAmounts.remove(0)
                            // For example, subtotal 100 plus shipping 10, with only a platform
                            // coupon of 3 left after the clear, gives 107.0.
                            totalprice = payableBase() - afterdiscount()
                            totalprice = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(totalprice).toDouble()
                            text_allmoney_?.text ="合计${resources.getString(R.string.dollar)}$totalprice"
                            if (text_activityallmoney != null) {
                                // Shows how far the running total is below the first store's
                                // subtotal plus shipping. For example, subtotal 100.0, no shipping
                                // and totalprice 90.0 give "-…10.0".
                                text_activityallmoney?.text = "-" + resources.getString(R.string.dollar) + (payableBase() - totalprice)
                            }
                        } else {
                            // Selecting a coupon adds the coupon's own map to the submission map,
                            // so a store coupon and a platform coupon are sent together.
                            map.putAll(conponInfoBean!!.hashmap)
                            choose_name?.text ="已使用${conponInfoBean!!.coupon.coupon_amount}元优惠券"
                            // Overwrites key 0, so only the most recently applied store coupon
                            // counts toward the discount.
                            couponAmounts[0] = conponInfoBean!!.coupon.coupon_amount
                            totalprice = payableBase() - afterdiscount()
                            totalprice = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(totalprice).toDouble()
                            text_allmoney_?.text = "合计${resources.getString(R.string.dollar)}$totalprice"
                            if (text_activityallmoney != null) {
                                text_activityallmoney?.text = "-" + resources.getString(R.string.dollar) + (payableBase() - totalprice)
                            }
                        }
                    }

                } else if (tag == 1) {
                    // The same clear-or-apply logic, but it updates the platform label and key 1
                    // of couponAmounts.
                    for (key in conponInfoBean!!.hashmap.keys) {
                        if (conponInfoBean!!.hashmap[key] == null || conponInfoBean!!.hashmap[key].toString() == "") {
                            conponInfoBean!!.hashmap[key] = ""
                            pingtaichoosename?.text = ""
                            // Clearing a platform coupon gives its amount back.
                            couponAmounts.remove(1)
                            totalprice = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(payableBase() - afterdiscount()).toDouble()
                            text_allmoney_?.text = "合计${resources.getString(R.string.dollar)}$totalprice"
                            if (text_activityallmoney != null) {
                                text_activityallmoney?.text = "-" + resources.getString(R.string.dollar) + (payableBase() - totalprice)
                            }
                        } else {
                            map.putAll(conponInfoBean!!.hashmap)
                            pingtaichoosename?.text = "已使用${conponInfoBean!!.coupon.coupon_amount}元优惠券"
                            // Overwrites key 1, so only the latest platform coupon counts.
                            couponAmounts[1] = conponInfoBean!!.coupon.coupon_amount
                            totalprice = payableBase() - afterdiscount()
                            totalprice = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(totalprice).toDouble()
                            text_allmoney_?.text = "合计${resources.getString(R.string.dollar)}$totalprice"
                            if (text_activityallmoney != null) {
                                text_activityallmoney?.text = "-" + resources.getString(R.string.dollar) + (payableBase() - totalprice)
                            }
                        }
                    }
                }

            } else {
                // An empty selection resets the coupon map and gives that list's coupon amount back.
                conponInfoBean!!.hashmap= HashMap()
                choose_name?.text = ""
                couponAmounts.remove(tag)
                totalprice = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(payableBase() - afterdiscount()).toDouble()
                if (text_allmoney_ !=null){
                    text_allmoney_?.text ="合计${resources.getString(R.string.dollar)}$totalprice"
                }
                if (text_activityallmoney != null) {
                    text_activityallmoney?.text = "-" + resources.getString(R.string.dollar) + (payableBase() - totalprice)
                }
            }
        }
    }

    /**
     * Dispatches on the id of the tapped view. A null view matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the address picker. Only resultCode 2 is acted on in onActivityResult.
            R.id.address_layout -> {
                val intent = Intent(this, GoodsAddressActivity::class.java)
                intent.putExtra("order", "order")
                startActivityForResult(intent, 1)
            }
            R.id.order_fragmentbalance -> {
                val losespeak=edit_losespeak?.text.toString()
                // This local points to the same map object as the field, so every coupon entry
                // added so far is sent.
                val map =map
                if (cart_id==null){
                    cart_id=confirmBean?.dateInfo?.get(0)?.goodsCarts?.get(0)?.id
                }
                // Maps the field to the submitted value. For example, "" gives "ordinary", while
                // "lyk" or null gives "lyk".
                val category=if (category=="") "ordinary" else "lyk"
                // With company invoicing, the header, then a non-empty tax number, then
                // Utils.checknumber must all pass. Any failure shows a toast, and no request is
                // made.
                if (invoiceType==1){
                    val header=edit_invoice?.text.toString()
                    val dutyParagraph=edit_number?.text.toString()
                    if (!TextUtils.isEmpty(header)){
                        if (!TextUtils.isEmpty(dutyParagraph)){
                            if (Utils.checknumber(dutyParagraph)){
                                    Log.i("goodsidcomi", goods_id)
                                    // When shipping is "0", the shipping field is the first
                                    // store's id followed by "_" alone. Otherwise the shipping
                                    // price follows the underscore. For example, id 12 with
                                    // shipping 8 gives "12_8", and id 12 with the note "hi" gives
                                    // "12_hi".
                                    if (confirmBean?.shipPrice=="0"){

                                        // storeId, addressid, goods_id, cart_id and user_id are
                                        // passed with !!, so a missing value throws before the
                                        // request is sent. addressid is passed twice.
                                        confirmOrderPresenter.goodscart(
                                            confirmBean?.dateInfo?.get(0)?.storeId!!,
                                            addressid!!,
                                            goods_id!!,
                                            cart_id!!,
                                            user_id!!,
                                            addressid!!,
                                            confirmBean?.dateInfo?.get(0)?.id+"_",
                                            confirmBean?.dateInfo?.get(0)?.id+"_1",
                                            confirmBean?.dateInfo?.get(0)?.id+"_"+losespeak,
                                            confirmBean?.dateInfo?.get(0)?.id+"_",
                                            "Android",
                                            map,
                                            header,
                                            dutyParagraph,
                                            invoiceType.toString(),
                                            "1",
                                            "",
                                            "false",
                                            "0",
                                            "",
                                            "",
                                            category
                                        )
                                    }else{
                                        confirmOrderPresenter.goodscart(
                                            confirmBean?.dateInfo?.get(0)?.storeId!!,
                                            addressid!!,
                                            goods_id!!,
                                            cart_id!!,
                                            user_id!!,
                                            addressid!!,
                                            confirmBean?.dateInfo?.get(0)?.id+"_",
                                            confirmBean?.dateInfo?.get(0)?.id+"_1",
                                            confirmBean?.dateInfo?.get(0)?.id+"_"+losespeak,
                                            confirmBean?.dateInfo?.get(0)?.id+"_"+confirmBean?.shipPrice,
                                            "Android",
                                            map,
                                            header,
                                            dutyParagraph,
                                            invoiceType.toString(),
                                            "1",
                                            "",
                                            "false",
                                            "0",
                                            "",
                                            "",
                                            category
                                        )
                                    }
                            }else{
                                Toast.makeText(this,"纳税人识别号只能是数字或字母",Toast.LENGTH_SHORT).show()
                            }
                        }else{
                            Toast.makeText(this,"请填写纳税人识别号",Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        Toast.makeText(this,"请填写发票抬头",Toast.LENGTH_SHORT).show()
                    }
                 }else{
                    // This log line also applies !! to storeId and addressid, so a missing address
                    // throws here, before either request below.
                    Log.d("confirmOrderPresenter","$confirmOrderPresenter"+","+confirmBean?.dateInfo?.get(0)?.storeId!! + addressid!! + goods_id + cart_id + user_id + addressid + confirmBean?.dateInfo?.get(0)?.id + "_" + confirmBean?.dateInfo?.get(0)?.id + "_1" + confirmBean?.dateInfo?.get(0)?.id + "_" + losespeak + confirmBean?.dateInfo?.get(0)?.id + "_")
                    // The same two shipping variants as the company branch, but the header and
                    // tax-number arguments are empty strings.
                    if (confirmBean?.shipPrice=="0"){
                        confirmOrderPresenter.goodscart(
                            confirmBean?.dateInfo?.get(0)?.storeId!!,
                            addressid!!,
                            goods_id!!,
                            cart_id!!,
                            user_id!!,
                            addressid!!,
                            confirmBean?.dateInfo?.get(0)?.id+"_",
                            confirmBean?.dateInfo?.get(0)?.id+"_1",
                            confirmBean?.dateInfo?.get(0)?.id+"_"+losespeak,
                            confirmBean?.dateInfo?.get(0)?.id+"_",
                            "Android",
                            map,
                            "",
                            "",
                            invoiceType.toString(),
                            "1",
                            "",
                            "false",
                            "0",
                            "",
                            "",
                            category
                        )
                    }else{
                        confirmOrderPresenter.goodscart(
                            confirmBean?.dateInfo?.get(0)?.storeId!!,
                            addressid!!,
                            goods_id!!,
                            cart_id!!,
                            user_id!!,
                            addressid!!,
                            confirmBean?.dateInfo?.get(0)?.id+"_",
                            confirmBean?.dateInfo?.get(0)?.id+"_1",
                            confirmBean?.dateInfo?.get(0)?.id+"_"+losespeak,
                            confirmBean?.dateInfo?.get(0)?.id+"_"+confirmBean?.shipPrice,
                            "Android",
                            map,
                            "",
                            "",
                            invoiceType.toString(),
                            "1",
                            "",
                            "false",
                            "0",
                            "",
                            "",
                            category
                        )
                    }
                }
            }
            // Switching on sets company invoicing, shows the company, header and tax-number rows,
            // and highlights the company option. Switching off sets type 2 but hides only the
            // company row.
            R.id.order_changebtn -> {
                if (clicked_check==0){
                    clicked_check=1
                    invoiceType=1
                    img_changbtn?.setBackgroundResource(R.drawable.changebtnchecked)
                    layout_company?.visibility = View.VISIBLE
                    layout_invoice?.visibility = View.VISIBLE
                    layout_number?.visibility = View.VISIBLE
                    text_company?.setBackgroundResource(R.drawable.blue_squre)
                    text_company?.setTextColor(resources.getColor(R.color.blue))
                    text_person?.setBackgroundResource(R.drawable.gray_squre)
                    text_person?.setTextColor(resources.getColor(R.color.c90000000))
                }else{
                    img_changbtn?.setBackgroundResource(R.drawable.changebtn)
                    invoiceType=2
                    clicked_check=0
                    layout_company?.visibility = View.GONE
                }
            }
            // Company invoicing shows the header and tax-number fields and swaps the highlight to
            // the company option.
            R.id.confirm_factory->{
                invoiceType=1
                layout_invoice?.visibility = View.VISIBLE
                layout_number?.visibility = View.VISIBLE
                text_company?.setBackgroundResource(R.drawable.blue_squre)
                text_company?.setTextColor(resources.getColor(R.color.blue))
                text_person?.setBackgroundResource(R.drawable.gray_squre)
                text_person?.setTextColor(resources.getColor(R.color.c90000000))
            }
            // Person invoicing hides both fields. Because type 0 is not 1, submit skips the header
            // and tax-number checks.
            R.id.confirm_person ->{
                layout_invoice?.visibility = View.GONE
                layout_number?.visibility = View.GONE
                invoiceType=0
                text_company?.setBackgroundResource(R.drawable.gray_squre)
                text_company?.setTextColor(resources.getColor(R.color.c90000000))
                text_person?.setBackgroundResource(R.drawable.blue_squre)
                text_person?.setTextColor(resources.getColor(R.color.blue))
            }
            // The dialog gets the first store's subtotal minus the current discounts. For example,
            // 100 minus coupons of 8 gives "92.0", and the text is "null" when no preview exists
            // yet. On the first open conponInfoBean is still null, so setmap receives null.
            // setuser is called after show.
            R.id.text_choose->{
                val dialog= DiscountDialog(this,this)
                dialog.setStore_id(confirmBean?.dateInfo?.get(0)?.storeId)
                dialog.setstoreprice((confirmBean?.dateInfo?.get(0)?.totalPrice?.toDouble()?.minus(afterdiscount())).toString())
                dialog.setid(confirmBean?.dateInfo?.get(0)?.id)
                dialog.setCartClickListener(this)
                conponInfoBean?.hashmap= HashMap<String, String>()
                dialog.setmap(conponInfoBean?.hashmap as HashMap<String, String>?)
                dialog.show()
                dialog.setuser()
            }
            // This dialog gets only the store id and no cart listener, so it reports nothing back
            // through clicklisnter.
            R.id.order_type->{
                val dialog= DiscountDialog(this,this)
                dialog.setStore_id(confirmBean?.dateInfo?.get(0)?.storeId)
                dialog.show()
                dialog.setstore()
            }
            // Set up exactly like the store-coupon dialog, except that setpingtai is called after
            // show.
            R.id.text_pingtaichoose->{
                val dialog= DiscountDialog(this,this)
                dialog.setStore_id(confirmBean?.dateInfo?.get(0)?.storeId)
                dialog.setstoreprice((confirmBean?.dateInfo?.get(0)?.totalPrice?.toDouble()?.minus(afterdiscount())).toString())
                dialog.setid(confirmBean?.dateInfo?.get(0)?.id)
                dialog.setCartClickListener(this)
                conponInfoBean?.hashmap= HashMap<String, String>()
                dialog.setmap(conponInfoBean?.hashmap as HashMap<String, String>?)
                dialog.show()
                dialog.setpingtai()
            }
        }
    }

    override fun address_default(entrybean: EntityBean<Any>) {
        TODO("not implemented")
    }

    /**
     * Takes the first address whose defaultAddress is 1 and then requests a preview. With an empty
     * list or no default address, it sends the user to the picker instead.
     */
    override fun address_cart(list: List<Cart_addressBean>) {
        if (list.size > 0) {
            for (i in list.indices){
                if (list[i].defaultAddress==1){
                    addressid=list[i].id.toString()
                    break
                }
            }
            if (addressid!=null){
                if (order!=null){
                    if (order== "shop") {
                        // The "shop" ids are stripped of their trailing separator before they are
                        // sent. For example, "5,6," becomes "5,6".
                        goods_id=delet(goods_id!!)
                        cart_id=delet(cart_id!!)
                        store_id=delet(store_id!!)
                        Log.i("goodsidshop", goods_id)
                        confirmOrderPresenter.confirmorder(
                            goods_id!!,
                            user_id!!,
                            "",
                            addressid!!,
                            cart_id!!,
                            "",
                            store_id!!,
                            count!!,
                            "",
                            "",
                            ""
                        )

                    } else if (order== "order") {

                        // The "order" path sends goods_id followed by a comma as the third
                        // argument and leaves the cart and store ids empty.
                        confirmOrderPresenter.confirmorder(goods_id!!, user_id!!, goods_id + ",", addressid!!, "", "", "", count!!, "", "", "")
                    }
                }
            }else{
                showaddress()
            }
        } else {
            showaddress()
        }
    }

    /**
     * Opens the address picker when there is no default address. The chosen id comes back through
     * onActivityResult, which therefore sends the ids without stripping them again.
     */
    fun showaddress(){
        // On the "shop" path the ids are stripped here too, before an address is chosen.
        if (order== "shop") {
            goods_id=delet(goods_id!!)
            cart_id=delet(cart_id!!)
            store_id=delet(store_id!!)
        }
        val intent = Intent(this@ConfirmOrderActivity, GoodsAddressActivity::class.java)
        intent.putExtra("order", "order")
        startActivityForResult(intent, 1)
    }

    override fun cart_address_save(entrybean: EntityBean<Any>) {
        TODO("not implemented")
    }

    /**
     * Renders a preview. Only the first entry of dateInfo is used, for the store name, goods rows
     * and subtotal. totalprice starts at subtotal plus shipping, before any discount.
     */
    override fun getconfirmorder(confirmBean: ConfirmBean) {
        this.confirmBean=confirmBean
        text_username?.text = confirmBean.addName
        text_mobile?.text = confirmBean.addMobile
        // Removes the zip code from the address text. For example, "Road 1 100000" with zip
        // "100000" becomes "Road 1 ".
        val address= confirmBean.addInfo.replace(confirmBean.addZip,"")
        totalprice=payableBase()
        text_address?.text = address
        text_zipcode?.text = confirmBean.addZip
        text_storename?.text = confirmBean.dateInfo[0].storeName
        // "lyk" from either the preview or the intent shows the card-discount row and hides every
        // coupon row. Otherwise the coupon rows are shown.
        if (confirmBean.category=="lyk"||category=="lyk"){
            layout_rate?.visibility=View.VISIBLE
            layout_choose?.visibility=View.GONE
            pingtaichooselayout?.visibility=View.GONE
            layout_money?.visibility=View.GONE
            layout_allmoney?.visibility=View.GONE
        }else{
            order_type?.text="领券"
            layout_rate?.visibility=View.GONE
            layout_choose?.visibility=View.VISIBLE
            layout_money?.visibility=View.VISIBLE
            layout_allmoney?.visibility=View.VISIBLE
            pingtaichooselayout?.visibility=View.VISIBLE
        }
        // Clears earlier rows so that a second preview, for example after an address change, does
        // not duplicate the goods list.
        layout_goods?.removeAllViews()
        for (i in confirmBean.dateInfo[0].goodsCarts.indices) {
            val bean = confirmBean.dateInfo[0].goodsCarts[i]
            val view = LayoutInflater.from(this@ConfirmOrderActivity).inflate(R.layout.order_itemgoods, null, false)
            var goods_pic = view.findViewById<ImageView>(R.id.goods_pic)
            var goods_name = view.findViewById<TextView>(R.id.goods_name)
            var goods_type = view.findViewById<TextView>(R.id.goods_type)
            var goods_price = view.findViewById<TextView>(R.id.goods_price)
            var goods_num = view.findViewById<TextView>(R.id.goods_num)
            Glide.with(this)
                .load(bean.goodsUrl)
                .skipMemoryCache(false)
                .into(goods_pic)
            goods_name.text = bean.goods.goods_name
            goods_type.text = bean.spec_info
            goods_price.text = resources.getString(R.string.dollar)+"${bean.price}"
            goods_num.text = "x${bean.count}"
            layout_goods?.addView(view)
        }
        text_allmoney?.text =resources.getString(R.string.dollar)+"${confirmBean.dateInfo[0].totalPrice}"
        // A null or blank level shows a no-discount label. Otherwise the level is shown with a
        // suffix.
        if (confirmBean.grainCardLevelDisCount.isNullOrBlank()){
            text_rebate?.text="无折扣"
        }else{
            text_rebate?.text="${confirmBean.grainCardLevelDisCount}折"
        }
        // A shipping value of exactly "0" is shown as 0.00. Any other value is shown as sent.
        if (confirmBean.shipPrice=="0"){
            text_faremoney?.text =resources.getString(R.string.dollar)+"0.00"
        }else{
            text_faremoney?.text =resources.getString(R.string.dollar)+confirmBean.shipPrice
        }
        if (confirmBean.fullcutPrice == "0") {
            text_money?.text = resources.getString(R.string.dollar) + "0.00"
        } else {
            text_money?.text = "-" + resources.getString(R.string.dollar) + confirmBean.fullcutPrice
        }
        text_activityallmoney?.text = "-" + resources.getString(R.string.dollar) + afterdiscount()
        // For "lyk" with a level, the level is read as tenths. For example, subtotal 100, level
        // "8" and shipping 10 give 100*8/10+10 = 90.0. For other categories, the coupon amounts
        // are subtracted from subtotal plus shipping. This figure is not rounded and is not stored
        // in totalprice.
        val allprice=if (confirmBean.category=="lyk" || category=="lyk"){
            if (confirmBean.grainCardLevelDisCount.isNullOrBlank()){
                confirmBean.dateInfo[0].totalPrice!!.toDouble()+confirmBean.shipPrice!!.toDouble()
            }else{
                confirmBean.dateInfo[0].totalPrice!!.toDouble()*confirmBean.grainCardLevelDisCount!!.toInt()/10+confirmBean.shipPrice!!.toDouble()
            }
        }else{
            confirmBean.dateInfo[0].totalPrice!!.toDouble()+confirmBean.shipPrice!!.toDouble()-afterdiscount()
        }
        text_activityallmoney?.text = "-" + resources.getString(R.string.dollar) + afterdiscount()
        text_allmoney_?.text ="合计"+resources.getString(R.string.dollar)+allprice
    }

    // Sum of the card-level discount amount and the amounts of the coupons held
    fun afterdiscount():Double {
        // For example, under "lyk", a subtotal of 100 with level "8" adds 100*(1-0.8), about 20,
        // because the double result is not rounded.
        var after=0.00
        // Before any preview arrives, confirmBean is null, so the level reads as null and only the
        // coupons are summed.
        if(confirmBean?.category=="lyk" || category=="lyk"){
            if (!confirmBean?.grainCardLevelDisCount.isNullOrBlank()){
                // A non-integer string such as "8.5" throws NumberFormatException.
                after+=(confirmBean?.dateInfo?.get(0)?.totalPrice?.toDouble()!! *(1 - confirmBean?.grainCardLevelDisCount!!.toInt()/10.0))
            }
        }
        // An empty map sums to 0.0, so no coupon means no coupon discount.
        after+=couponAmounts.values.sum()
        return after
    }

    // Subtotal of the first store plus shipping, before any discount
    private fun payableBase(): Double =
        confirmBean!!.dateInfo[0].totalPrice!!.toDouble() + confirmBean!!.shipPrice!!.toDouble()


    override fun showLoading() {
        TODO("not implemented")
    }


    /**
     * Server and network errors from either presenter appear here as a short toast.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this@ConfirmOrderActivity, msg, Toast.LENGTH_SHORT).show()
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun delete_address(entrybean: EntityBean<Any>) {
        TODO("not implemented")
    }


    /**
     * The layout that onCreate inflates before initView looks up the views.
     */
    override fun layoutId(): Int {
        return R.layout.activity_confirmorder
    }

    /**
     * requestCode is not checked, so only resultCode 2 with an "address_id" extra triggers a new
     * preview. The ids were already stripped in address_cart or showaddress, so they are sent as
     * they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode==2){
            addressid = data?.getStringExtra("address_id")
            if (order!=null){
                if (order== "shop") {
                    confirmOrderPresenter.confirmorder(
                        goods_id!!,
                        user_id!!,
                        "",
                        addressid!!,
                        cart_id!!,
                        "",
                        store_id!!,
                        count!!,
                        "",
                        "",
                        ""
                    )

                } else if (order== "order") {

                    confirmOrderPresenter.confirmorder(goods_id!!, user_id!!, goods_id + ",", addressid!!, "", "", "", count!!, "", "", "")
                }
            }
        }
    }

    // Drops the last character (the trailing separator)
    fun delet(string: String):String{
        // An empty string throws StringIndexOutOfBoundsException because the end index becomes -1.
        // For example, "5,6," gives "5,6".
        return string.substring(0, string.length - 1)
    }
}
