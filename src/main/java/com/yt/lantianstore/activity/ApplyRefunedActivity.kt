/*
 * Lets a buyer file a refund or return request, or edit one, for either one goods line of an order
 * or the whole order. Intent extras choose the mode (type -1 or 0 for a refund, 1 for a return),
 * the goods line (position, -1 for all), and whether an existing request is being edited
 * (update_return above 0). Reason and goods-state pickers are bottom dialogs that call back into
 * click or goodsclick, which record the choice in per-dialog maps. Up to three photos are picked
 * or shot, compressed, uploaded, and their URLs collected in list. Submitting checks the reason
 * and the debounced refund amount, then calls a presenter whose callback opens the refund details
 * screen or closes this one.
 */
package com.yt.lantianstore.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.PhotoAdater
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.Buyer_Refund_Gc_InfoBean
import com.yt.lantianstore.bean.DetailsPageBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExpressCompanyBean
import com.yt.lantianstore.bean.GcpBean
import com.yt.lantianstore.bean.OrderDetailBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.Order_Exchange_ApplyBean
import com.yt.lantianstore.bean.Return_InfoDateBean
import com.yt.lantianstore.bean.ServiceNumberBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.bean.UploadBean
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.listener.GoodsStateListener
import com.yt.lantianstore.mvp.contract.CommitPraiseContract
import com.yt.lantianstore.mvp.contract.ReturnGoodNewContract
import com.yt.lantianstore.mvp.contract.ReturnGoodsContract
import com.yt.lantianstore.mvp.presenter.CommitPraisePresenter
import com.yt.lantianstore.mvp.presenter.ReturnGoodsNewPresenter
import com.yt.lantianstore.mvp.presenter.ReturnGoodsPresenter
import com.yt.lantianstore.net.RetrofitManager
import com.yt.lantianstore.util.FileUtil
import com.yt.lantianstore.util.GoodsReturnUtil
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.Tools
import com.yt.lantianstore.util.ValidateUtil
import com.yt.lantianstore.view.GoodsStateDialog
import com.yt.lantianstore.view.PhotoDialog
import com.yt.lantianstore.view.UngetGoodsDialog
import com.yt.lantianstore.view.UnnogetGoodsDialog
import com.yt.lantianstore.view.UnreGoodsDialog

import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the view for three presenters and as the listener for its own reason dialogs,
 * goods-state dialog and photo grid, so every picker reports back through methods of this
 * activity.
 */
class ApplyRefunedActivity : BaseActivity(), View.OnClickListener, DialogListener, ClickListener,
        CommitPraiseContract.View,ReturnGoodsContract.View,ReturnGoodNewContract.View,GoodsStateListener {

    /**
     * Message code that mhandler acts on: a message with this what value has its obj appended to
     * the photo list.
     */
    val UPDATE_TEXT = 1
    /**
     * Root of external storage when its state equals "mounted" (ignoring case), otherwise a fixed
     * fallback path.
     */
    private val SAVE_PIC_PATH = if (Environment.getExternalStorageState().equals("mounted", true)) Environment.getExternalStorageDirectory().absolutePath else "/mnt/sdcard"
    private val SAVE_REAL_PATH = "$SAVE_PIC_PATH/good/savePic"
    /**
     * Running counter bumped once per UPDATE_TEXT message; its new value is stored in photoidlist
     * as that photo's id.
     */
    private var imgnum: Int? = 0
    private var name: String? = null
    private var return_money: TextView? = null
    private var goods_price: TextView? = null
    private var goods_count: TextView? = null
    private var return_ship: TextView? = null
    private var goods_refunmoney: TextView? = null
    private var goods_layout: LinearLayout? = null
    private var return_apply: Button? = null
    /**
     * Code of the selected reason. 0 means nothing chosen, and the submit button refuses to go on
     * until it is above 0.
     */
    private var reason_type:Int = 0
    private var goods_refun_: TextView? = null
    /**
     * Reason text shown to the user and sent as the reason in a new request; set by click for
     * every dialog type except 3.
     */
    var refundgoods_reason_text: String? = null
    private var goods_refuned_layout: RelativeLayout? = null
    private var goods_refuned_text: TextView? = null
    /**
     * Index into orderlistBean.gcpList of the goods line being refunded; -1 (the extra's default)
     * selects the whole-order layout.
     */
    private var position: Int? = -1
    private var goods_status: String? = null
    private var recycleview: RecyclerView? = null
    /**
     * URLs of uploaded photos, shared with photoAdater so that adding an entry and notifying the
     * adapter shows it. Its size caps uploads at three and it is comma-joined when submitting.
     */
    private var list: MutableList<String>? = mutableListOf()
    private var imageUri:Uri? = null
    /**
     * Request code 0 for gallery picking, used both for the permission request and for the
     * activity result.
     */
    private var RC_CHOOSE_PHOTO: Int? = 0
    /**
     * Request code 1 for the camera, used both for the permission request and for the activity
     * result.
     */
    private var RC_TAKE_PHOTO: Int = 1
    /**
     * Ids that parallel list: server ids from uploadimage, or imgnum values from mhandler.
     */
    private var photoidlist: MutableList<Int>? = mutableListOf()
    private var goods_type: Int? = 0
    private var goodsstate_layout: RelativeLayout? = null
    private var goodsstate_text: TextView? = null
    /**
     * Set only by goodsclick with type 3; onClick shows a reason dialog for type 0 only when this
     * is 3.
     */
    private var goodsstate_type: Int? = 0
    /**
     * Goods-state code from goodsclick; for type 0, onClick opens one reason dialog for 5, another
     * for 6, and nothing for any other value.
     */
    private var goodsstate_reasontype: Int? = 0
    /**
     * Request kind from the "type" extra (default 0): -1 and 0 are refunds, 1 is a return.
     */
    private var type: Int? = 0
    private var return_money_edittext: EditText? = null
    /**
     * Above 0 when editing an existing request. The submit then calls the update endpoints, and a
     * successful returngoods closes with result 2.
     */
    private var update_return: Int? = 0
    private var user_id: String? = null
    private var token_new: String? = null
    private var reason_cause: String? = null
    /**
     * Last choice per dialog, keyed by the dialog type as a string ("3" here), handed to the
     * dialog through setmap when it is reopened.
     */
    private var statemap: MutableMap<String, Int>? = mutableMapOf()
    /**
     * Last refund-reason choice, key "0", passed to UnreGoodsDialog.
     */
    private var remap: MutableMap<String, Int>? = mutableMapOf()
    /**
     * Last reason choice under key "1", shared by UngetGoodsDialog and UnnogetGoodsDialog, and
     * prefilled from the reasoncause extra for types 0 and 1.
     */
    private var nomap: MutableMap<String, Int>? = mutableMapOf()
    /**
     * Absolute path of the camera output file. onActivityResult compresses the image at this path,
     * not any data in the returned intent.
     */
    private var mTempPhotoPath: String? = null
    override fun layoutId(): Int {
            return R.layout.activity_applyrefuned
    }

    /**
     * Goods-state callback. Only type 3 is handled, and obj must be an Int or the cast throws. For
     * example, type 3 with obj 5 stores 5 and shows GoodsReturnUtil.getreturntext(3, 5) in the
     * state row.
     */
    override fun goodsclick(type: Int, obj: Any?) {
        if (type == 3) {
            goodsstate_type = type
            goodsstate_reasontype = obj as Int
            val returntext = GoodsReturnUtil.getreturntext(type, goodsstate_reasontype!!)
            Log.i("getreturntext", returntext)
            goodsstate_text?.setText(returntext)
        }
    }

    override fun watch_talkhis(entityBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented") 
    }

    override fun return_info_new(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun return_info(i: Int, entityBean: EntityBean<Return_InfoDateBean>) {
        TODO("not implemented") 
    }

    /**
     * Result of an edit through return_update: success closes the screen, failure leaves it open
     * with a toast.
     */
    override fun return_update(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus){
            finish()
        }else{
            Toast.makeText(this,"修改失败",Toast.LENGTH_SHORT).show()
        }
    }
    override fun revoke_save(entityBean: EntityBean<Any>) {
        TODO("not implemented") 
    }

    /**
     * Result of a new or edited refund request. On success it posts two refresh events so other
     * screens reload. When editing it returns result code 2 to the caller; otherwise it opens the
     * details screen with type 0, passing the same order beans and position.
     */
    override fun returngoods(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            EventBusManager.post("return_goods", "refresh")
            EventBusManager.post("order_change", "refresh")
            if (update_return!! > 0) {
                setResult(2)
                finish()
            } else {
                val intent = Intent(this, RefundDetailsActivity::class.java)
                intent.putExtra("position", position)
                val bundle = Bundle()
                bundle.putSerializable("orderListBean", orderlistBean)
                bundle.putSerializable("orderDetailBean", orderDetailBean)
                intent.putExtras(bundle)
                intent.putExtra("goods_status", goods_status)
                intent.putExtra("type", 0)
                startActivity(intent)
                finish()
                finish()
            }
        }

    }

    override fun commit(entityBean: EntityBean<Any>) {
        TODO("not implemented") 
    }

    private var uploadBeans: List<UploadBean>? = null
    /**
     * Upload result from the presenter. Only the first bean is used: its path and name are
     * appended to a fixed image host prefix to form the URL shown in the grid, and its id goes to
     * photoidlist. An empty list throws at get(0).
     */
    override fun uploadimage(uploadBeans: List<UploadBean>) {
        this.uploadBeans = uploadBeans
        list?.add("http://images.example/" + uploadBeans?.get(0)!!.path + "/" + uploadBeans!![0].name)
        photoAdater.notifyDataSetChanged()
        photoidlist?.add(uploadBeans!![0].id)
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    private var photoDialog: PhotoDialog? = null

    private var orderlistBean:OrderListBean? = null
    private var orderDetailBean:OrderDetailBean? = null

    /**
     * Result of saving a return request (type 1). It opens the details screen with type 2 without
     * checking the response status.
     */
    override fun reject_apply_save(entityBean: EntityBean<Any>) {
        val intent = Intent(this, RefundDetailsActivity::class.java)
        intent.putExtra("position", position)
        val bundle = Bundle()
        bundle.putSerializable("orderListBean", orderlistBean)
        bundle.putSerializable("orderDetailBean", orderDetailBean)
        intent.putExtras(bundle)
        intent.putExtra("goods_status", goods_status)
        intent.putExtra("type", 2)
        startActivity(intent)
        finish()

    }

    /**
     * Photo-grid callback; only tag 0 opens the picker, and position is not used. While fewer than
     * three photos exist, a PhotoDialog offers gallery (type 0) or camera (any other type). If
     * permission is missing it is requested first, and onRequestPermissionsResult starts the same
     * action once it is granted.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        if (tag == 0) {
            if (list != null && list!!.size < 3) {
                photoDialog = PhotoDialog(this, object : DialogListener {
                    override fun click(type: Int, obj: Any?) {
                        photoDialog?.dismiss()
                        if (type == 0) {
                            if (ContextCompat.checkSelfPermission(this@ApplyRefunedActivity,
                                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this@ApplyRefunedActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), RC_CHOOSE_PHOTO!!)
                            } else {
                                choosePhoto()
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(this@ApplyRefunedActivity,
                                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this@ApplyRefunedActivity,
                                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), RC_TAKE_PHOTO)
                            } else {
                                takePhoto()
                            }
                        }
                    }
                })
                photoDialog?.show()
            } else {
                Toast.makeText(this, "最多上传三张", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Callback from the reason and goods-state dialogs. type names the dialog and obj carries its
     * code as text, so non-numeric text throws NumberFormatException. The code is stored in that
     * dialog's map and always overwrites reason_type, type 3 included. Type 3 updates the
     * goods-state row; any other type updates the reason text that is submitted.
     */
    override fun click(type: Int, obj: Any?) {
        goods_type = type
        reason_type = obj.toString().toInt()
        val key = goods_type.toString()
                when (goods_type) {
                    0 -> remap?.put(key, reason_type)
                    3 -> statemap?.put(key, reason_type)
                    1 -> nomap?.put(key, reason_type)
                }
        if (type == 3) {
            goodsstate_text?.text = GoodsReturnUtil.getreturntext(type, reason_type)
        } else {
            reason_type = obj.toString().toInt()
            refundgoods_reason_text = GoodsReturnUtil.getreturntext(type,reason_type)
            goods_refuned_text?.setText(refundgoods_reason_text)
        }
    }

    /**
     * Tapping the reason row picks the dialog from the request type. For type 0 it also depends on
     * the goods state already chosen: state 5 opens UnnogetGoodsDialog, state 6 opens
     * UngetGoodsDialog, and with no state or another state nothing opens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.refuned_layout -> {
                when {
                    type == -1 -> showdialog()
                    type == 1 -> showgetdialog()
                    type == 0 -> when {
                        goodsstate_type == 3 -> when {
                            goodsstate_reasontype == 5 -> showgoodstypenoget()
                            goodsstate_reasontype == 6 -> showgetdialog()
                            else -> {
                                return
                            }
                        }
                        else -> {
                            return
                        }
                    }
                }
            }
        }
    }
    /**
     * initView runs right after the layout is set, because it looks up views and reads the intent
     * extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    /**
     * Created lazily on first access in initView. It wraps the same list instance, so later
     * additions to list only need notifyDataSetChanged.
     */
    private val photoAdater by lazy { PhotoAdater(this, list!!) }
    /**
     * Refund-reason dialog, preselected from remap. Gravity, zero padding and full width are
     * applied to its window after show(), so it spans the bottom of the screen.
     */
    fun showdialog() {
        val unregoodsDialog = UnreGoodsDialog(this, this)
        unregoodsDialog.setmap(remap)
        unregoodsDialog.show()
        unregoodsDialog.window?.setGravity(Gravity.BOTTOM)
        unregoodsDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = unregoodsDialog.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        unregoodsDialog.window?.attributes = attributes
    }

    /**
     * Reason dialog preselected from nomap, laid out at the bottom at full width like showdialog.
     */
    fun showgetdialog() {
        val ungetdialog = UngetGoodsDialog(this, this)
        ungetdialog.setmap(nomap)
        ungetdialog.show()
        ungetdialog.window?.setGravity(Gravity.BOTTOM)
        ungetdialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = ungetdialog.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        ungetdialog.window?.attributes = attributes
    }

    /**
     * Alternative reason dialog for goods state 5. It shares nomap with showgetdialog, so a choice
     * in one preselects the other.
     */
    fun showgoodstypenoget(){
        val unnogetGoodsDialog = UnnogetGoodsDialog(this, this)
        unnogetGoodsDialog.setmap(nomap)
        unnogetGoodsDialog.show()
        unnogetGoodsDialog.window?.setGravity(Gravity.BOTTOM)
        unnogetGoodsDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = unnogetGoodsDialog.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        unnogetGoodsDialog.window?.attributes = attributes
    }
    /**
     * Goods-state dialog, preselected from statemap; its choice arrives in click with type 3.
     */
    fun showstate() {
        val goodsStateDialog = GoodsStateDialog(this, this)
        goodsStateDialog.setmap(statemap)
        goodsStateDialog.show()
        goodsStateDialog.window?.setGravity(Gravity.BOTTOM)
        goodsStateDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = goodsStateDialog.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        goodsStateDialog.window?.attributes = attributes
    }

    override fun initData() {

    }



    /**
     * Binds views, reads the extras, fills in the goods and amount, and wires the listeners. The
     * amount logic depends on position, orderlistBean and orderDetailBean, so those are read
     * first.
     */
    override fun initView() {
        return_money_edittext = findViewById<EditText>(R.id.return_money_edittext)
        return_money = findViewById(R.id.return_money)
        return_ship = findViewById<TextView>(R.id.goods_ship)
        goods_layout = findViewById<LinearLayout>(R.id.layout_goods)
        goods_count = findViewById<TextView>(R.id.goods_count)
        return_apply = findViewById<Button>(R.id.return_apply)
        goods_price = findViewById<TextView>(R.id.goods_price)
        goods_refuned_layout = findViewById<RelativeLayout>(R.id.refuned_layout)
        goods_refuned_text = findViewById<TextView>(R.id.refuned_text)
        goods_refunmoney = findViewById<TextView>(R.id.refuned_moneytext)
        update_return = intent.getIntExtra("update_return", 0)
        goods_refun_ = findViewById<TextView>(R.id.goods_refun_)
        recycleview = findViewById<RecyclerView>(R.id.photo_recycle)
        goodsstate_layout = findViewById<RelativeLayout>(R.id.goods_state_layout)
        goodsstate_text = findViewById<TextView>(R.id.goods_statetext)
        // Three columns, matching the three-photo limit enforced in clicklisnter.
        recycleview?.layoutManager = GridLayoutManager(this, 3)
        photoAdater.setClickListener(this)
        recycleview?.adapter = photoAdater
        position = intent.getIntExtra("position", -1)
        goods_status = intent.getStringExtra("goods_status")
        // Both beans are required extras; the non-null casts throw if either is missing.
        orderlistBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
        goods_refuned_layout?.setOnClickListener(this)
        // returnGoodsPresenter is attached at the end of this method, before any click can reach
        // the submit listener.
        commitPraisePresenter.attachView(this)
        returnGoodsNewPresenter.attachView(this)
        user_id = SettingHelper.getSharedPreferences(this,"user_id","")
        token_new = SettingHelper.getSharedPreferences(this, "token_new","")
        reason_cause = intent.getStringExtra("reasoncause")
        type = intent.getIntExtra("type",0)
        // Only the title differs between refund and return; both show the editable amount field
        // and hide the fixed amount.
        when(type){
            -1,0 -> {
                val find = findViewById<TextView>(R.id.toolbar_title)
                find.text = "退款申请"
                find.visibility = View.VISIBLE
                var back = findViewById<TextView>(R.id.text_left)
                back.setBackgroundResource(R.drawable.icon_back)
                back.visibility = View.VISIBLE
                back.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {
                        finish()
                    }

                })

                    return_money_edittext?.visibility = View.VISIBLE
                    return_money?.visibility = View.GONE
            }
            1 -> {
                val find = findViewById<TextView>(R.id.toolbar_title)
                find.text = "退货申请"
                find.visibility = View.VISIBLE
                var back = findViewById<TextView>(R.id.text_left)
                back.setBackgroundResource(R.drawable.icon_back)
                back.visibility = View.VISIBLE
                back.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {
                        finish()
                    }

                })

                    return_money_edittext?.visibility = View.VISIBLE
                    return_money?.visibility = View.GONE
            }
        }
        when {
                // Single-line request: it shows that goods item with its price and count, then
                // works out the largest refund for it.
                position!! >= 0 -> {
                    gcpBean = orderlistBean?.gcpList?.get(position!!)
                    val inflater = LayoutInflater.from(this)
                    val view = inflater.inflate(R.layout.item_goodsrefuned, null, false)
                    val goods_pic = view.findViewById<ImageView>(R.id.goods_pic)
                    val goods_name = view.findViewById<TextView>(R.id.goods_name)
                    val goods_type = view.findViewById<TextView>(R.id.goods_type)
                    val goods_price = view.findViewById<TextView>(R.id.goodsprice)
                    val goods_count = view.findViewById<TextView>(R.id.goods_count)
                    goods_count.visibility = View.VISIBLE
                    goods_price.visibility = View.VISIBLE
                    Glide.with(this).load(gcpBean?.goodsMainPhotos).skipMemoryCache(false).into(goods_pic)
                    goods_name.text = gcpBean?.goodsName
                    goods_type.text = "规格" + gcpBean?.specInfo
                    goods_price.text = resources.getString(R.string.dollar) + gcpBean?.gcPrice
                    goods_count.text = "×" + gcpBean?.count
                    this.goods_layout?.addView(view)
                    this.goods_count?.text = "共1件商品 合计:"
                    // Line total is unit price times count, shown unformatted; for example, 12.5 ×
                    // 2 gives "25.0".
                    this.goods_price?.text = resources.getString(R.string.dollar) + gcpBean?.gcPrice?.let { gcpBean?.count?.times(it.toDouble()) }
                    // Share of the paid amount for this line. When is_grainCard_order is "0" and
                    // discountLevel is numeric, the line total is scaled by level/10 (100 at level
                    // 8 gives 80). With no full-cut, store coupon or mall coupon, it is the plain
                    // line total. Otherwise one deduction is spread over the order in proportion
                    // to the line: mall coupon only, or the store coupon when full-cut is 0, or
                    // else the full-cut amount. For example, a line of 50 in an order of 200 with
                    // a deduction of 20 gives 50 − 50/200 × 20 = 45.
                    val orderdetailprice = when {
                        orderDetailBean?.is_grainCard_order == "0" -> {
                            when {
                                ValidateUtil.isNumbericString(orderDetailBean?.discountLevel) -> {
                                    gcpBean?.gcPrice?.let {
                                        val total = it.toDouble() * gcpBean?.count!!
                                        (total).times(orderDetailBean?.discountLevel?.toInt()!!/10.0)
                                    }
                                }
                                else -> {
                                    gcpBean?.gcPrice?.let { it.toDouble() * gcpBean?.count!! }
                                }
                            }
                        }
                        orderDetailBean?.fullcutPrice?.toInt() == 0 && orderDetailBean?.store_coupon_amount?.toInt() == 0 && orderDetailBean?.mall_coupon_amount?.toInt() == 0 -> {
                            gcpBean?.gcPrice?.let { it.toDouble() * gcpBean?.count!! }
                        }
                        else -> {
                            when {
                                orderDetailBean?.fullcutPrice?.toInt() == 0 && orderDetailBean?.store_coupon_amount?.toInt() == 0 && orderDetailBean?.mall_coupon_amount?.toInt() != 0 -> {
                                    val couponamount = orderDetailBean?.mall_coupon_amount?.toDouble()!!
                                    gcpBean?.gcPrice?.let { (it.toDouble() * gcpBean?.count!!) - ((it.toDouble() * gcpBean?.count!!)/orderlistBean?.totalPrice?.toDouble()!!)*couponamount }
                                }
                                else -> {
                                    var couponamount:Double = 0.toDouble()
                                    couponamount = when {
                                        orderDetailBean?.fullcutPrice?.toInt() == 0 && orderDetailBean?.store_coupon_amount?.toInt() != 0 -> orderDetailBean?.store_coupon_amount?.toDouble()!!
                                        else -> orderDetailBean?.fullcutPrice?.toDouble()!!
                                    }
                                    gcpBean?.gcPrice?.let { (it.toDouble() * gcpBean?.count!!) - ((it.toDouble() * gcpBean?.count!!)/orderlistBean?.totalPrice?.toDouble()!!)*couponamount }
                                }
                            }
                        }
                    }

                    // The Double goes through text and is formatted with two decimals and US
                    // symbols, so the separator is always '.'; for example, 44.999 becomes
                    // "45.00".
                    var totaldata = orderdetailprice.toString()
                    var df = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
                    var format = df.format(totaldata.toDouble())
                    return_money?.text = resources.getString(R.string.dollar)+format
                    // totalPrice is both the ceiling the typed amount is checked against and the
                    // amount submitted when the field is left empty.
                    totalPrice = format
                    return_money_edittext?.hint = Editable.Factory.getInstance().newEditable(resources.getString(R.string.dollar) +format)
                }
                else -> {
                    // Whole-order request: one row per goods line showing picture, name and spec
                    // only, with count and total taken as text from orderlistBean.
                    for (i in orderlistBean?.gcpList?.indices!!) {
                        val bean = orderlistBean?.gcpList?.get(i)
                        val inflater = LayoutInflater.from(this)
                        val view = inflater.inflate(R.layout.item_goodsrefuned, null, false)
                        val goods_pic = view.findViewById<ImageView>(R.id.goods_pic)
                        val goods_name = view.findViewById<TextView>(R.id.goods_name)
                        val goods_type = view.findViewById<TextView>(R.id.goods_type)
                        Glide.with(this).load(bean?.goodsMainPhotos).skipMemoryCache(false).into(goods_pic)
                        goods_name.text = bean?.goodsName
                        goods_type.text = bean?.specInfo
                        this.goods_layout?.addView(view)
                    }
                    goods_count?.text = "共" + orderlistBean?.totalcount + "件商品"
                    goods_price?.text = orderlistBean?.totalPrice
                    return_money?.text = resources.getString(R.string.dollar) + orderlistBean?.totalPrice
                    totalPrice = orderlistBean?.totalPrice
                    return_money_edittext?.hint = Editable.Factory.getInstance().newEditable(resources.getString(R.string.dollar) + orderlistBean?.totalPrice)
                }
        }
        // A reason passed in from the caller is shown and turned into a code, so the submit check
        // passes without opening a dialog. Type -1 stores it under "0" in remap; types 0 and 1
        // store it under "1" in nomap.
        if (!TextUtils.isEmpty(reason_cause)) {
            val returnbynum = GoodsReturnUtil.returnbynum(reason_cause)
            reason_type = returnbynum
            when (type) {
                -1 -> {
                 remap?.put("0",returnbynum)
                }
                0, 1 -> {
                 nomap?.put("1",returnbynum)
                }
            }
            goods_refuned_text?.setText(reason_cause)
        }
        // Submit handler. A reason code is required. Edits go straight to the update calls. New
        // requests first reconcile the typed amount with totalPrice, then send it.
        return_apply?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val string = goods_refun_?.text.toString()
                if (reason_type>0) {
                    when {
                        // Editing path: refunds call return_update and returns call
                        // buyer_return_update, both with the reason code, the comma-joined photo
                        // URLs and the line's goods id. No amount is checked here.
                        update_return!! > 0 -> {
                            when(type){
                                -1,0 -> returnGoodsPresenter.return_update(orderlistBean?.id!!,string,user_id!!,reason_type.toString(),list!!.joinToString(","),gcpBean?.goodsId.toString())
                                1 -> returnGoodsPresenter.buyer_return_update(orderlistBean?.id!!,string,user_id!!,reason_type.toString(),list!!.joinToString(","),gcpBean?.goodsId.toString())
                            }
                        }
                        else -> {
                            when {
                                // If something was typed, the pending debounce is cancelled and
                                // run at once, so data1 and data2 match the current text and not a
                                // stale value.
                                !after_money.isNullOrBlank() -> {
                                    handler.removeCallbacks(delayRun)
                                    delayRun.run()
                                    // data2 is null when the typed text is not a valid number.
                                    if (data2 == null) {
                                        Toast.makeText(this@ApplyRefunedActivity,"请输入正确的金额",Toast.LENGTH_SHORT).show()
                                        return
                                    }
                                    if (data2!! < BigDecimal.ZERO) {
                                        Toast.makeText(this@ApplyRefunedActivity,"金额不能为负",Toast.LENGTH_SHORT).show()
                                        return_money_edittext?.setText(Editable.Factory.getInstance().newEditable(resources.getString(R.string.dollar) + totalPrice))
                                        return
                                    } else if (data2!!.compareTo(BigDecimal.ZERO) == 0) {
                                        Toast.makeText(this@ApplyRefunedActivity,"金额不能为0",Toast.LENGTH_SHORT).show()
                                        return_money_edittext?.setText(Editable.Factory.getInstance().newEditable(resources.getString(R.string.dollar) + totalPrice))
                                        return
                                    } else if (data2 != null && data2!!.compareTo(BigDecimal.ZERO) == 1) {
                                        when {
                                            // data1 holds the ceiling. Above it, the field is
                                            // reset and nothing is sent. Equal to it, totalPrice
                                            // stays. Below it, the typed text replaces totalPrice:
                                            // with a ceiling of 45.00 and 30 typed, "30" is
                                            // submitted.
                                            data1!!.compareTo(data2) < 0 -> {
                                                Toast.makeText(this@ApplyRefunedActivity,"金额不能大于支付金额", Toast.LENGTH_SHORT).show()
                                                return_money_edittext?.setText(Editable.Factory.getInstance().newEditable(resources.getString(R.string.dollar) + orderlistBean?.totalPrice))
                                                return
                                            }
                                            data1!!.compareTo(data2) == 0 -> {
                                                return_money_edittext?.setText(Editable.Factory.getInstance().newEditable(resources.getString(R.string.dollar) + orderlistBean?.totalPrice))
                                            }
                                            data1!!.compareTo(data2) > 0 -> {
                                                return_money_edittext?.setText(Editable.Factory.getInstance().newEditable(resources.getString(R.string.dollar) + after_money))
                                                totalPrice = after_money
                                            }
                                        }
                                    }
                                }
                            }
                            // Refunds send the amount, the reason text, the goods line's cart id
                            // and the current goods-state text. Returns send the line's count and
                            // cart id, with the user id and token joined by '#'. Both read the
                            // goods line at position.
                            when(type){
                                -1,0 -> returnGoodsPresenter.returngoods(totalPrice!!, orderlistBean?.id!!,string,user_id!!,refundgoods_reason_text!!,list!!.joinToString(","),orderlistBean?.gcpList?.get(position!!)!!.goodsCartId,"${goodsstate_text?.text}")
                                1 -> returnGoodsNewPresenter.reject_apply_save(string,orderlistBean!!.gcpList!![position!!]!!.count.toString(),orderlistBean!!.gcpList!![position!!]!!.goodsCartId,list!!.joinToString(","), refundgoods_reason_text!!,   totalPrice!!, "${user_id}#$token_new")
                            }
                        }
                    }
                } else {
                Toast.makeText(this@ApplyRefunedActivity,"请输入退款原因",Toast.LENGTH_SHORT).show()
                }
            }

        })
        // Refunds let the buyer choose a goods state. Returns hide the row, disable it and fix its
        // text, because returned goods count as received. The null branch exists because type is a
        // nullable Int.
        when(type) {
            0 -> {
                goodsstate_layout?.visibility = View.VISIBLE
            }
            -1 -> {
                goodsstate_layout?.visibility = View.VISIBLE
            }
            1 -> {
                goodsstate_layout?.visibility = View.GONE
                goodsstate_layout?.isClickable = false
                goodsstate_layout?.isEnabled = false
                goodsstate_text?.text = "已收货"
            }
            null -> {

            }
        }
        // The goods-state row opens showstate, whose choice comes back through click with type 3.
        goodsstate_layout?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                showstate()
            }

        })
        returnGoodsPresenter.attachView(this)

        // Debounce: every edit cancels the pending parse, keeps the text without "¥", and
        // schedules delayRun 1000 ms later. Typing "3" then "0" quickly leads to a single parse of
        // "30" one second after the last key.
        return_money_edittext?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                handler.removeCallbacks(delayRun)
                after_money = s.toString().replace("¥","")
                handler.postDelayed(delayRun, 1000)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * Latest typed amount without the currency sign; blank means the user has not entered an
     * amount.
     */
    private var after_money: String? = null
    /**
     * Created while the activity is built on the main thread, so delayRun runs there too.
     */
    private val handler:Handler = Handler()
    /**
     * Parsed ceiling (data1, from totalPrice) and parsed typed amount (data2), both filled by
     * delayRun.
     */
    private var data1:BigDecimal? = null
    private var data2:BigDecimal? = null
    /**
     * Blank text leaves earlier values untouched. data1 is rebuilt from totalPrice on each run, so
     * it reflects any amount an earlier submit stored there.
     */
    private val delayRun = Runnable {
        if (after_money.isNullOrBlank()){
            return@Runnable
        }else{

            data1 = BigDecimal(totalPrice)
            data2 = try { BigDecimal(after_money) } catch (e: NumberFormatException) { null }
        }
    }
    private val commitPraisePresenter by lazy { CommitPraisePresenter() }
    private val returnGoodsPresenter by lazy { ReturnGoodsPresenter() }
    private val returnGoodsNewPresenter by lazy { ReturnGoodsNewPresenter() }
    private var totalPrice:String? = null
    /**
     * Opens the image picker over external images; onActivityResult reads the picked item from the
     * returned intent's data.
     */
    fun choosePhoto(){
        imageUri = Uri.fromFile(File(Environment.getExternalStorageDirectory(),"output_image.jpg"))
        val intent = Intent(Intent.ACTION_PICK,null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, RC_CHOOSE_PHOTO!!)
    }

    /**
     * The camera writes to a fixed photo.jpeg under the app's save path, replacing the previous
     * shot. From API 24 a FileProvider content URI is passed instead of a file URI, and its
     * authority must match the provider declared for the app.
     */
    fun takePhoto(){
        val outputimage: File?
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //创建File对象，用于存储拍照后的图片
        val cachePath = Tools.getSavePath(this) + File.separator + "photoTest/" + File.separator
        val fileCache = File(cachePath)
        if (!fileCache.exists()) {
            fileCache.mkdirs()
        }
        outputimage = File(fileCache,"photo.jpeg")
        mTempPhotoPath = outputimage.absolutePath
        if (Build.VERSION.SDK_INT >= 24){
            //android 7.0 需要使用内容提供器
            imageUri = FileProvider.getUriForFile(this, "com.yt.lantianstore.fileprovider", outputimage)
        }else{
            imageUri = Uri.fromFile(outputimage)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, RC_TAKE_PHOTO)
    }
    /**
     * The camera starts only when every requested permission was granted. The gallery needs only
     * the first one, read storage.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            RC_TAKE_PHOTO ->{
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }){
                    takePhoto()
                }
            }
            RC_CHOOSE_PHOTO ->{
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    choosePhoto()
                }
            }
        }
    }

    private var gcpBean:GcpBean? = null
    /**
     * Camera results count only with RESULT_OK and are read from mTempPhotoPath. Gallery results
     * are skipped when data is null, as on cancel. The URI is turned into a file path by one of
     * two helpers, chosen by a manufacturer name check, then compressed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            RC_TAKE_PHOTO ->{
                if (resultCode == RESULT_OK) {
                    compressimage(mTempPhotoPath!!)
                }
            }
            RC_CHOOSE_PHOTO ->{
                if (data != null){
                    val uri = data.data
                    var path: String?
                    if ("HUAWEI".equals(Build.MANUFACTURER,true)) {
                        path = getRealPathFromUri(this, uri)!!
                        compressimage(path)
                    } else {
                        path = FileUtil.getFilePathByUri(this, uri)!!
                        compressimage(path)
                    }
                }
            }
        }
    }
    /**
     * Resolves a content URI by reading the MediaStore DATA column of the first row. The cursor is
     * closed in finally even when the query or column lookup throws.
     */
    fun getRealPathFromUri(context: Context, contentUri: Uri?): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    /**
     * On UPDATE_TEXT it adds msg.obj as a photo entry, refreshes the grid and records the next
     * imgnum as its id.
     */
    var mhandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == UPDATE_TEXT) {
                imgnum = imgnum!! + 1
                name = msg.obj.toString()
                list?.add(name!!)
                photoAdater.notifyDataSetChanged()
                photoidlist?.add(imgnum!!)
            }
        }
    }

    private val imghandler:Handler = object : Handler() {}

    /**
     * Luban output directory under the app's save path, created on demand.
     */
    private fun getPath(): String {
        val path = Tools.getSavePath(this) + "/Luban/image/"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }

    /**
     * Compresses the image with Luban, leaving files under the 100 KB threshold as they are and
     * filtering out empty paths. On success the compressed file is uploaded; on error the
     * exception text is shown as a toast.
     */
    fun compressimage(path:String){

                        Luban.with(this)
                                .load(path)
                                .ignoreBy(100)
                                .setTargetDir(getPath())
                                .filter(CompressionPredicate { path -> !TextUtils.isEmpty(path) })
                                .setCompressListener(object : OnCompressListener {
                                    override fun onSuccess(file: File?) {
                                        if (file != null) {
                                            val strpath = file.absolutePath
                                            Log.d("strpath", strpath)
                                            upload(strpath)
                                        }
                                    }

                                    override fun onError(e: Throwable?) {
                                        Log.d("ssssss", e.toString())
                                        Toast.makeText(this@ApplyRefunedActivity, e.toString(), Toast.LENGTH_SHORT).show()
                                    }

                                    override fun onStart() {

                                    }

                                }).launch()

    }
    fun upload(path: String?){
        var okHttpClient:OkHttpClient = OkHttpClient()
        val interceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        okHttpClient.newBuilder().addInterceptor(interceptor).build()
        val urlpath:String = RetrofitManager.url("http://203.0.113.10:8091/mobile/upload?uploadType=0")
        val multipartBuidler = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(path)
        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        multipartBuidler.addFormDataPart("file", file.name, requestBody)
        val request = Request.Builder()
                .url(urlpath)
                .post(multipartBuidler.build())
                .build()
        okHttpClient = okHttpClient.newBuilder().readTimeout(5000,TimeUnit.MILLISECONDS).build()
        // The callback parses the answer and hands the image's URL to the UI thread.
        okHttpClient.newCall(request).enqueue(ApplyRefunedActivityUploadCallback(this))
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun query_service_number(entityBean: EntityBean<ServiceNumberBean>) {
        TODO("Not yet implemented")
    }

    override fun return_details_page(entityBean: EntityBean<DetailsPageBean>) {
        TODO("Not yet implemented")
    }

    override fun query_express_company(expressCompanyBean: ExpressCompanyBean) {
        TODO("Not yet implemented")
    }

    override fun return_order_information(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun discharge_petition(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun buyer_cancel_refund_log(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun order_exchange_apply(entityBean: Order_Exchange_ApplyBean) {
        TODO("Not yet implemented")
    }

    override fun reject_ship_save(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun buyer_refund_gc_info(buyer_Refund_Gc_InfoBean: Buyer_Refund_Gc_InfoBean) {
    }

    override fun upload_image(entityBean: EntitysBean<Any>) {
    }

}
