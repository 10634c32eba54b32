/*
 * Collects the return or exchange shipment details for one item of an order (tracking number,
 * courier company, contact phone, a note and up to three photos) and submits them through
 * ChangeGoodsPresenter. The order and the item index come from the launching Intent. initView
 * fills the item header and wires the submit button, which checks the fields in a fixed order. A
 * photo goes from the gallery or camera through Luban compression to CommitPraisePresenter.upload,
 * and the reply in uploadimage appends a URL to the adapter's list and an id to photoidlist,
 * keeping the two lists in step. A successful save posts refresh events and closes the screen.
 */
package com.yt.lantianstore.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.PhotoAdater
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.ExchangeBean
import com.yt.lantianstore.bean.Express_CompanyBean
import com.yt.lantianstore.bean.GcpBean
import com.yt.lantianstore.bean.LogisticsListBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.Talk_hisBean
import com.yt.lantianstore.bean.UploadBean
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.ChangeGoodsContract
import com.yt.lantianstore.mvp.contract.CommitPraiseContract
import com.yt.lantianstore.mvp.presenter.ChangeGoodsPresenter
import com.yt.lantianstore.mvp.presenter.CommitPraisePresenter
import com.yt.lantianstore.util.FileUtil
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.Utils
import com.yt.lantianstore.view.PhotoDialog

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the click listener for the photo grid and as the view for both presenters, so their
 * replies arrive on the callbacks below.
 */
class LogiNumActivity : BaseActivity(), ClickListener, CommitPraiseContract.View, ChangeGoodsContract.View {
    private var orderListBean: OrderListBean? = null

    /**
     * Set only from the courier picker's result; submission stays blocked while it is null.
     */
    private var express_CompanyBean: Express_CompanyBean? = null

    private var logisnum: EditText? = null

    private var logichoose: TextView? = null

    private var change_said: TextView? = null

    private var linkphone: EditText? = null

    private var changegoods: EditText? = null

    private var goods_pic: ImageView? = null

    private var apply: Button? = null

    private var goods_name: TextView? = null

    private var goods_type: TextView? = null

    /**
     * Index into orderListBean.gcpList, or -1 when the Intent has no "position" extra; in that
     * case the item header and goods_id are left unset.
     */
    private var position: Int? = null

    /**
     * A non-null value sends the form through exchange_shipcode, while null sends it through
     * logistics_save.
     */
    private var goods_change: String? = null

    private var userid: String? = null

    private var goods_id: String? = null

    /**
     * Holds the URLs of uploaded photos and is shared by reference with photoAdater, so additions
     * show after notifyDataSetChanged. Its size caps photos at three and decides how many ids go
     * into imageids.
     */
    private var list: MutableList<String>? = arrayListOf()

    /**
     * Request code used both for the storage permission request and for the gallery pick.
     */
    private var RC_CHOOSE_PHOTO: Int? = 0

    /**
     * Request code for the camera permission and the capture. The courier picker also uses 1, and
     * onActivityResult tells them apart by result code 2 versus RESULT_OK.
     */
    private var RC_TAKE_PHOTO = 1

    private var photoDialog: PhotoDialog? = null

    private var photo_recycle: RecyclerView? = null

    /**
     * Absolute path of the camera output file, read back in onActivityResult once the capture
     * succeeds.
     */
    private var mTempPhotoPath: String? = null

    private var imageUri: Uri? = null

    private val changeGoodsPresenter: ChangeGoodsPresenter by lazy { ChangeGoodsPresenter() }

    private val commitPraisePresenter: CommitPraisePresenter by lazy { CommitPraisePresenter() }

    /**
     * Built on first access in initView, over the same list instance that uploadimage appends to.
     */
    private val photoAdater: PhotoAdater by lazy { PhotoAdater(this, list!!) }

    private var uploadBeans : List<UploadBean>? = null

    /**
     * Server ids of uploaded photos, appended in the same call as list so that index i in both
     * lists refers to the same photo.
     */
    private var photoidlist : MutableList<Int>? = arrayListOf()

    override fun returnexpressInfo(entitysBean: EntityBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    override fun talkexchangehis(entitysBean: EntityBean<Talk_hisBean>) {
        TODO("not implemented")
    }

    override fun exchange_info(entitysBean: EntitysBean<ExchangeBean>) {
        TODO("not implemented")
    }

    override fun express_company(entitysBean: EntitysBean<Express_CompanyBean>) {
        TODO("not implemented")
    }

    override fun exchangeexpressInfo(entitysBean: EntitysBean<LogisticsListBean>) {
        TODO("not implemented")
    }

    /**
     * On success, posts "refresh" on two event channels so that listening screens reload, then
     * closes; otherwise shows the server's message.
     */
    override fun logistics_save(entitysBean: EntityBean<Any>) {
        if (entitysBean.isStatus) {
            EventBusManager.post("return_goods", "refresh")
            EventBusManager.post("order_change", "refresh")
            finish()
        } else {
            Toast.makeText(this@LogiNumActivity, entitysBean.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun commit(entityBean: EntityBean<Any>) {
        TODO("not implemented")
    }

    /**
     * Uses only the first upload entry: its path and name form the displayed URL, and its id is
     * kept for imageids.
     */
    override fun uploadimage(uploadBeans: List<UploadBean>) {
        this.uploadBeans = uploadBeans
        list?.add("http://oss.example/"+uploadBeans[0].path+"/"+uploadBeans[0].name)
        photoAdater.notifyDataSetChanged()
        photoidlist?.add(uploadBeans[0].id)
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * Errors from either presenter appear as a short toast, and errorCode is not used.
     */
    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this@LogiNumActivity, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_loginum
    }

    /**
     * Only tag 0, the add-photo tap from the adapter, is handled, and position is ignored.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        if (tag == 0) {
            // at most three photos can be added
            if (list != null && list!!.size < 3) {
                photoDialog = PhotoDialog(this, object : DialogListener {
                    override fun click(type: Int, obj: Any?) {
                        photoDialog?.dismiss()
                        // Dialog type 0 picks from the gallery and any other type opens the
                        // camera. Each path asks for its permission first and resumes in
                        // onRequestPermissionsResult when it is granted.
                        if (type == 0) {
                            if (ContextCompat.checkSelfPermission(this@LogiNumActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this@LogiNumActivity,
                                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), RC_CHOOSE_PHOTO!!)
                            } else {
                                choosePhoto()
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(this@LogiNumActivity, Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this@LogiNumActivity,
                                        arrayOf(Manifest.permission.CAMERA), RC_TAKE_PHOTO)
                            } else {
                                takePhoto()
                            }
                        }
                    }
                })

                photoDialog?.show()
            }else{
                Toast.makeText(this@LogiNumActivity, "最多上传三张", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_back_title)
                .keyboardEnable(true)
                .init()
        val toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        toolbar_title.text = "填写物流单号"
        toolbar_title.visibility = View.VISIBLE
        val toolbar_left = findViewById<TextView>(R.id.text_left)
        toolbar_left.setBackgroundResource(R.drawable.icon_back)
        toolbar_left.visibility = View.VISIBLE
        toolbar_left.setOnClickListener { finish() }
        // Falls back to an empty string when no user id is stored.
        userid = SettingHelper.getSharedPreferences(this, "user_id", "")
        // The cast needs the Intent to carry a serializable OrderListBean under "orderListBean".
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        position = intent.getIntExtra("position", -1)
        goods_pic = findViewById<ImageView>(R.id.goods_pic)
        apply = findViewById<Button>(R.id.apply)
        goods_name = findViewById<TextView>(R.id.goods_name)
        goods_type = findViewById<TextView>(R.id.goods_type)
        logisnum = findViewById<EditText>(R.id.loginum)
        logichoose = findViewById<TextView>(R.id.chooselogcompany)
        linkphone = findViewById<EditText>(R.id.linkphone)
        changegoods = findViewById<EditText>(R.id.changegoods)
        photo_recycle = findViewById<View>(R.id.photo_recycle) as RecyclerView?
        change_said = findViewById<View>(R.id.change_said) as TextView?
        goods_change = intent.getStringExtra("goods_change")
        // TextUtils.isEmpty treats null and "" alike, so both switch the label. The submit branch,
        // however, tests only for null, so an empty string still goes through exchange_shipcode.
        if (TextUtils.isEmpty(goods_change)) {
            change_said?.setText("退货说明")
        }
        logichoose?.setOnClickListener {
            val intent = Intent(this@LogiNumActivity, LogiCompanyActivity::class.java)
            // The courier screen must return result code 2 with an "express_company" extra for the
            // choice to be kept.
            startActivityForResult(intent, 1)
        }

        // The header is filled only for a valid index; goods_id comes from the same gcpList entry
        // that the header shows.
        if (position!! >= 0) {
            goods_id = orderListBean?.gcpList?.get(position!!)?.goodsId.toString()
            val gcpListBean : GcpBean? =  if (orderListBean != null && orderListBean?.gcpList != null)
            orderListBean?.gcpList?.get(position!!) else null
            var goods_pic = findViewById<ImageView>(R.id.goods_pic)
            val goods_name = findViewById<TextView>(R.id.goods_name)
            val goods_type = findViewById<TextView>(R.id.goods_type)
            val goods_price = findViewById<TextView>(R.id.goodsprice)
            val goods_count = findViewById<TextView>(R.id.goods_count)
            goods_count.visibility = View.VISIBLE
            goods_price.visibility = View.VISIBLE
            Glide.with(this)
                    .load(gcpListBean?.goodsMainPhotos)
                    .skipMemoryCache(false)
                    .into(goods_pic)
            goods_name.text = gcpListBean?.goodsName
            goods_type.text = "规格" + gcpListBean?.specInfo
            // Price text is the currency string resource followed by gcPrice; the count is shown
            // as "×" plus the quantity.
            goods_price.text = this.resources.getString(R.string.dollar) + gcpListBean?.gcPrice
            goods_count.text = "×" + gcpListBean?.count
        }
        // Both presenters need their view attached before any upload or submit call, so their
        // replies reach this activity.
        commitPraisePresenter?.attachView(this)
        changeGoodsPresenter?.attachView(this)
        // Three columns, matching the three-photo limit.
        photo_recycle?.layoutManager = GridLayoutManager(this, 3)
        photoAdater.setClickListener(this)
        photo_recycle?.adapter = photoAdater
        apply?.setOnClickListener {
            val logisnum = logisnum?.text.toString()
            val linkphone = linkphone?.text.toString()
            val changegoods = changegoods?.text.toString()
            // Builds goods_id, then "_", then the photo ids joined by "/", then a trailing comma.
            // For example, goods_id 42 with photo ids 7 and 9 gives "42_7/9,". With no photos it
            // stays empty.
            var imageids : String = ""
            if (list?.size==1){
                imageids += goods_id+"_"+photoidlist?.get(0)+","
            }else if (list?.size==2){
                imageids += goods_id+"_"+photoidlist?.get(0)+"/"+photoidlist?.get(1)+","
            }else if (list?.size==3){
                imageids += goods_id+"_"+photoidlist?.get(0)+"/"+photoidlist?.get(1)+"/"+photoidlist?.get(2)+","
            }
            // Checks run in order: tracking number present, number accepted by
            // Utils.check_loginum, phone present, phone exactly 11 characters, courier chosen. The
            // first check that fails shows its toast, and nothing is sent.
            if (!TextUtils.isEmpty(logisnum)) {
                if (Utils.check_loginum(logisnum)) {
                    if (!TextUtils.isEmpty(linkphone)) {
                        // Only the length is checked here, not the characters.
                        if (linkphone.length == 11) {
                            if (express_CompanyBean != null) {
                                if (goods_change != null) {
                                    changeGoodsPresenter?.exchange_shipcode(userid!!, orderListBean!!.id, goods_id!!, logisnum,
                                            express_CompanyBean?.id.toString(), changegoods,imageids, linkphone)
                                } else {
                                    changeGoodsPresenter?.logistics_save(userid!!, orderListBean!!.id, goods_id!!, logisnum,
                                            express_CompanyBean?.id.toString(), changegoods,imageids, linkphone)
                                }
                            } else {
                                Toast.makeText(this@LogiNumActivity, "请输入物流公司", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this@LogiNumActivity, "请正确输入联系电话", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this@LogiNumActivity, "请输入联系电话", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@LogiNumActivity, "请正确输入物流单号", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@LogiNumActivity, "请输入物流单号", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initData() {
    }

    fun choosePhoto() {
        // ACTION_PICK over external images; onActivityResult turns the returned URI into a file
        // path with FileUtil.
        val photoPickerIntent = Intent(Intent.ACTION_PICK, null)
        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO!!)
    }

    fun takePhoto() { // 用于保存调用相机拍照后所生成的文件
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Every capture writes to the same photoTest/photo.jpeg, replacing the previous one.
        val dir = File(Environment.getExternalStorageDirectory().toString() + File.separator + "photoTest" + File.separator)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, "photo.jpeg")
        mTempPhotoPath = file.absolutePath

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.yt.lantianstore.fileprovider", file)
        } else {
            imageUri = Uri.fromFile(file)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, RC_TAKE_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A courier result needs request 1 and result code 2; a camera result on request 1 carries
        // RESULT_OK, so it falls through to the last branch.
        if (requestCode == 1 && resultCode == 2) {
            express_CompanyBean = data?.getSerializableExtra("express_company") as Express_CompanyBean
            logichoose?.text = express_CompanyBean?.company_name
        } else if (requestCode == RC_CHOOSE_PHOTO) {
            if (data != null) {
                val uri = data.data
                val image_path = FileUtil.getFilePathByUri(this, uri)
                compressimage(image_path)
            }
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == RESULT_OK) {
            compressimage(mTempPhotoPath!!)
        }
    }

    /**
     * Output folder for compressed images, created on first use, and returned with a trailing
     * slash.
     */
    private fun getPath(): String {
        val path = Environment.getExternalStorageDirectory().toString() + "/Luban/image/"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }

    /**
     * Luban compresses into getPath(), leaving images under 100 KB as they are. Empty paths and
     * GIFs are filtered out and never reach onSuccess.
     */
    fun compressimage(path: String) {
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter {
                    !TextUtils.isEmpty(it) && !it.toLowerCase().endsWith(".gif")
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File?) {
                        if (file != null) {
                            var strpath = file.absolutePath
                            Log.d("strpath", strpath)
                            // The upload's reply arrives in uploadimage, which adds the photo to
                            // the grid; the photo only appears once the server responds.
                            commitPraisePresenter.upload(strpath)
                        }
                    }

                    override fun onStart() {
                    }

                    override fun onError(e: Throwable?) {
                        // Compression failures show the exception text, and nothing is uploaded.
                        Toast.makeText(this@LogiNumActivity, e.toString(), Toast.LENGTH_SHORT).show()
                    }

                }).launch()
    }

    /**
     * Resumes the pick or capture that was waiting on the permission, matched by request code. A
     * denial does nothing further.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RC_TAKE_PHOTO) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto()
            }
        } else if (requestCode == RC_CHOOSE_PHOTO) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto()
            }
        }
    }
}
