/*
 * Builds and submits an exchange request for one item of an order. It reads the order, the item
 * index and an optional preset reason from the Intent, then shows the item, its total and the
 * buyer's delivery details. The user picks an exchange reason, a goods state and the replacement
 * goods, and may attach up to three photos. Photos go through a permission check, the gallery or
 * camera, Luban compression and a multipart upload, and each result lands in the shared photo list
 * behind the grid adapter. Presenters attached in initView answer through order_exchange_apply,
 * goodsdetail, uploadimage and logistics_save, which either navigate on or show a toast.
 */
package com.yt.lantianstore.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.PhotoAdater
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.Buyer_Refund_Gc_InfoBean
import com.yt.lantianstore.bean.DetailsPageBean
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExchangeBean
import com.yt.lantianstore.bean.ExpressCompanyBean
import com.yt.lantianstore.bean.Express_CompanyBean
import com.yt.lantianstore.bean.GcpBean
import com.yt.lantianstore.bean.GoodsDetailPraiseBean
import com.yt.lantianstore.bean.LogisticsListBean
import com.yt.lantianstore.bean.OrderDetailBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.Order_Exchange_ApplyBean
import com.yt.lantianstore.bean.ServiceNumberBean
import com.yt.lantianstore.bean.StoreGoodsBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.bean.UploadBean
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.listener.GoodsStateListener
import com.yt.lantianstore.mvp.contract.ChangeGoodsContract
import com.yt.lantianstore.mvp.contract.CommitPraiseContract
import com.yt.lantianstore.mvp.contract.ReturnGoodNewContract
import com.yt.lantianstore.mvp.contract.StoreGoodsContract
import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter
import com.yt.lantianstore.mvp.presenter.CommitPraisePresenter
import com.yt.lantianstore.mvp.presenter.ReturnGoodsNewPresenter
import com.yt.lantianstore.mvp.presenter.StoreGoodsPresenter
import com.yt.lantianstore.net.RetrofitManager
import com.yt.lantianstore.util.FileUtil
import com.yt.lantianstore.util.GoodsReturnUtil
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.Tools
import com.yt.lantianstore.view.ChangeGoodsDialog
import com.yt.lantianstore.view.GoodsStateDialog
import com.yt.lantianstore.view.OverGoodsDialog
import com.yt.lantianstore.view.PhotoDialog

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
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

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ApplyChangeActivity : BaseActivity(), GoodsStateListener,
    DialogListener, ClickListener,
    CommitPraiseContract.View, StoreGoodsContract.view, ChangeGoodsContract.View, ReturnGoodNewContract.View {

    private var change_layout: RelativeLayout? = null
    private var change_text: TextView? = null
    private var photo_recy: RecyclerView? = null
    /**
     * The adapter wraps the same list instance that photo callbacks append to, so adding to list
     * and then calling notifyDataSetChanged is enough to show a new photo.
     */
    private val photoAdater: PhotoAdater by lazy { PhotoAdater(this, list!!) }
    private var changegood_layout: RelativeLayout? = null
    private var goods_status: String? = null
    private var imageUri: Uri? = null
    private var mTempPhotoPath: String? = null
    private var layout_goods: LinearLayout? = null
    private var changegood_text: TextView? = null
    private var reason_cause: String? = null
    private var btn_apply: Button? = null
    private var orderListBean: OrderListBean? = null
    private var return_: EditText? = null
    private val commitPraisePresenter: CommitPraisePresenter by lazy {
        CommitPraisePresenter()
    }
    private val changeGoodsPresenter: ChangeGoodsPresenter by lazy {
        ChangeGoodsPresenter()
    }
    private val storegoodsPresenter: StoreGoodsPresenter by lazy {
        StoreGoodsPresenter()
    }
    private var buyer_name: TextView? = null
    private var buyer_add: TextView? = null
    private var buyer_phone: TextView? = null
    private var orderDetailBean: OrderDetailBean? = null
    private val returnGoodsNewPresenter: ReturnGoodsNewPresenter by lazy {
        ReturnGoodsNewPresenter()
    }
    private var returngood_reason: String? = null
    private var photoDialog: PhotoDialog? = null
    /**
     * Message code that mhandler reacts to; any other what value is ignored.
     */
    val UPDATE_TEXT = 1
    /**
     * Counter used as the id for photos added through mhandler, so those entries get ids 1, 2, 3
     * in photoidlist.
     */
    private var imgnum: Int? = 0
    private var name: String? = null
    private var goodsstate_layout: RelativeLayout? = null
    private var goodsstate_text: TextView? = null
    private var storeGoodsBean: StoreGoodsBean? = null
    private var goodsstate_type: Int? = 0
    var refundgoods_reason_text: String? = null
    private var goodsstate_reasontype: Int? = 0
    private var goods_id: String? = null
    private var position: Int? = 0
    private var gcpBean: GcpBean? = null
    private var goods_count: TextView? = null
    private var goods_price: TextView? = null
    /**
     * Index of the chosen exchange reason, as reported by the reason dialog through click.
     */
    private var reason_type: Int = 0
    private var type: Int? = 0
    private var uploadBeans: List<UploadBean>? = null
    /**
     * Photo paths or URLs in the order they were added; clicklisnter keeps this at three or fewer,
     * and the submit handler joins it with commas.
     */
    private var list: MutableList<String>? = ArrayList<String>()
    /**
     * Request codes 0 (gallery) and 1 (camera) are reused for both the permission request and
     * startActivityForResult, so the two result callbacks tell the sources apart by the same
     * numbers.
     */
    private var RC_CHOOSE_PHOTO: Int? = 0
    private var RC_TAKE_PHOTO: Int = 1
    /**
     * Server-side ids of uploaded photos, added in step with list.
     */
    private var photoidlist: MutableList<Int>? = ArrayList<Int>()
    /**
     * Reason selections keyed by dialog type as a string; key "2" holds the exchange reason index,
     * and the whole map is handed to ChangeGoodsDialog.
     */
    private var map: MutableMap<String, Int> = HashMap()

    /**
     * Handed to GoodsStateDialog through setmap when the goods-state picker opens.
     */
    private var statemap: MutableMap<String, Int> = HashMap()
    // 接收上传结果，把图片加入列表
    var mhandler: Handler = object : Handler() {
        // The no-argument Handler binds to the Looper of the thread that constructs the activity,
        // so this runs on the main thread and may touch the adapter.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // msg.obj is turned into a string and stored as the photo entry; the incremented
            // imgnum becomes its id.
            if (msg.what == UPDATE_TEXT) {
                imgnum = imgnum!! + 1
                name = msg.obj.toString()
                list?.add(name!!)
                photoAdater.notifyDataSetChanged()
                photoidlist?.add(imgnum!!)
            }
        }
    }
    /**
     * Read from the Intent with default 0; it decides which screen logistics_save opens after a
     * successful save.
     */
    private var update_return: Int? = 0

    /**
     * On success, posts refresh events for the return and exchange lists and then either opens
     * ChangeGooDetailActivity with the same order extras (update_return 0) or finishes with result
     * code 2 for the caller. On failure, it shows the server message and stays on the screen.
     */
    override fun logistics_save(entitysBean: EntityBean<Any>) {
        if (entitysBean.isStatus) {
            EventBusManager.post("return_goods", "refresh")
            EventBusManager.post("order_change", "refresh")
            if (update_return != null && update_return == 0) {
                val intent = Intent(this, ChangeGooDetailActivity::class.java)
                val bundle = Bundle()
                intent.putExtra("position", position)
                bundle.putSerializable("orderDetailBean", orderDetailBean)
                // The goods status is taken from the item at the same index in orderDetailBean.gcs
                // that gcpList uses in initView.
                intent.putExtra("goods_status", orderDetailBean?.gcs?.get(position!!)?.goods_order_Status)
                bundle.putSerializable("orderListBean", orderListBean)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            } else {
                setResult(2)

                finish()
            }

        } else {
            Toast.makeText(this, entitysBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun goodsdetail(entitysBean: EntityBean<StoreGoodsBean>) {
        this.storeGoodsBean = entitysBean.data
        val overGoodsDialog = OverGoodsDialog(this, this)
        overGoodsDialog.setgoods(
            storeGoodsBean?.photos?.get(0)!!,
            storeGoodsBean?.goods?.goods_price.toString(),
            storeGoodsBean?.goods?.goods_inventory.toString(),
            storeGoodsBean?.goods?.goods_name,
            gcpBean?.count?.toString()
        )
        overGoodsDialog.show()
        // The dialog is pinned to the bottom edge with no decor padding and full screen width;
        // showdialog and showstate repeat this window setup.
        overGoodsDialog.window?.setGravity(Gravity.BOTTOM)
        overGoodsDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val params: WindowManager.LayoutParams? = overGoodsDialog.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        overGoodsDialog.window?.attributes = params
    }

    /**
     * Only the first bean of the response is used: a URL built from its path and name is appended
     * to list and its id to photoidlist.
     */
    override fun uploadimage(uploadBeans: List<UploadBean>) {
        this.uploadBeans = uploadBeans
        list?.add("http://images.example/" + uploadBeans[0].path + "/" + uploadBeans[0].name)
        photoAdater.notifyDataSetChanged()
        photoidlist?.add(uploadBeans[0].id)
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Tag 0 from the photo adapter means add a photo. With 0 to 2 photos the source dialog opens;
     * at 3 a toast stops further adds.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        if (tag == 0) {
            if (list != null && list!!.size < 3) {

                photoDialog = PhotoDialog(this, object :
                    DialogListener {
                    override fun click(type: Int, obj: Any?) {
                        photoDialog?.dismiss()
                        // Type 0 from PhotoDialog is the gallery and needs storage read access;
                        // any other type uses the camera, which needs camera and storage access.
                        if (type == 0) {
                            if (ContextCompat.checkSelfPermission(
                                    this@ApplyChangeActivity,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ) !== PackageManager.PERMISSION_GRANTED
                            ) {
                                // If access is missing, the request is made with RC_CHOOSE_PHOTO,
                                // and onRequestPermissionsResult calls choosePhoto once every
                                // requested permission is granted.
                                ActivityCompat.requestPermissions(this@ApplyChangeActivity, arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), RC_CHOOSE_PHOTO!!)
                            } else {
                                // Access already granted, so the picker opens at once.
                                choosePhoto()
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(
                                    this@ApplyChangeActivity,
                                    Manifest.permission.CAMERA
                                )
                                !== PackageManager.PERMISSION_GRANTED
                            ) {
                                //申请相机和存储权限
                                ActivityCompat.requestPermissions(this@ApplyChangeActivity, arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), RC_TAKE_PHOTO)
                            } else {
                                // Access already granted, so the camera opens at once.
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
     * Handles ChangeGoodsDialog and OverGoodsDialog callbacks. For type 2, obj is a reason index
     * in string form: obj "3" sets reason_type 3, stores map["2"] = 3 and shows
     * GoodsReturnUtil.getreturntext(2, 3), which becomes the reason sent on submit. Type 1 only
     * updates the goods label, and only after goodsdetail has loaded the goods.
     */
    override fun click(type: Int, obj: Any?) {
        if (type == 2) {
            this.type = type
            reason_type = obj.toString().toInt()
            map.put(this.type.toString(), reason_type)
            returngood_reason = GoodsReturnUtil.getreturntext(type, reason_type)
            change_text?.text = returngood_reason
        } else if (type == 1) {
            if (storeGoodsBean != null) {
                changegood_text?.text = ("1件规格" + storeGoodsBean?.goods?.goods_weight)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }
    /**
     * Every capture writes to the same photo.jpeg under the app save path, replacing the previous
     * one. Its absolute path is kept in mTempPhotoPath because the camera writes to EXTRA_OUTPUT
     * and the result Intent need not carry the image.
     */
    fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val savePath = Tools.getSavePath(this) + File.separator + "photoTest/"+File.separator
        val file = File(savePath)

        if (!file.exists()) {
            file.mkdirs()
        }
        val imageFile = File(file, "photo.jpeg")
        mTempPhotoPath = imageFile.absolutePath
        //将 File 对象转换为 Uri 并启动照相程序
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this,  "com.yt.lantianstore.fileprovider",imageFile)
        } else {
            imageUri = Uri.fromFile(imageFile)

        }
        //指定照片存储路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, RC_TAKE_PHOTO)
    }

    //打开相册选择图片
    fun choosePhoto() {
        // Opens the system picker for external images; the chosen Uri comes back in
        // onActivityResult under RC_CHOOSE_PHOTO.
        val choosePhotoIntent = Intent(Intent.ACTION_PICK, null)
        choosePhotoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(choosePhotoIntent, RC_CHOOSE_PHOTO!!)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initView() {
        val tv_center = findViewById<TextView>(R.id.toolbar_title)
        tv_center.text = "换货申请"
        tv_center.visibility = View.VISIBLE
        val tv_back = findViewById<TextView>(R.id.text_left)
        tv_back.setBackgroundResource(R.drawable.icon_back)
        tv_back.visibility = View.VISIBLE
        tv_back.setOnClickListener {
            finish()
        }
        reason_cause = intent.getStringExtra("reasoncause")
        position = intent.getIntExtra("position", -1)
        goods_status = intent.getStringExtra("goods_status")
        update_return = intent.getIntExtra("update_return", 0)
        // Both serializable extras are required: the non-null casts throw if either is missing.
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        orderDetailBean = intent.getSerializableExtra("orderDetailBean") as OrderDetailBean
        layout_goods = findViewById<LinearLayout>(R.id.layout_goods)
        goods_count = findViewById(R.id.goods_count)
        goods_price = findViewById(R.id.goods_price)
        change_layout = findViewById(R.id.refuned_layout)
        change_text = findViewById(R.id.refuned_text)
        changegood_layout = findViewById(R.id.change_goodslayout)
        changegood_text = findViewById(R.id.refuned_moneytext)
        buyer_name = findViewById(R.id.buyer_name)
        buyer_add = findViewById(R.id.buyer_address)
        return_ = findViewById(R.id.container_info)
        buyer_phone = findViewById(R.id.buyer_phone)
        photo_recy = findViewById(R.id.photo_recycle)
        btn_apply = findViewById(R.id.btn_apply)
        goodsstate_layout = findViewById(R.id.goods_state_layout)
        goodsstate_text = findViewById(R.id.goods_statetext)
        change_layout?.setOnClickListener {
            showdialog()
        }
        goodsstate_layout?.setOnClickListener {
            showstate()
        }
        // The item row and totals are only built for a real index; the same index is used later in
        // every gcpList and gcs lookup.
        if (position!! >= 0) {

            goods_id = orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
            gcpBean = orderListBean?.gcpList?.get(position!!)
            val goodsView = LayoutInflater.from(this).inflate(R.layout.item_goodsrefuned, null, false)
            val imageView: ImageView = goodsView.findViewById(R.id.goods_pic)
            val goods_name = goodsView.findViewById<TextView>(R.id.goods_name)
            val goods_type = goodsView.findViewById<TextView>(R.id.goods_type)
            val goods_price = goodsView.findViewById<TextView>(R.id.goodsprice)
            val buy_num = goodsView.findViewById<TextView>(R.id.goods_count)
            buy_num.visibility = View.VISIBLE
            goods_price.visibility = View.VISIBLE
            Glide.with(this).load(gcpBean?.goodsMainPhotos).skipMemoryCache(false).into(imageView)
            goods_name.text = gcpBean?.goodsName
            goods_type.text = "规格" + gcpBean?.specInfo
            goods_price.text = resources.getString(R.string.dollar) + gcpBean?.gcPrice.toString() + ""
            buy_num.text = ("×" + gcpBean?.count + "")
            layout_goods?.addView(goodsView)
            goods_count?.text = "共" + orderListBean?.totalcount + "件商品 合计:"
            // The total is the item's store price times its count, for example 12.5 × 2 = 25.0,
            // appended after the currency string.
            this.goods_price?.text = resources.getString(R.string.dollar) + orderListBean?.gcpList?.get(position!!)?.storePrice?.let {
                it.toDouble() * orderListBean?.gcpList?.get(position!!)?.count!!
            }
        }
        buyer_name?.text = orderDetailBean?.invoName
        buyer_phone?.text = orderDetailBean?.invoMobile
        buyer_add?.text = orderDetailBean?.sendAddress
        photo_recy?.layoutManager = GridLayoutManager(this, 3)
        photoAdater.setClickListener(this)
        photo_recy?.adapter = photoAdater

        commitPraisePresenter?.attachView(this)
        // Submitting needs a non-empty reason label and loaded goods. storeGoodsBean is only set
        // by goodsdetail, so the user must have opened the goods dialog through changegood_layout
        // first.
        btn_apply?.setOnClickListener {
            if (!TextUtils.isEmpty(change_text?.text.toString())) {
                if (storeGoodsBean != null) {
                    val reason = return_?.text.toString()
                    var imgpath = ""
                    // Joins the photo list into a comma-separated string, for example ["a", "b"]
                    // becomes "a,b," and then "a,b" after the trailing comma is cut off. An empty
                    // list sends "".
                    if (list!!.size > 0) {
                        for (i in list!!) {
                            imgpath += "$i,"
                        }
                        imgpath = imgpath.substring(0, imgpath.length - 1)
                    }
                    if (update_return != null && update_return == 0) {
                        // Sends the reason text, the user's description, the item count, the cart
                        // id, the store id, the order id and the joined photos; the answer arrives
                        // in order_exchange_apply.
                        returnGoodsNewPresenter?.order_exchange_apply(
                            returngood_reason!!,
                            return_?.text.toString(),
                            orderListBean?.gcpList?.get(position!!)?.count.toString(),
                            orderListBean?.gcpList?.get(position!!)?.goodsCartId.toString(),
                            orderDetailBean?.store_id.toString(),
                            orderDetailBean?.orderId.toString(),
                            imgpath
                        )
                    } else {
                        returnGoodsNewPresenter?.order_exchange_apply(
                            returngood_reason!!,
                            return_?.text.toString(),
                            orderListBean?.gcpList?.get(position!!)?.count.toString(),
                            orderListBean?.gcpList?.get(position!!)?.goodsCartId.toString(),
                            orderDetailBean?.store_id.toString(),
                            orderDetailBean?.orderId.toString(),
                            imgpath
                        )
                    }

                } else {
                    Toast.makeText(
                        this,
                        "请输入换货商品",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } else {
                Toast.makeText(
                    this,
                    "请输入换货原因",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // A preset reason from the caller is mapped back to its index under key "2" so the reason
        // dialog receives it, and it also fills returngood_reason so the submit handler's non-null
        // assertion holds.
        if (!TextUtils.isEmpty(reason_cause)) {
            val num = GoodsReturnUtil.returnbynum(reason_cause)
            map.put("2", num)
            change_text?.setText(reason_cause)
            returngood_reason = reason_cause

        }
        changeGoodsPresenter?.attachView(this)
        storegoodsPresenter?.attachView(this)
        returnGoodsNewPresenter?.attachView(this)
        changegood_layout?.setOnClickListener {
            showoverdialog()
        }
    }

    /**
     * Opens the exchange-reason picker with the current selections in map; the choice comes back
     * through click with type 2.
     */
    fun showdialog() {

        val changeGoodsDialog = ChangeGoodsDialog(this, this)
        changeGoodsDialog.setmap(map)
        changeGoodsDialog.show()
        changeGoodsDialog.window?.setGravity(Gravity.BOTTOM)
        changeGoodsDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val params: WindowManager.LayoutParams? = changeGoodsDialog.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        changeGoodsDialog.window?.attributes = params

    }

    /**
     * Opens the goods-state picker; its choice comes back through goodsclick with type 3.
     */
    fun showstate() {

        val goodsstateDialog = GoodsStateDialog(this, this)
        goodsstateDialog.setmap(statemap)
        goodsstateDialog.show()
        goodsstateDialog.window?.setGravity(Gravity.BOTTOM)
        goodsstateDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val params: WindowManager.LayoutParams? = goodsstateDialog.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        goodsstateDialog.window?.attributes = params

    }

    /**
     * Asks for the goods details with the stored user id, or "" when none is saved; the result
     * arrives in goodsdetail, which opens the goods dialog. goods_id is only set when initView had
     * a valid position.
     */
    fun showoverdialog() {
        storegoodsPresenter?.goodsdetail(
            goods_id!!,
            SettingHelper.getSharedPreferences(this, "user_id", "")
        )
    }

    /**
     * The action is retried only when every requested permission was granted; a denial does
     * nothing further.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RC_TAKE_PHOTO) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                //用户同意相关权限
                takePhoto()
            }
        } else if (requestCode == RC_CHOOSE_PHOTO) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                choosePhoto()
            }
        }
    }

    /**
     * A gallery result is used whenever data is present, and its Uri is resolved to a file path
     * first. A camera result is used only on RESULT_OK and reads the path remembered in takePhoto.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_CHOOSE_PHOTO) {
            if (data != null) {
                val uri = data.data
                val strpath = FileUtil.getFilePathByUri(this, uri)
                compressimage(strpath)
            }
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            compressimage(mTempPhotoPath!!)
        }
    }

    /**
     * Returns the Luban output folder under the app save path, creating it on first use.
     */
    private fun getPath(): String {
        val path: String = Tools.getSavePath(this) + "/Luban/image/"

        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }

    /**
     * Images at or under Luban's ignoreBy threshold of 100 KB are passed through unchanged, and
     * the filter keeps empty paths and GIFs out of compression. A successful result is uploaded,
     * and a failure shows the error text as a toast.
     */
    fun compressimage(strpath: String) {
        Luban.with(this)
            .load(strpath)
            .ignoreBy(100)
            .setTargetDir(getPath())
            .filter { path ->
                !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(
                    ".gif"
                ))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() { // 压缩开始前调用
                }

                override fun onSuccess(file: File?) {
                    if (file != null) {
                        val strpath = file.absolutePath

                        Log.d("strpath", strpath);

                        upload(strpath)
                    }
                }
                override fun onError(e: Throwable?) {
                    Toast.makeText(this@ApplyChangeActivity, e.toString(), Toast.LENGTH_SHORT).show()
                // 压缩过程出现问题时调用
                }
            }).launch()
    }

    fun upload(strpath: String?) {
        val httpLoggingInterceptor =
            HttpLoggingInterceptor()
        //设置拦截器的级别.通过级别的不同,拦截信息也不同
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        val client = OkHttpClient()
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        val file = File(strpath)
        val requestFile: RequestBody =
            RequestBody.create(MediaType.parse("image/*"), file)
        body.addFormDataPart("file", file.name, requestFile)
        val request: Request = Request.Builder()
            .url(RetrofitManager.url("http://203.0.113.10:8091/mobile/upload?uploadType=0"))
            .post(body.build())
            .build()
        client.newBuilder()
            .addInterceptor(httpLoggingInterceptor).build()
        client.newBuilder()
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .build()
            .newCall(request)
            .enqueue(UploadCallback(this))
    }

    /**
     * On success, opens ReturnGoodDetailsActivity with status 0, the item index, its goods status
     * and both order beans, then closes this screen. Any failure shows a fixed busy message
     * instead of the server text.
     */
    override fun order_exchange_apply(entityBean: Order_Exchange_ApplyBean) {
        if (entityBean.isStatus) {
            val intent = Intent(this, ReturnGoodDetailsActivity::class.java)
            intent.putExtra("goods_status", orderDetailBean!!.gcs[position!!].goods_order_Status)
            intent.putExtra("status", 0)
            val bundle = Bundle()
            bundle.putSerializable("orderDetailBean", orderDetailBean)
            intent.putExtra("position", position!!)
            bundle.putSerializable("orderListBean", orderListBean)
            intent.putExtras(bundle)
            startActivity(intent)
            finish()
        } else {
            Toast.makeText(this, "系统繁忙，请稍后再试。", Toast.LENGTH_SHORT).show()
        }
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun buyer_cancel_refund_log(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun reject_ship_save(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun upload_image(entityBean: EntitysBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun reject_apply_save(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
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

    override fun list_Eval(goodsDetailPraiseBean: GoodsDetailPraiseBean) {
        TODO("not implemented")
    }

    override fun commit(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }


    override fun buyer_refund_gc_info(buyer_Refund_Gc_InfoBean: Buyer_Refund_Gc_InfoBean) {
        TODO("Not yet implemented")
    }

    override fun express_company(entitysBean: EntitysBean<Express_CompanyBean>) {
        TODO("not implemented")
    }

    override fun exchange_info(entitysBean: EntitysBean<ExchangeBean>) {
        TODO("not implemented")
    }

    override fun discharge_petition(entityBean: EntityBean<Any>) {
        TODO("Not yet implemented")
    }

    override fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    override fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    /**
     * Only type 3 from GoodsStateDialog is handled; obj must be an Int index, otherwise the cast
     * throws, and its label comes from GoodsReturnUtil.getreturntext(3, index).
     */
    override fun goodsclick(type: Int, obj: Any?) {
        if (type == 3) {
            goodsstate_type = type
            goodsstate_reasontype = obj as Int
            val str = GoodsReturnUtil.getreturntext(type, goodsstate_reasontype!!)
            Log.i("getreturntext",str)
            goodsstate_text?.text = str
        }
    }

    override fun talkexchangehis(entitysBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    override fun initData() {

    }

    /**
     * onCreate inflates this layout before initView looks up views in it.
     */
    override fun layoutId(): Int {
        return R.layout.activity_applychange
    }
}
