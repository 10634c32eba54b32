/*
 * Lets the user review every item of one order and upload up to three photos per item. initView
 * reads the order from the intent and the user id from shared preferences, then wires a
 * RecyclerView whose footer holds three rows of five stars (des, speed and service); initData then
 * asks Order_ViewPresenter for the order's goods. order_view adds those goods into `list`, the
 * same list the adapter was built from. A photo tap from a row goes through PhotoDialog, a
 * permission check, the album or camera, Luban compression and CommitPraisePresenter.upload, and
 * uploadimage then attaches the result to the row saved in `position`. The add button packs rows
 * and ratings into delimited strings for CommitPraisePresenter.commit, and a successful commit
 * sets result 10 and closes.
 */
package com.yt.lantianstore.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.CommitPraiseAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.GcsBean
import com.yt.lantianstore.bean.OrderDetailBean
import com.yt.lantianstore.bean.OrderListBean
import com.yt.lantianstore.bean.UploadBean
import com.yt.lantianstore.listener.ClickListener
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.CommitPraiseContract
import com.yt.lantianstore.mvp.contract.Over_ViewContract
import com.yt.lantianstore.mvp.presenter.CommitPraisePresenter
import com.yt.lantianstore.mvp.presenter.Order_ViewPresenter
import com.yt.lantianstore.util.FileUtil
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.Tools
import com.yt.lantianstore.view.PhotoDialog

import java.io.File

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the view for both presenters and as the adapter's ClickListener, so order data, upload
 * results, commit results and row taps all come back into this one activity.
 */
class CommitPraiseActivity : BaseActivity(), CommitPraiseContract.View, ClickListener, Over_ViewContract.View {
    /**
     * Footer stars for the des rating; tapping star n sets `des` to n, lights stars 1..n and turns
     * the rest off.
     */
    var des_1:ImageView? = null
    var des_2:ImageView? = null
    var des_3:ImageView? = null
    var des_4:ImageView? = null
    var des_5:ImageView? = null

    /**
     * Footer stars for the speed rating, driven the same way as the des stars.
     */
    var speed_1:ImageView? = null
    var speed_2:ImageView? = null
    var speed_3:ImageView? = null
    var speed_4:ImageView? = null
    var speed_5:ImageView? = null

    /**
     * Footer stars for the service rating, driven the same way as the des stars.
     */
    var service_1:ImageView? = null
    var service_2:ImageView? = null
    var service_3:ImageView? = null
    var service_4:ImageView? = null
    var service_5:ImageView? = null


    private var orderDetailBean: OrderDetailBean? = null
    /**
     * Set from the "orderListBean" intent extra in initView; its id and store_id are dereferenced
     * with !! in initData and on commit.
     */
    private var orderListBean: OrderListBean? = null
    /**
     * Read from shared preferences with "" as default, so after initView it is never null but may
     * be empty.
     */
    private var user_id: String? = null

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }


    /**
     * Callback from Order_ViewPresenter. It appends the order's gcs to `list` and notifies the
     * adapter; a null gcs throws, and a second call would append the same goods again.
     */
    override fun order_view(orderDetailBean: OrderDetailBean) {
        this.orderDetailBean = orderDetailBean
        list?.addAll(orderDetailBean.gcs!!)
        commitPraiseAdapter.notifyDataSetChanged()
    }

    /**
     * Tag 0 from the adapter means the photo action of row `position`. That index is saved so
     * uploadimage knows which row gets the uploaded picture. A row with 0–2 photos opens
     * PhotoDialog. A row with 3 photos, a null photo list or no bean shows the "at most three"
     * toast instead.
     */
    override fun clicklisnter(tag: Int, position: Int) {
        if (tag == 0) {
            this.position = position
            val bean = list?.get(position)
            if (bean != null && bean.phtotos != null && bean.phtotos!!.size < 3) {
                // Dialog type 0 means album, any other type means camera. Missing permissions are
                // requested with the same request code as the action, so
                // onRequestPermissionsResult can start that action once it is granted.
                photoDialog = PhotoDialog(this, object : DialogListener {
                    override fun click(type: Int, any: Any?) {
                        photoDialog?.dismiss()
                        if (type == 0) {
                            if (ContextCompat.checkSelfPermission(this@CommitPraiseActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this@CommitPraiseActivity,
                                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                        RC_CHOOSE_PHOTO!!)
                            } else {
                                choosePhoto()
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(this@CommitPraiseActivity, Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                //没有权限，则申请权限
                                ActivityCompat.requestPermissions(this@CommitPraiseActivity,
                                        arrayOf(Manifest.permission.CAMERA),
                                        RC_TAKE_PHOTO)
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

    private var recyclerView: RecyclerView? = null
    private var text_add: TextView? = null

    private var uploadlist = mutableListOf<Int>();
    /**
     * Holds the most recent upload response; only its first element is used.
     */
    private var uploadBeans: List<UploadBean>? = null
    /**
     * Row index of the last photo tap; read with !! in uploadimage, so it must point into `list`
     * when an upload returns.
     */
    private var position: Int? = 0
    private val order_ViewPresenter: Order_ViewPresenter by lazy { Order_ViewPresenter() }
    /**
     * Commit callback: only a true status sets result code 10 and finishes; a false status leaves
     * the screen open and shows nothing here.
     */
    override fun commit(entityBean: EntityBean<Any>) {
        if (entityBean.isStatus) {
            setResult(10)
            finish()
        }
    }

    /**
     * Uses only the first UploadBean, so an empty response throws. The display URL goes into
     * phtotos and the id into phtotoid in the same step, keeping the two lists index-aligned; the
     * submit code counts phtotos but reads ids from phtotoid, so this pairing must hold.
     */
    override fun uploadimage(uploadBeans: List<UploadBean>) {
        this.uploadBeans = uploadBeans
        list?.get(position!!)?.phtotos?.add("http://images.example/" + uploadBeans[0].path + "/" + uploadBeans[0].name)
        list?.get(position!!)?.phtotoid?.add(uploadBeans[0].id!!)

        commitPraiseAdapter.notifyDataSetChanged()
    }

    override fun showError(msg: String, errorCode: Int) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each code is used both as a permission request code and as an activity request code; 0 and 1
     * must stay distinct so both callbacks can tell the album from the camera.
     */
    private var RC_CHOOSE_PHOTO: Int? = 0 //选择图片标识
    private var RC_TAKE_PHOTO = 1   //拍照标识

    /**
     * Set by takePhoto before the camera starts and read in onActivityResult, because the camera
     * writes to imageUri and returns no path in its result.
     */
    private var mTempPhotoPath: String? = null //拍照保存路径
    private var imageUri: Uri? = null    //申明一个全局的uri

    private var photoDialog: PhotoDialog? = null
    /**
     * initView must run before initData: it reads orderListBean and user_id, which initData
     * dereferences, and it attaches both presenters before any request is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    /**
     * Throws if the intent carried no order, or if the order id, store id or user id is null.
     */
    override fun initData() {
        order_ViewPresenter.order_view(orderListBean?.id!!, orderListBean?.store_id!!, user_id!!)
    }

    override fun initView() {
        // The toolbar, back button and title are set up first; the footer and star rows follow.
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init()
        recyclerView = findViewById(R.id.praise_reycleview)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.setLayoutManager(layoutManager)
        findViewById<TextView>(R.id.text_left).run {
            setBackgroundResource(R.drawable.icon_back)
            visibility = View.VISIBLE
            setOnClickListener {
                finish()
            }
        }
        findViewById<TextView>(R.id.toolbar_title).run {
            text = "发表评论"
            visibility = View.VISIBLE
        }
        text_add = findViewById(R.id.goodsaddress_add);
        user_id = SettingHelper.getSharedPreferences(this, "user_id", "")
        // The `as` cast to a non-null type throws if the extra is missing.
        orderListBean = intent.getSerializableExtra("orderListBean") as OrderListBean
        val view = LayoutInflater.from(this).inflate(R.layout.commitpraise_footer, null, false)
        var layout = view.findViewById<LinearLayout>(R.id.footer_layout)
        // Gives the footer the full display width so it spans the screen inside the RecyclerView;
        // reassigning layoutParams makes the view apply the changed width.
        layout.layoutParams.width = Tools.getwindows(this).defaultDisplay.width
        layout.layoutParams = layout.layoutParams
        des_1 = view.findViewById(R.id.des_1)
        des_2 = view.findViewById<ImageView>(R.id.des_2)
        des_3 = view.findViewById<ImageView>(R.id.des_3)
        des_4 = view.findViewById<ImageView>(R.id.des_4)
        des_5 = view.findViewById<ImageView>(R.id.des_5)

        speed_1 = view.findViewById<ImageView>(R.id.speed_1)
        speed_2 = view.findViewById<ImageView>(R.id.speed_2)
        speed_3 = view.findViewById<ImageView>(R.id.speed_3)
        speed_4 = view.findViewById<ImageView>(R.id.speed_4)
        speed_5 = view.findViewById<ImageView>(R.id.speed_5)

        service_1 = view.findViewById<ImageView>(R.id.service_1)
        service_2 = view.findViewById<ImageView>(R.id.service_2)
        service_3 = view.findViewById<ImageView>(R.id.service_3)
        service_4 = view.findViewById<ImageView>(R.id.service_4)
        service_5 = view.findViewById<ImageView>(R.id.service_5)

        // All fifteen stars start off, which matches the initial rating value 0 of des, speed and
        // service.
        des_1?.setBackgroundResource(R.drawable.star_off)
        des_2?.setBackgroundResource(R.drawable.star_off)
        des_3?.setBackgroundResource(R.drawable.star_off)
        des_4?.setBackgroundResource(R.drawable.star_off)
        des_5?.setBackgroundResource(R.drawable.star_off)
        speed_1?.setBackgroundResource(R.drawable.star_off)
        speed_2?.setBackgroundResource(R.drawable.star_off)
        speed_3?.setBackgroundResource(R.drawable.star_off)
        speed_4?.setBackgroundResource(R.drawable.star_off)
        speed_5?.setBackgroundResource(R.drawable.star_off)
        service_1?.setBackgroundResource(R.drawable.star_off)
        service_2?.setBackgroundResource(R.drawable.star_off)
        service_3?.setBackgroundResource(R.drawable.star_off)
        service_4?.setBackgroundResource(R.drawable.star_off)
        service_5?.setBackgroundResource(R.drawable.star_off)

        // Tapping a lower star after a higher one lowers the rating; for example, tapping star 4
        // and then star 2 leaves des at 2 with two stars lit.
        des_1?.setOnClickListener { attrition ->
            des = 1
            des_1?.setBackgroundResource(R.drawable.star_on)
            des_2?.setBackgroundResource(R.drawable.star_off)
            des_3?.setBackgroundResource(R.drawable.star_off)
            des_4?.setBackgroundResource(R.drawable.star_off)
            des_5?.setBackgroundResource(R.drawable.star_off)
        }

        des_2?.setOnClickListener { attrition ->
            des = 2
            des_1?.setBackgroundResource(R.drawable.star_on)
            des_2?.setBackgroundResource(R.drawable.star_on)
            des_3?.setBackgroundResource(R.drawable.star_off)
            des_4?.setBackgroundResource(R.drawable.star_off)
            des_5?.setBackgroundResource(R.drawable.star_off)
        }

        des_3?.setOnClickListener { attrition ->
            des = 3
            des_1?.setBackgroundResource(R.drawable.star_on)
            des_2?.setBackgroundResource(R.drawable.star_on)
            des_3?.setBackgroundResource(R.drawable.star_on)
            des_4?.setBackgroundResource(R.drawable.star_off)
            des_5?.setBackgroundResource(R.drawable.star_off)
        }

        des_4?.setOnClickListener { attrition ->
            des = 4
            des_1?.setBackgroundResource(R.drawable.star_on)
            des_2?.setBackgroundResource(R.drawable.star_on)
            des_3?.setBackgroundResource(R.drawable.star_on)
            des_4?.setBackgroundResource(R.drawable.star_on)
            des_5?.setBackgroundResource(R.drawable.star_off)
        }

        des_5?.setOnClickListener { attrition ->
            des = 5
            des_1?.setBackgroundResource(R.drawable.star_on)
            des_2?.setBackgroundResource(R.drawable.star_on)
            des_3?.setBackgroundResource(R.drawable.star_on)
            des_4?.setBackgroundResource(R.drawable.star_on)
            des_5?.setBackgroundResource(R.drawable.star_on)
        }

        // Speed stars follow the des pattern: the tapped number becomes `speed`.
        speed_1?.setOnClickListener { attrition ->
            speed = 1
            speed_1?.setBackgroundResource(R.drawable.star_on)
            speed_2?.setBackgroundResource(R.drawable.star_off)
            speed_3?.setBackgroundResource(R.drawable.star_off)
            speed_4?.setBackgroundResource(R.drawable.star_off)
            speed_5?.setBackgroundResource(R.drawable.star_off)
        }

        speed_2?.setOnClickListener { attrition ->
            speed = 2
            speed_1?.setBackgroundResource(R.drawable.star_on)
            speed_2?.setBackgroundResource(R.drawable.star_on)
            speed_3?.setBackgroundResource(R.drawable.star_off)
            speed_4?.setBackgroundResource(R.drawable.star_off)
            speed_5?.setBackgroundResource(R.drawable.star_off)
        }

        speed_3?.setOnClickListener { attrition ->
            speed = 3
            speed_1?.setBackgroundResource(R.drawable.star_on)
            speed_2?.setBackgroundResource(R.drawable.star_on)
            speed_3?.setBackgroundResource(R.drawable.star_on)
            speed_4?.setBackgroundResource(R.drawable.star_off)
            speed_5?.setBackgroundResource(R.drawable.star_off)
        }

        speed_4?.setOnClickListener { attrition ->
            speed = 4
            speed_1?.setBackgroundResource(R.drawable.star_on)
            speed_2?.setBackgroundResource(R.drawable.star_on)
            speed_3?.setBackgroundResource(R.drawable.star_on)
            speed_4?.setBackgroundResource(R.drawable.star_on)
            speed_5?.setBackgroundResource(R.drawable.star_off)
        }

        speed_5?.setOnClickListener { attrition ->
            speed = 5
            speed_1?.setBackgroundResource(R.drawable.star_on)
            speed_2?.setBackgroundResource(R.drawable.star_on)
            speed_3?.setBackgroundResource(R.drawable.star_on)
            speed_4?.setBackgroundResource(R.drawable.star_on)
            speed_5?.setBackgroundResource(R.drawable.star_on)
        }
        // The click listener and footer are given to the adapter before it is attached to the
        // RecyclerView. This first use of the lazy adapter builds it from `list`.
        commitPraiseAdapter.setClickListener(this)
        commitPraiseAdapter.setfooter(view)
        recyclerView?.adapter = commitPraiseAdapter
        // Service stars follow the des pattern: the tapped number becomes `service`.
        service_1?.setOnClickListener { attrition ->
            service = 1
            service_1?.setBackgroundResource(R.drawable.star_on)
            service_2?.setBackgroundResource(R.drawable.star_off)
            service_3?.setBackgroundResource(R.drawable.star_off)
            service_4?.setBackgroundResource(R.drawable.star_off)
            service_5?.setBackgroundResource(R.drawable.star_off)
        }

        service_2?.setOnClickListener { attrition ->
            service = 2
            service_1?.setBackgroundResource(R.drawable.star_on)
            service_2?.setBackgroundResource(R.drawable.star_on)
            service_3?.setBackgroundResource(R.drawable.star_off)
            service_4?.setBackgroundResource(R.drawable.star_off)
            service_5?.setBackgroundResource(R.drawable.star_off)
        }

        service_3?.setOnClickListener { attrition ->
            service = 3
            service_1?.setBackgroundResource(R.drawable.star_on)
            service_2?.setBackgroundResource(R.drawable.star_on)
            service_3?.setBackgroundResource(R.drawable.star_on)
            service_4?.setBackgroundResource(R.drawable.star_off)
            service_5?.setBackgroundResource(R.drawable.star_off)
        }

        service_4?.setOnClickListener { attrition ->
            service = 4
            service_1?.setBackgroundResource(R.drawable.star_on)
            service_2?.setBackgroundResource(R.drawable.star_on)
            service_3?.setBackgroundResource(R.drawable.star_on)
            service_4?.setBackgroundResource(R.drawable.star_on)
            service_5?.setBackgroundResource(R.drawable.star_off)
        }

        service_5?.setOnClickListener { attrition ->
            service = 5
            service_1?.setBackgroundResource(R.drawable.star_on)
            service_2?.setBackgroundResource(R.drawable.star_on)
            service_3?.setBackgroundResource(R.drawable.star_on)
            service_4?.setBackgroundResource(R.drawable.star_on)
            service_5?.setBackgroundResource(R.drawable.star_on)
        }
        // Both presenters get this view before initData triggers the first request.
        order_ViewPresenter.attachView(this)
        commitPraisePresenter.attachView(this)
        // Builds the submit strings. For item 12 with content "good" and photo ids 7 and 9,
        // good_id_str gets "12_good," and upload_imageid_str gets "12_7/9,". praise_idtype_str
        // gets "12_1," for each item in the same way. The rating strings are the same for every
        // item.
        text_add?.setOnClickListener {
            var good_id_str = ""
            var praise_idtype_str = ""
            var des_str = ""
            var speed_str = ""
            var service_str = ""
            var content_str = ""
            var upload_imageid_str = ""
            // A row with content and praise_type -1, 0 or 1 is added only if all three ratings are
            // non-zero. Ratings start at 0, so an untouched star row shows "please rate the
            // store". return@forEach then skips only that row and moves on to the next one.
            list?.forEach { bean: GcsBean ->
                if (bean.content != null && (bean.praise_type == -1 || bean.praise_type == 1 || bean.praise_type == 0)) {
                    if (des == null || des != 0) {
                        if (service == null || service != 0) {
                            if (speed == null || speed != 0) {
                                good_id_str = good_id_str + bean.id + "_" + bean.content + ","
                                praise_idtype_str = praise_idtype_str + bean.id.toString() + "_" + bean.praise_type.toString() + ","
                                des_str = des.toString()
                                speed_str = speed.toString()
                                service_str = service.toString()
                                // Photo ids are taken by the count of phtotos. A row with 0 photos
                                // adds nothing to upload_imageid_str.
                                if (bean.phtotos!!.size == 1) {
                                    upload_imageid_str = upload_imageid_str + bean.id + "_" + bean.phtotoid?.get(0) + "," //商品id_图片id，
                                } else if (bean.phtotos!!.size == 2) {
                                    upload_imageid_str = upload_imageid_str + bean.id + "_" + bean.phtotoid?.get(0) + "/" + bean.phtotoid?.get(1) + "," //商品id_图片id1/图片id2，
                                } else if (bean.phtotos!!.size == 3) {
                                    upload_imageid_str = upload_imageid_str + bean.id + "_" + bean.phtotoid?.get(0) + "/" + bean.phtotoid?.get(1) + "/" + bean.phtotoid?.get(2) + "," //商品id_图片id1/图片id2/图片id3，
                                }
                            } else {
                                Toast.makeText(this, "请为店铺评分", Toast.LENGTH_SHORT).show()
                                return@forEach
                            }
                        } else {
                            Toast.makeText(this, "请为店铺评分", Toast.LENGTH_SHORT).show()
                            return@forEach
                        }
                    } else {
                        Toast.makeText(this, "请为店铺评分", Toast.LENGTH_SHORT).show()
                        return@forEach
                    }


                } else if (bean.content != null && (bean.praise_type != -1 || bean.praise_type != 1 || bean.praise_type != 0)) {
                    Toast.makeText(this, "评价不可为空", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                } else if (bean.praise_type == -1 || bean.praise_type == 1 || bean.praise_type == 0) {
                    if (bean.content == null) {
                        Toast.makeText(this, "请填写评价内容", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
            }


            // Kotlin binds && tighter than ||, so the toast appears when good_id_str is empty,
            // when praise_idtype_str is empty, or when all three rating strings are empty. If
            // every row was skipped for a zero rating, good_id_str stays "" and nothing is sent.
            if (TextUtils.isEmpty(good_id_str) || TextUtils.isEmpty(praise_idtype_str) || TextUtils.isEmpty(des_str) && TextUtils.isEmpty(speed_str) && TextUtils.isEmpty(service_str)) {
                Toast.makeText(this, "请完善评论内容", Toast.LENGTH_SHORT).show()
            } else {
                // The presenter takes service_str before speed_str.
                commitPraisePresenter.commit(good_id_str, praise_idtype_str, des_str, service_str, speed_str, orderListBean?.id!!, user_id!!, upload_imageid_str)
            }
        }
    }

    /**
     * Shared with the adapter and filled by order_view; des, speed and service use 0 to mean "not
     * yet rated" and 1–5 after a star tap.
     */
    private var list: MutableList<GcsBean>? = mutableListOf()
    private var des: Int? = 0
    private var speed: Int? = 0
    private var service: Int? = 0
    private var praise_type: Int? = -2

    override fun layoutId(): Int {
        return R.layout.activity_commitpraise
    }

    /**
     * 从相册中获取图片
     */
    fun choosePhoto() {
        //用于打开相册选择照片
        val intent = Intent(Intent.ACTION_PICK, null)
        //如果限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, RC_CHOOSE_PHOTO!!)
    }


    /**
     * 拍摄照片
     */
    fun takePhoto() {
        //用于拍照
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Every capture writes to the same photoTest/photo.jpeg, overwriting the previous capture.
        val fileDir = File(Tools.getSavePath(this) + File.separator + "photoTest/" + File.separator)
        if (!fileDir.exists()) {
            fileDir.mkdirs() // 创建文件夹
        }
        //指定存储图片的位置
        val outputImage = File(fileDir, "photo.jpeg")
        mTempPhotoPath = outputImage.absolutePath

        if (Build.VERSION.SDK_INT >= 24){
            imageUri = FileProvider.getUriForFile(this,"com.yt.lantianstore.fileprovider",outputImage)
        } else {
            imageUri = Uri.fromFile(outputImage)
        }
        //下面这句指定调用相机拍照后的照片存储的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, RC_TAKE_PHOTO)
    }

    /**
     * 权限申请回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera and the album open only when every requested permission was granted.
        if (requestCode == RC_TAKE_PHOTO) {
            //权限通过，调用相机
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                takePhoto()
            }
        } else if (requestCode == RC_CHOOSE_PHOTO) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                choosePhoto()
            }
        }
    }

    /**
     * 得到图片路径后压缩图片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The album branch checks only for data, not resultCode. A null path from FileUtil throws
        // at the !!. The camera branch needs RESULT_OK and then reads the file saved at
        // mTempPhotoPath.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_CHOOSE_PHOTO) {
            if (data != null) {
                val uri = data.data
                var path = FileUtil.getFilePathByUri(this, uri)
                compressimage(path!!)
            }
        } else if (requestCode == RC_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                compressimage(mTempPhotoPath!!)
            }
        }
    }

    /**
     * 保存压缩的图片压缩图片
     */
    private fun getPath(): String {
        // Returns the compression output folder under the app save path, creating it first so
        // Luban can write there; the path ends with a slash.
        val path: String = Tools.getSavePath(this) + "/Luban/image/"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }

    /**
     * Compresses one image and, on success, uploads the compressed file. uploadimage then attaches
     * the result to the row at `position`. ignoreBy(100) tells Luban not to compress files below
     * 100 KB.
     */
    fun compressimage(path: String) {
        Luban.with(this)
                .load(path)                                   //传人要压缩的图片
                .ignoreBy(100)                                  //设置忽略压缩体积小于某值的图片
                .setTargetDir(getPath())                        //设置压缩图片的存储文件夹
                .filter(object : CompressionPredicate {                        //设置忽略的路径名
                    override fun apply(path: String?): Boolean {
                        // The filter returns false for an empty path or a path ending in ".gif" in
                        // any case; for example, "a.GIF" lowercases to "a.gif" and is left
                        // uncompressed.
                        return !(TextUtils.isEmpty(path) || path?.toLowerCase()?.endsWith(".gif")!!)
                    }
                })                                              //忽略不压缩图片的格式规则
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}               // 压缩开始前调用，可以在方法内启动 loading UI

                    // A null file is ignored, so nothing is uploaded and the row does not change.
                    override fun onSuccess(file: File?) {
                        if (file != null) {
                            var strpath = file!!.absolutePath
                            Log.d("strpath", strpath)
                            commitPraisePresenter.upload(strpath)
                        }
                    }               //压缩成功后调用，返回压缩后的图片文件

                    // On failure the throwable's text is shown as a toast and no upload starts.
                    override fun onError(e: Throwable?) {
                        Toast.makeText(this@CommitPraiseActivity, e.toString(), Toast.LENGTH_SHORT).show()
                    }               // 当压缩过程出现问题时调用

                }).launch()
    }

    /**
     * Both are lazy: the presenter is built on first use in initView, and the adapter is built
     * from `list` when initView first touches it.
     */
    private val commitPraisePresenter: CommitPraisePresenter by lazy { CommitPraisePresenter() }
    private val commitPraiseAdapter: CommitPraiseAdapter by lazy { CommitPraiseAdapter(this, list!!) }
}
