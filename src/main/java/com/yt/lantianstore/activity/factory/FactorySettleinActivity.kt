/*
 * Collects a company's basic registration details and two required images, plus an optional third,
 * then hands the text fields on to a second settle-in screen. Each image starts at a picker dialog
 * and goes to the gallery or the camera, with runtime permission requests in between. The chosen
 * file is compressed with Luban and posted as multipart form data through OkHttp. The server's
 * picture id and URL come back through a Handler on the UI thread. picType, set by the add button,
 * carries the image slot through the upload into the message's arg1, where it picks the preview
 * and the id field to fill.
 */
package com.yt.lantianstore.activity.factory

import android.Manifest
import android.annotation.SuppressLint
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
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.factoryBean.AddAdressBean
import com.yt.lantianstore.bean.factoryBean.AddChapterBean
import com.yt.lantianstore.bean.factoryBean.ChapterListBean
import com.yt.lantianstore.bean.factoryBean.ClassListBean
import com.yt.lantianstore.bean.factoryBean.ContractListBean
import com.yt.lantianstore.bean.factoryBean.ContractSignBean
import com.yt.lantianstore.bean.factoryBean.FactoryAddMerInfoBean
import com.yt.lantianstore.bean.factoryBean.FactoryGoodDetailBean
import com.yt.lantianstore.bean.factoryBean.FactoryGoodsBan
import com.yt.lantianstore.bean.factoryBean.FactoryIMGBean
import com.yt.lantianstore.bean.factoryBean.FactoryInformationBean
import com.yt.lantianstore.bean.factoryBean.FactoryRegBean
import com.yt.lantianstore.bean.factoryBean.FindAdressBean
import com.yt.lantianstore.bean.factoryBean.ImgUploadBean
import com.yt.lantianstore.bean.factoryBean.LoginSuccessBean
import com.yt.lantianstore.bean.factoryBean.MerInfoByIdBean
import com.yt.lantianstore.bean.factoryBean.VerificationCodeBean
import com.yt.lantianstore.bean.hometen.HomeTenDataListBean
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.FactoryContract
import com.yt.lantianstore.mvp.presenter.FactoryPresenter
import com.yt.lantianstore.net.RetrofitManager
import com.yt.lantianstore.util.FileUtil
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.Tools
import com.yt.lantianstore.view.PhotoDialog

import java.io.File
import java.io.IOException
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

/**
 * 企业入驻界面
 */
class FactorySettleinActivity : BaseActivity(), View.OnClickListener, FactoryContract.View {

    /**
     * Created and attached in initView; on this screen it is used only to delete uploaded
     * pictures, answering through factory_deleteimg.
     */
    private var factoryPresenter: FactoryPresenter? = null
    /**
     * Read from shared preferences in initView and sent as the merId query value of every upload.
     */
    private var factory_id: String? = null
    /**
     * Absolute path of the camera output file, set in takePhoto and read in onActivityResult, so
     * it must be set before the camera result arrives.
     */
    private var mTempPhotoPath: String? = null
    /**
     * Request code 0 serves both the gallery permission request and the gallery activity result;
     * it differs from RC_TAKE_PHOTO (1), which lets the when blocks in onRequestPermissionsResult
     * and onActivityResult tell the two flows apart.
     */
    private var RC_CHOOSE_PHOTO: Int? = 0
    private var RC_TAKE_PHOTO = 1
    /**
     * Set by choosePhoto and takePhoto; in the camera flow it is the EXTRA_OUTPUT target the
     * camera writes to.
     */
    private var imageUri: Uri? = null
    private var photoDialog: PhotoDialog? = null
    /**
     * The what value that upload puts on its message and that mhandler checks.
     */
    val UPDATE_TEXT = 1
    /**
     * Server picture id of the trademark image, taken from the message's arg2 and sent back when
     * that image is deleted.
     */
    var IMG_trademark = 0
    /**
     * 0, 1 or 2 depending on which radio row was tapped last; passed to the next screen as a
     * string.
     */
    var trademarkType = 0
    /**
     * Image slot of the current pick: 0 licence, 1 quality report, 7 trademark, and -1 until an
     * add button is tapped.
     */
    var picType = -1
    /**
     * Becomes 1 once the licence image is uploaded and shown, and returns to -1 when it is
     * deleted; submit refuses while it is -1. flag2 works the same way for the quality report.
     */
    var flag1 = -1
    var flag2 = -1;
    var IMG_quality = 0;
    var IMG_License = 0
    /**
     * Built without a Looper argument while the activity is constructed, so it binds to the main
     * thread and handleMessage can touch views. Each message carries the picture URL in obj, the
     * slot in arg1 and the server id in arg2.
     */
    var mhandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Drops late upload results once the screen is destroyed, so no view lookup or Glide
            // load is made for a dead activity.
            if (this@FactorySettleinActivity.isDestroyed) return
            when (msg.what) {
                UPDATE_TEXT -> {
                    var s = msg.obj.toString()
                    when (msg.arg1) {
                        // Example: arg1 0 with arg2 42 shows the licence preview, stores
                        // IMG_License = 42 and sets flag1 to 1, unblocking that submit check.
                        0 -> {
                            findViewById<RelativeLayout>(R.id.rela_img_License).visibility = View.VISIBLE
                            Glide.with(this@FactorySettleinActivity).load(s).into(findViewById<ImageView>(R.id.img_License))
                            IMG_License = msg.arg2
                            flag1 = 1
                        }
                        1 -> {
                            findViewById<RelativeLayout>(R.id.rela_img_quality).visibility = View.VISIBLE
                            Glide.with(this@FactorySettleinActivity).load(s).into(findViewById<ImageView>(R.id.img_quality))
                            IMG_quality = msg.arg2
                            flag2 = 1
                        }
                        // The trademark slot sets no flag, so this image never gates submit.
                        7 -> {
                            findViewById<RelativeLayout>(R.id.rela_img_trademark).visibility = View.VISIBLE
                            Glide.with(this@FactorySettleinActivity).load(s).into(findViewById<ImageView>(R.id.img_trademark))
                            IMG_trademark = msg.arg2
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run after setContentView because it looks up views in that layout.
        setContentView(layoutId())
        initView()
    }

    override fun initData() {
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun showError(msg: String, errorCode: Int) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_factory_settlein
    }

    override fun initView() {
        factory_id = SettingHelper.getSharedPreferences(this, "factory_id", "")
        factoryPresenter = FactoryPresenter();
        // Attaching lets presenter results such as factory_deleteimg be delivered back to this
        // activity.
        factoryPresenter?.attachView(this);

        findViewById<LinearLayout>(R.id.line_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_License_add).setOnClickListener(this)
        findViewById<ImageView>(R.id.add_img_quality).setOnClickListener(this)
        findViewById<ImageView>(R.id.add_img_trademark).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.receivelayout_Submit).setOnClickListener(this)
        findViewById<ImageView>(R.id.delete_img_License).setOnClickListener(this)
        findViewById<ImageView>(R.id.delete_img_quality).setOnClickListener(this)
        findViewById<ImageView>(R.id.delete_img_trademark).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.RadioRutton1).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.RadioRutton2).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.RadioRutton3).setOnClickListener(this)


    }

    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.line_back -> {
                finish()
            }
            R.id.img_License_add -> {
                picType = 0
                checkimg()

            }
            // The preview is hidden and flag1 cleared at once, before the server answers, so
            // submit is blocked again. The base dialog stays up until factory_deleteimg dismisses
            // it. The id sent is the last one stored in IMG_License.
            R.id.delete_img_License -> {
                findViewById<RelativeLayout>(R.id.rela_img_License).visibility = View.GONE
                flag1 = -1
                factoryPresenter?.factory_deleteimg(IMG_License.toString())
                getDialog()!!.show()
            }
            R.id.add_img_quality -> {
                picType = 1
                checkimg()
            }
            R.id.delete_img_quality -> {
                findViewById<RelativeLayout>(R.id.rela_img_quality).visibility = View.GONE
                flag2 = -1
                factoryPresenter?.factory_deleteimg(IMG_quality.toString())
                getDialog()!!.show()
            }
            R.id.add_img_trademark -> {
                picType = 7
                checkimg()
            }
            // Unlike the other two slots, there is no flag to reset here, and IMG_trademark keeps
            // its old value.
            R.id.delete_img_trademark -> {
                findViewById<RelativeLayout>(R.id.rela_img_trademark).visibility = View.GONE
                factoryPresenter?.factory_deleteimg(IMG_trademark.toString())
                getDialog()!!.show()
            }
            // The three rows act as one choice group: each tap marks its own icon yes, marks the
            // other two no, and records 0, 1 or 2 in trademarkType.
            R.id.RadioRutton1 -> {
                findViewById<ImageView>(R.id.img_RadioRutton1).setImageDrawable(getDrawable(R.drawable.img_factory_check_yes))
                findViewById<ImageView>(R.id.img_RadioRutton2).setImageDrawable(getDrawable(R.drawable.img_factory_check_no))
                findViewById<ImageView>(R.id.img_RadioRutton3).setImageDrawable(getDrawable(R.drawable.img_factory_check_no))
                trademarkType = 0
            }
            R.id.RadioRutton2 -> {
                findViewById<ImageView>(R.id.img_RadioRutton1).setImageDrawable(getDrawable(R.drawable.img_factory_check_no))
                findViewById<ImageView>(R.id.img_RadioRutton2).setImageDrawable(getDrawable(R.drawable.img_factory_check_yes))
                findViewById<ImageView>(R.id.img_RadioRutton3).setImageDrawable(getDrawable(R.drawable.img_factory_check_no))
                trademarkType = 1
            }
            R.id.RadioRutton3 -> {
                findViewById<ImageView>(R.id.img_RadioRutton1).setImageDrawable(getDrawable(R.drawable.img_factory_check_no))
                findViewById<ImageView>(R.id.img_RadioRutton2).setImageDrawable(getDrawable(R.drawable.img_factory_check_no))
                findViewById<ImageView>(R.id.img_RadioRutton3).setImageDrawable(getDrawable(R.drawable.img_factory_check_yes))
                trademarkType = 2
            }
            // Checks run in this order, and the first failure shows a toast and stops: name,
            // credit code, email present, email format, address, licence image, quality image.
            // Only when all pass are the five text values sent as string extras. The screen then
            // finishes, so going back from the next screen does not return here. Images are not
            // put in the intent; they were uploaded earlier under factory_id.
            R.id.receivelayout_Submit -> {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edit_factoryname)?.text.toString())) {
                    Toast.makeText(this, "请输入企业名称", Toast.LENGTH_LONG).show()
                } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.edit_creditbyte)?.text.toString())) {
                    Toast.makeText(this, "请输入统一社会信用代码", Toast.LENGTH_LONG).show()
                } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.edit_email)?.text.toString())) {
                    Toast.makeText(this, "请输入邮箱地址", Toast.LENGTH_LONG).show()

                } else if (!isEmail(findViewById<EditText>(R.id.edit_email)?.text.toString())) {
                    Toast.makeText(this, "请输入正确的邮箱格式", Toast.LENGTH_LONG).show()

                } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.edit_address)?.text.toString())) {
                    Toast.makeText(this, "请输入地址信息", Toast.LENGTH_LONG).show()
                } else if (flag1 == -1) {
                    Toast.makeText(this, "请上传营业执照", Toast.LENGTH_LONG).show()
                } else if (flag2 == -1) {
                    Toast.makeText(this, "请上传质检报告", Toast.LENGTH_LONG).show()
                } else {
                    val intent = Intent(this, FactoryBossSettleinActivity::class.java)
                    intent.putExtra("trademarkType",trademarkType.toString())
                    intent.putExtra("credit_no",findViewById<EditText>(R.id.edit_creditbyte)?.text.toString())
                    intent.putExtra("merName",findViewById<EditText>(R.id.edit_factoryname)?.text.toString())
                    intent.putExtra("email",findViewById<EditText>(R.id.edit_email)?.text.toString())
                    intent.putExtra("address",findViewById<EditText>(R.id.edit_address)?.text.toString())

                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * A dialog type of 0 means gallery and any other value means camera. Each branch checks one
     * permission and, if it is missing, requests a set of permissions; the photo flow then resumes
     * from onRequestPermissionsResult with the matching request code. The dialog is dismissed
     * before either path.
     */
    fun checkimg() {
        photoDialog = PhotoDialog(this, object : DialogListener {
            override fun click(type: Int, Obj: Any?) {
                photoDialog?.dismiss()
                if (type == 0) {
                    if (ContextCompat.checkSelfPermission(this@FactorySettleinActivity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        choosePhoto()
                    } else {
                        //没有权限，向系统申请权限。
                        val permiss = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        // The gallery path asks for read and write storage under RC_CHOOSE_PHOTO.
                        ActivityCompat.requestPermissions(this@FactorySettleinActivity, permiss, RC_CHOOSE_PHOTO!!)
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(this@FactorySettleinActivity, Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED) {
                        takePhoto()

                    } else {

                        val permiss = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ActivityCompat.requestPermissions(this@FactorySettleinActivity, permiss, RC_TAKE_PHOTO)
                    }
                }

            }
        })
        photoDialog?.show()
    }

    /**
     * Opens the MediaStore image picker. The picked image is read from the result's data URI in
     * onActivityResult, not from the file named in the output extra.
     */
    fun choosePhoto() {
        imageUri = Uri.fromFile(File(Environment.getExternalStorageDirectory(),
                "output_image.jpg"))
        //打开相册
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        /* 取得相片后返回本画面 */

        intent.putExtra("output", imageUri)
        startActivityForResult(intent, RC_CHOOSE_PHOTO!!)

    }

    fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imageFileDir = File(Tools.getSavePath(this) + File.separator + "photoTest/" + File.separator)
        if (!imageFileDir.exists()) {
            imageFileDir.mkdirs()
        }
        val newFile = File(imageFileDir, "photo.jpeg")
        mTempPhotoPath = newFile.absolutePath
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.yt.lantianstore.fileprovider", newFile)
        } else {
            imageUri = Uri.fromFile(newFile)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, RC_TAKE_PHOTO)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            RC_TAKE_PHOTO -> {
                // The camera flow resumes only if exactly three results arrive and all are
                // granted, matching the three permissions requested; the gallery flow needs only
                // its first, read, permission.
                if (grantResults.size == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto()
                }
            }
            RC_CHOOSE_PHOTO -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePhoto()
                }
            }
        }
    }


    /**
     * The gallery result is processed whenever data is non-null, whatever the resultCode; the
     * camera result is processed only on RESULT_OK. Both end in compressimage with a local file
     * path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_CHOOSE_PHOTO) {
            if (data != null) {
                val uri = data!!.data
                // For this manufacturer the path is read through a MediaStore DATA query; other
                // devices resolve it through FileUtil.
                if ("HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)) { //华为系列机型
                    val filepath = getRealPathFromUri(this, uri)
                    compressimage(filepath!!)
                } else {
                    val filepath = FileUtil.getFilePathByUri(this, uri)
                    compressimage(filepath)

                }
            }
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == RESULT_OK) {
            compressimage(mTempPhotoPath!!)
        }
    }


    /**
     * Queries only the DATA column, moves to the first row and returns that column's string. The
     * cursor is closed in finally even if a step throws; a null query result makes the !! throw.
     */
    fun getRealPathFromUri(context: Context, contentUri: Uri?): String? {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    /**
     * Luban's output folder is created on demand, and the returned path ends with a slash.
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
     * Files under 100 KB are left uncompressed. The filter skips empty paths and .gif files. The
     * work runs asynchronously after launch, and onSuccess passes the resulting file to upload.
     */
    fun compressimage(path: String) {
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter { path ->
                    !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File?) {
                        if (file != null) {
                            var strpath = file.absolutePath
                            Log.d("strpath", strpath)
                            upload(strpath)
                        }
                    }

                    // On a compression error only a toast is shown; nothing is uploaded and the
                    // preview stays as it was.
                    override fun onError(e: Throwable?) {
                        Log.d("ssssss", e.toString())
                        Toast.makeText(this@FactorySettleinActivity, e.toString(), Toast.LENGTH_SHORT).show()
                    }

                }).launch()

    }

    fun upload(path: String?) {

        //1、创建OKHttpClient对象
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        val okHttpClient = OkHttpClient()
        //2、创建Request
        var builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(path)
        val fileBody = RequestBody.create(MediaType.parse("image/*"), file)
        builder.addFormDataPart("file", file.name, fileBody)
        val uploadType = picType
        // The query carries the merchant id and the slot number, so the server files the picture
        // under that slot.
        var uploadImg = RetrofitManager.url("http://203.0.113.1:9001/mer/upload?merId=" + factory_id + "&picType=" + uploadType)
        Log.i("img_path", uploadImg)
        val request = Request.Builder().url(uploadImg).post(builder.build()).build()
        val loggingClient = okHttpClient.newBuilder().addInterceptor(interceptor).build()
        loggingClient.newBuilder().readTimeout(5000, TimeUnit.MILLISECONDS).build().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.i("getBannerDate", e.toString())
                runOnUiThread {
                    Toast.makeText(this@FactorySettleinActivity, e.toString(), Toast.LENGTH_SHORT).show()
                }
            }

            // The body is parsed as ImgUploadBean whatever the HTTP status, and data.merPicInfo
            // supplies picUrl and id. Any parse error or missing field is caught and only logged,
            // so the preview stays hidden and the slot's flag stays unset.
            override fun onResponse(call: Call, response: Response) {
                var result = response.body()!!.string()
                Log.i("getBannerDate", result)
                if (!TextUtils.isEmpty(result)) {
                    try {
                        val bannerbean: ImgUploadBean = Gson().fromJson(result, ImgUploadBean::class.java)
                        var img_path: String = bannerbean.data.merPicInfo.picUrl
                        //主线程更新ui
                        var id: Int = bannerbean.data.merPicInfo.id
                        // The message is sent from a new thread, but mhandler delivers it on the
                        // main thread, where the views are updated.
                        Thread(Runnable {
                            val message = Message.obtain()
                            message?.what = UPDATE_TEXT
                            message.obj = img_path
                            message.arg1 = uploadType
                            message.arg2 = id
                            mhandler.sendMessage(message)
                        }).start()
                    } catch (e: Exception) {
                        Log.i("getBannerDate", e.toString())
                    }
                }
            }
        })
    }

    fun isEmail(strEmail: String): Boolean {
        val strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"
        //声明正则表达式
        val regular = Regex(strPattern)
        return if (TextUtils.isEmpty(strEmail)) {
            false
        } else {
            strEmail.matches(regular)
        }

    }


    override fun dataList(homeTenDataListBean: HomeTenDataListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_login(loginsuccessbean: LoginSuccessBean) {
        TODO("Not yet implemented")
    }

    override fun factory_reg(factoryRegBean: FactoryRegBean) {
        TODO("Not yet implemented")
    }

    override fun factory_sendcaptcha(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    override fun factory_forgotPwd(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    override fun factory_classlist(classListBean: ClassListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_addMerInfo(factoryAddMerInfoBean: FactoryAddMerInfoBean) {
        TODO("Not yet implemented")
    }

    /**
     * Dismisses the dialog shown by the delete click. A success toast appears only when code is
     * "0000"; otherwise nothing is shown and the preview stays hidden.
     */
    override fun factory_deleteimg(verificationCodeBean: VerificationCodeBean) {
        getDialog()!!.dismiss()
        if (verificationCodeBean.code == "0000") {
            Toast.makeText(this, "删除成功", Toast.LENGTH_LONG).show()
        }
    }

    override fun factory_getMer(factoryInformationBean: FactoryInformationBean) {
        TODO("Not yet implemented")
    }

    override fun factory_getMerPic(factoryIMGBean: FactoryIMGBean) {
        TODO("Not yet implemented")
    }

    override fun factory_currency(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    override fun factory_findMerAddress(findAdressBean: FindAdressBean) {
        TODO("Not yet implemented")
    }

    override fun factory_addModify(addAdressBean: AddAdressBean) {
        TODO("Not yet implemented")
    }

    override fun factory_goodsquery(factoryGoodsBan: FactoryGoodsBan) {
        TODO("Not yet implemented")
    }

    override fun factory_goodsdetails(factoryGoodDetailBean: FactoryGoodDetailBean) {
        TODO("Not yet implemented")
    }

    override fun factory_sealUp(addChapterBean: AddChapterBean) {
        TODO("Not yet implemented")
    }

    override fun factory_getMerByID(merInfoByIdBean: MerInfoByIdBean) {
        TODO("Not yet implemented")
    }

    override fun factory_contractList(contractListBean: ContractListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_ChapterList(chapterListBean: ChapterListBean) {
        TODO("Not yet implemented")
    }

    override fun factory_contractsign(contractSignBean: ContractSignBean) {
        TODO("Not yet implemented")
    }

    override fun factory_contractdetail(contractSignBean: ContractSignBean) {
        TODO("Not yet implemented")
    }

}
