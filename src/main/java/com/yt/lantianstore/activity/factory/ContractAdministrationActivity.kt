/*
 * Shows a merchant's seal image and a paged list of contracts. From the list the user can open a
 * contract to sign or to view, and can add a seal from a gallery pick or a camera photo. initView
 * attaches the presenter, reads the ids from shared preferences and wires both lists and the
 * refresh layout, and initData then asks for the seal and the first contract page. A new seal goes
 * showDialog, then a permission check or the picker, then onActivityResult, compressimage, upload,
 * mhandler and showDialogbyName, and ends in factory_sealUp, which reloads the seal. currentpage
 * decides whether contract results replace the list or append to it, and picUrl and pic_id carry
 * the upload result into the seal request.
 */
package com.yt.lantianstore.activity.factory

import android.Manifest
import android.content.Context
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
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.factoryadapter.ChapterListAdapter
import com.yt.lantianstore.adapter.factoryadapter.ContractListAdapter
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
import com.yt.lantianstore.util.MyDialog
import com.yt.lantianstore.util.SettingHelper
import com.yt.lantianstore.util.Tools
import com.yt.lantianstore.util.UiHelper
import com.yt.lantianstore.view.PhotoDialog

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_contract_administration.*

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import com.google.gson.Gson

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the presenter's view: presenter callbacks arrive as the FactoryContract.View overrides
 * below, and the list button and dialog clicks come back through the listeners set in initView and
 * showDialog.
 */
class ContractAdministrationActivity :BaseActivity(),View.OnClickListener, FactoryContract.View {

    /**
     * Request code for the gallery path. It is shared by the permission request and by
     * startActivityForResult, so onRequestPermissionsResult and onActivityResult can both tell
     * this path from the camera by the same value.
     */
    private var RC_CHOOSE_PHOTO : Int? = 0

    /**
     * Request code for the camera path, used the same way for both the permission request and the
     * activity result.
     */
    private var RC_TAKE_PHOTO : Int = 1
    override fun layoutId(): Int {
       return R.layout.activity_contract_administration
    }
    /**
     * initView must run before initData, because initView creates the presenter and reads
     * factory_id. If the order were swapped, the presenter would still be null and the `?.` calls
     * in initData would send nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }

    /**
     * Loads the seal and the contract page held in currentpage, with a page size of "6". A null
     * factory_id goes out as the text "null", because toString() is called on a nullable value.
     */
    override fun initData() {
        factoryPresenter?.factory_ChapterList(factory_id.toString())
        factoryPresenter?.factory_contractList(factory_id.toString(),currentpage.toString(),"6")
    }
    /**
     * Message code that tells mhandler the upload worked and the name dialog should open.
     */
    val UPDATE_TEXT : Int = 1

    /**
     * Message code whose msg.obj holds the error text to toast.
     */
    val ERROR_TEXT : Int = 2
    override fun initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        text_left.setOnClickListener(this)
        text_addchapter.setOnClickListener(this)
        factoryPresenter = FactoryPresenter()
        factoryPresenter?.attachView(this)
        // Both ids fall back to an empty string when they were never stored.
        factory_id = SettingHelper.getSharedPreferences(this,"factory_id","")
        customer_id = SettingHelper.getSharedPreferences(this,"customer_id","")
        // Each list gets its own manager, because one LayoutManager can be attached to only one
        // RecyclerView.
        val linearLayoutManager1 = LinearLayoutManager(this)
        val linearLayoutManager = LinearLayoutManager(this)
        contract_list.setLayoutManager(linearLayoutManager1)
        chapter_list.setLayoutManager(linearLayoutManager)
        contract_list.setAdapter(contractListAdapter)
        chapter_list.setAdapter(chapterListAdapter)
        //按签署状态处理合同列表按钮的点击
        contractListAdapter.setOnClickMyTextView(object : ContractListAdapter.onClickMyTextView{
            // position indexes contractList. sign_state 2 and 3 open the contract detail, 1 asks
            // for a signing URL, and any other state does nothing.
            override fun myTextViewClick(position: Int) {
                val contractListBean = contractList?.get(position)
                when(contractListBean?.sign_state){
                    3 ->{
                        factoryPresenter?.factory_contractdetail(contractListBean?.id.toString())
                    }
                    1 -> {
                        factoryPresenter?.factory_contractsign(contractListBean?.id.toString())
                    }
                    2 ->factoryPresenter?.factory_contractdetail(contractListBean?.id.toString())
                }
            }
        })
        //设置智能上下拉
        smartid?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            // Asks for the next page. After page 1, for example, this requests page 2, and
            // factory_contractList appends the result because currentpage is no longer 1.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentpage += 1
                factoryPresenter?.factory_contractList(factory_id.toString(),currentpage.toString(),"6")
            }

            // Going back to page 1 makes factory_contractList replace the list instead of
            // appending to it.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentpage = 1
                factoryPresenter?.factory_contractList(factory_id.toString(),currentpage.toString(),"6")
            }

        })
    }
    /**
     * Set on the OkHttp callback thread when the upload succeeds, and read later by the submit
     * button in showDialogbyName.
     */
    var picUrl : String? = null
    var pic_id : String? = null
    //拍照输出的图片地址
    private var imageUri: Uri? = null
    //需要调用外部摄像头拍照的图片
    private var mTempPhotoPath : String? = null
    private var photoDialog: PhotoDialog? = null
    /**
     * Created on first use, which is the setAdapter calls in initView.
     */
    private val contractListAdapter: ContractListAdapter by lazy{
        ContractListAdapter()
    }
    private val chapterListAdapter : ChapterListAdapter by lazy {
        ChapterListAdapter()
    }
    /**
     * 1 means the next contract result replaces the list, and any higher value means it is
     * appended.
     */
    private var currentpage = 1
    private var factoryPresenter : FactoryPresenter? = null
    private var factory_id : String ? = null
    private var customer_id : String ? = null

    /**
     * Holds at most one entry, because factory_ChapterList clears it before adding the single
     * merSeal.
     */
    var list : MutableList<ChapterListBean.DataDTO.MerSealDTO>? = ArrayList()

    /**
     * Replaced by the page-1 list from the server. The sign and view button looks up items here by
     * adapter position.
     */
    var contractList: MutableList<ContractListBean.ListDTO>? = ArrayList()
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.text_left -> finish()
            R.id.text_addchapter ->{
                showDialog()
            }
        }
    }
    /**
     * type 0 from the dialog means the gallery and any other type means the camera. If a
     * permission is missing it is requested first, and onRequestPermissionsResult resumes the same
     * path once it is granted.
     */
    fun showDialog(){
        photoDialog = PhotoDialog(this,object : DialogListener{
            override fun click(type: Int, obj: Any?) {
                photoDialog?.dismiss()
                if(type==0){
                    if (ContextCompat.checkSelfPermission(
                            this@ContractAdministrationActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(this@ContractAdministrationActivity, arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),RC_CHOOSE_PHOTO!!)
                    } else {
                        choosePhoto()
                    }

                }else{
                    if (ContextCompat.checkSelfPermission(this@ContractAdministrationActivity,Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this@ContractAdministrationActivity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                RC_TAKE_PHOTO)
                    } else {
                        takePhoto()
                    }
                }
            }
        })
        photoDialog?.show()
    }
    /**
     * Opens a picker over external-storage images, and the result comes back to onActivityResult
     * under RC_CHOOSE_PHOTO.
     */
    fun choosePhoto(){
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, RC_CHOOSE_PHOTO!!)
    }
    //需要外部摄像头的话
    fun takePhoto(){
// 激活相机
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // Photos go into a photoTest folder under the app's save path, and the folder is created
        // if it is missing.
        val path = File(Tools.getSavePath(this) + File.separator + "photoTest/" + File.separator)
        if (!path.exists()) {
            path.mkdirs()
        }
        // The file name is fixed, so each new capture overwrites the last one.
        val photoFile = File(path, "photo.jpeg")
        mTempPhotoPath = photoFile.absolutePath
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.yt.lantianstore.fileprovider", photoFile)
        } else {
            imageUri = Uri.fromFile(photoFile)
        }
        // With EXTRA_OUTPUT set, the camera writes the full image to imageUri and the returned
        // intent may carry no data. That is why the path is kept in mTempPhotoPath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, RC_TAKE_PHOTO)
    }

    /**
     * The gallery branch checks only that data is non-null, since a cancelled pick returns no
     * intent. The camera branch needs RESULT_OK and reads the file path saved by takePhoto.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==RC_CHOOSE_PHOTO){
            if (data != null) {
                val imageUri = data.data
                //获取图片的绝对路径
                val realPathFromUri = FileUtil.getFilePathByUri(
                    this,
                    imageUri
                )
                // The content URI is turned into a file path because Luban loads its input by
                // path.
                compressimage(realPathFromUri);
            }
        }else if(requestCode == RC_TAKE_PHOTO && resultCode == RESULT_OK){
            compressimage(mTempPhotoPath!!)
        }
    }
    /**
     * Resumes the pending path only when every requested permission was granted. If any one is
     * denied, nothing happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                choosePhoto()
            } else if (requestCode == RC_TAKE_PHOTO) {
                takePhoto()
            }
        }
    }
    /**
     * Output folder for Luban, created on demand. Returns the path with a trailing slash.
     */
    private fun getPath(): String? {
        val path = Tools.getSavePath(this) + "/Luban/image/"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }
    /**
     * Compresses one image into getPath(). ignoreBy(100) leaves files under 100 KB as they are,
     * and the filter returns false for empty paths and GIFs so those are not compressed. The
     * resulting file goes on to upload.
     */
    fun compressimage(path : String){
        Luban.with(this)
            .load(path) // 传入要压缩的图片
            .ignoreBy(100) // 忽略不压缩图片的大小
            .setTargetDir(getPath()) // 设置压缩后文件存储位置
            .filter(object: CompressionPredicate{
                override fun apply(path: String?): Boolean {
                    return !(TextUtils.isEmpty(path) || path!!.toLowerCase().endsWith(".gif"));
                }
            })
            .setCompressListener(object : OnCompressListener{
                override fun onStart() {
                }

                // Only a non-null result is uploaded, using its absolute path.
                override fun onSuccess(file: File?) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    if (file != null) {
                        val strPath = file.absolutePath
                        Log.d("strpath",strPath)
                        upload(strPath)
                    }
                }

                // Compression failures are shown to the user as the exception text.
                override fun onError(e: Throwable?) {
                    Toast.makeText(this@ContractAdministrationActivity,e.toString(),Toast.LENGTH_SHORT).show()
                }

            }).launch()
    }

    /**
     * Sends the image as the multipart form field "file", with merId set to factory_id and picType
     * set to 8 in the query. The callbacks run on an OkHttp background thread, so any UI work is
     * passed to mhandler.
     */
    fun upload(path: String?) {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        val client : OkHttpClient = OkHttpClient()
        val builder :  MultipartBody.Builder = MultipartBody.Builder().setType(
            MultipartBody.FORM);
        val file : File = File(path)
        //第一个参数是文件类型 第二个参数是上面创建好的文件
        val body : RequestBody = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("file", file.name, body);
        val url :String= RetrofitManager.url("http://203.0.113.10:9001/mer/upload?merId="+factory_id+"&picType=8");//请求路径
        Log.i("img_path",url)
        val request : Request =  Request.Builder()
                .url(url)
                .post(builder.build())
                .build()

        // Each newBuilder() derives a client from the one before. The derived client adds BASIC
        // logging, which logs request and response lines, and a 5-second read timeout.
        val loggingClient = client.newBuilder()
            .addInterceptor(interceptor)
            .build()

        loggingClient.newBuilder()
            .readTimeout(5000, TimeUnit.MILLISECONDS).build().newCall(request).enqueue(object : Callback{
                // Network failures post ERROR_TEXT with the exception text, which mhandler toasts
                // on the main thread.
                override fun onFailure(call: Call, e: IOException) {
                    Log.i("getBannerDate",e.toString())
                    mhandler.sendMessage(mhandler.obtainMessage(ERROR_TEXT, e.toString()))
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body can be read only once, so it is read into str and then logged and
                    // parsed from there.
                    val str = response.body()!!.string()
                    Log.i("getBannerDate", str)
                    // An empty body is ignored, so the user sees neither the name dialog nor an
                    // error.
                    if(!TextUtils.isEmpty(str)){
                        val imgUploadBean = Gson().fromJson(str, ImgUploadBean::class.java)
                        // "0000" is treated as success. picUrl and pic_id are stored before
                        // UPDATE_TEXT is sent, so the dialog opened by the handler already sees
                        // them.
                        if(imgUploadBean.code=="0000"){
                            picUrl = imgUploadBean.data.merPicInfo.picUrl
                            pic_id =    imgUploadBean.data.merPicInfo.id.toString()
                            // 申请一个Message
                            Thread {
                                val msg = Message.obtain()
                                msg.what = UPDATE_TEXT
                                // 将message发送出去
                                mhandler.sendMessage(msg)
                            }.start()
                        }else{
                            Thread {
                                val msg = Message.obtain()
                                msg.what = ERROR_TEXT
                                msg.obj = imgUploadBean.message
                                // 将message发送出去
                                mhandler.sendMessage(msg)
                            }.start()
                        }
                    }
                }
            })
    }
    /**
     * Created during field initialisation on the main thread, so the no-argument Handler binds to
     * the main looper and handleMessage runs where toasts and dialogs are allowed.
     */
    var mhandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what){
                UPDATE_TEXT ->{
                    showDialogbyName()
                }
                ERROR_TEXT ->{
                    val obj: Any = msg.obj
                    Toast.makeText(applicationContext,obj.toString(),Toast.LENGTH_LONG).show()
                }
            }
        }
    }
    /**
     * Asks for a name for the uploaded seal. Empty input shows a toast and leaves the dialog open.
     * Otherwise the dialog closes, `dialog` is shown and factory_sealUp is sent with the ids, the
     * upload result and the entered text, and the answer arrives in the factory_sealUp override.
     */
    fun showDialogbyName(){
        val inflate = layoutInflater.inflate(R.layout.dialog_editname, null)
        val myDialog = MyDialog(this,0,0,inflate, R.style.DialogTheme)
        myDialog.setCancelable(true)
        myDialog.show()
        val editCode = inflate.findViewById<EditText>(R.id.edt_code)
        val text_Submit = inflate.findViewById<TextView>(R.id.text_Submit)
        text_Submit!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if(TextUtils.isEmpty(editCode?.text.toString())){
                    Toast.makeText(this@ContractAdministrationActivity,"请输入手机号码",Toast.LENGTH_LONG).show()
                    return
                }else{
                    myDialog.dismiss()
                    dialog!!.show()
                    factoryPresenter?.factory_sealUp(factory_id.toString(),pic_id!!,picUrl!!,customer_id!!,editCode?.text.toString())
                }
            }

        })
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

    /**
     * Hides `dialog` and shows the presenter's error message for every failed request.
     */
    override fun showError(msg: String, errorCode: Int) {
        dialog!!.dismiss()
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show()
    }

    override fun factory_addMerInfo(factoryAddMerInfoBean: FactoryAddMerInfoBean) {
        TODO("Not yet implemented")
    }

    override fun factory_deleteimg(verificationCodeBean: VerificationCodeBean) {
        TODO("Not yet implemented")
    }

    override fun factory_getMer(factoryInformationBean: FactoryInformationBean) {
        TODO("Not yet implemented")
    }

    override fun factory_getMerPic(factoryIMGBean: FactoryIMGBean) {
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

    /**
     * Hides `dialog`, then on "0000" reloads the seal so that factory_ChapterList shows the new
     * one. Any other code only shows a generic busy message.
     */
    override fun factory_sealUp(addChapterBean: AddChapterBean) {
        dialog!!.dismiss()
        if(addChapterBean?.code=="0000"){
            factoryPresenter?.factory_ChapterList(this.factory_id.toString())
        }else{
            Toast.makeText(this,"系统繁忙，请稍后再试",Toast.LENGTH_LONG).show()
        }
    }

    override fun factory_getMerByID(merInfoByIdBean: MerInfoByIdBean) {
        TODO("Not yet implemented")
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    /**
     * Shows only data.merSeal, as a single item. A failed code or null data leaves the last list
     * on screen.
     */
    override fun factory_ChapterList(chapterListBean: ChapterListBean) {
        if(chapterListBean?.code=="0000" && chapterListBean?.data!=null){
            list?.clear()
            list?.add(chapterListBean.data.merSeal)
            //说明商家有印章
            chapterListAdapter.setData(list!!,this)
        }
    }

    /**
     * A successful, non-empty page 1 replaces the list and ends the refresh, and later pages are
     * appended and end the load-more. Otherwise the running indicator is stopped and a "no more"
     * toast is shown. For example, an empty page 3 ends load-more while currentpage stays 3, so
     * the next pull asks for page 4.
     */
    override fun factory_contractList(contractListBean: ContractListBean) {
        if(contractListBean?.code=="0000" && contractListBean.list.size>0){
            if(currentpage==1){
                contractList?.clear()
                //说明是第一次打开页面或者刷新页面
                contractList = contractListBean?.list
                if(contractList!!.size>0){
                    contractListAdapter.setData(contractListBean.list,this)
                }
                smartid?.finishRefresh()
            }else{
                contractListAdapter.addData(contractListBean.list)
                smartid?.finishLoadMore()
            }
        }else{
            if(currentpage==1){
                smartid?.finishRefresh()
            }else{
                smartid?.finishLoadMore()
            }
            Toast.makeText(this,"没有更多了",Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Opens extSignUrl through UiHelper.start only on "0000" with a non-null URL. Otherwise
     * nothing happens.
     */
    override fun factory_contractsign(contractSignBean: ContractSignBean) {
        if(contractSignBean?.code=="0000" && contractSignBean.extSignUrl!=null){
            UiHelper.start(this,contractSignBean.extSignUrl,0)
        }
    }

    /**
     * Needs "0000" and a non-empty viewContract. Null and empty strings both return without
     * opening anything.
     */
    override fun factory_contractdetail(contractSignBean: ContractSignBean) {
        if(contractSignBean?.code=="0000" && contractSignBean.viewContract!=null){
            if(TextUtils.isEmpty(contractSignBean.viewContract)){
                return
            }
           UiHelper.start(this,contractSignBean.viewContract,0)
        }
    }
    override fun factory_currency(verificationCodeBean: VerificationCodeBean) {
    }
    //跳转浏览器模式打开链接
    fun openBrowser(context: Context, url: String?) {
        // Builds a VIEW intent for the URL, so it can be handled by any app that opens that kind
        // of link.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url) // Web page address
        // Checking resolveActivity first avoids an ActivityNotFoundException when no app can open
        // the URL, and the chooser lets the user pick the browser.
        if (intent.resolveActivity(context.packageManager) != null) {
            val componentName = intent.resolveActivity(context.packageManager)
            Log.i("suyan = ", componentName.className)
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            Toast.makeText(this, "链接错误或无浏览器", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs each time the activity comes back from the stopped state. It reloads page 1 so the
     * contract list, including sign states, is replaced with current data.
     */
    override fun onRestart() {
        super.onRestart()
        currentpage = 1
        factoryPresenter?.factory_contractList(factory_id.toString(),currentpage.toString(),"6")
    }

}
