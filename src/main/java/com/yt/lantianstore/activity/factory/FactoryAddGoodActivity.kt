/*
 * Lets a factory user create a goods listing: it loads the category list into a spinner, collects
 * up to three main photos and up to three detail photos, and takes an HTML description from a
 * RichEditor. Each picked or captured photo is compressed by Luban and uploaded with a multipart
 * OkHttp POST. The returned id goes into list_id or list_id_Details, and the returned URL is
 * posted through mhandler to the UI thread for display. difference_flag is set before the photo
 * dialog opens and decides where that result lands: 1 for main photos, 2 for detail photos, 3 for
 * an image in the editor. On submit, the first main id is sent as the main picture and all other
 * ids as one comma-joined string; factory_currency closes the screen when the answered code is
 * "0000".
 */
package com.yt.lantianstore.activity.factory

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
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
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import com.google.gson.Gson
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.factoryadapter.ImgGoodAdater
import com.yt.lantianstore.adapter.factoryadapter.ImgGoodDetailsAdater
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.factoryBean.AddAdressBean
import com.yt.lantianstore.bean.factoryBean.AddChapterBean
import com.yt.lantianstore.bean.factoryBean.ChapterListBean
import com.yt.lantianstore.bean.factoryBean.ClassListBean
import com.yt.lantianstore.bean.factoryBean.ContractListBean
import com.yt.lantianstore.bean.factoryBean.ContractSignBean
import com.yt.lantianstore.bean.factoryBean.FactoryAddMerInfoBean
import com.yt.lantianstore.bean.factoryBean.FactoryGoodDetailBean
import com.yt.lantianstore.bean.factoryBean.FactoryGoodImgUpBean
import com.yt.lantianstore.bean.factoryBean.FactoryGoodsBan
import com.yt.lantianstore.bean.factoryBean.FactoryIMGBean
import com.yt.lantianstore.bean.factoryBean.FactoryInformationBean
import com.yt.lantianstore.bean.factoryBean.FactoryRegBean
import com.yt.lantianstore.bean.factoryBean.FindAdressBean
import com.yt.lantianstore.bean.factoryBean.LoginSuccessBean
import com.yt.lantianstore.bean.factoryBean.MerInfoByIdBean
import com.yt.lantianstore.bean.factoryBean.VerificationCodeBean
import com.yt.lantianstore.bean.hometen.HomeTenDataListBean
import com.yt.lantianstore.listener.ClickListener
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

import jp.wasabeef.richeditor.RichEditor

import kotlinx.android.synthetic.main.activity_factory_add_good.*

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

class FactoryAddGoodActivity :BaseActivity(),View.OnClickListener, FactoryContract.View {

    /**
     * Built on first use in initView from the detail-photo URL list; the list is created non-null
     * below and is never reassigned here, so the !! holds.
     */
    private val imgGoodDetailsAdater: ImgGoodDetailsAdater by lazy { ImgGoodDetailsAdater(this,imgGoodDetailslist!!) }
    /**
     * Built on first use in initView from the main-photo URL list, under the same non-null rule as
     * the detail adapter.
     */
    private val imgGoodAdater: ImgGoodAdater by lazy { ImgGoodAdater(this,imgGoodlist!!) }
    /**
     * Spinner adapter, created only in factory_classlist once categories have arrived.
     */
    var adapter: ArrayAdapter<String>?= null
    /**
     * Target of the next photo: 1 main photos, 2 detail photos, 3 image inserted into the editor.
     * It is read when the upload answers and when mhandler receives the URL, not when the photo is
     * picked.
     */
    var difference_flag = 0
    /**
     * Created and attached in initView; initData relies on it already existing.
     */
    private var factoryPresenter: FactoryPresenter? = null
    private var factory_id: String? = null
    private var imageUri //拍照后本地内存照片地址Uri
            : Uri? = null
    /**
     * Absolute path of the camera output file, set by takePhoto before the camera starts and read
     * back in onActivityResult.
     */
    private  var mTempPhotoPath: String? =null
    private var photoDialog: PhotoDialog? = null
    private var imgGoodDetailslist: MutableList<String>? = ArrayList()
    private var imgGoodlist: MutableList<String>? = ArrayList()
    /**
     * Request codes are shared by startActivityForResult and requestPermissions, so one value
     * picks the follow-up in both callbacks: 0 for the gallery, 1 for the camera.
     */
    private  var RC_CHOOSE_PHOTO: Int? =0
    private  var RC_TAKE_PHOTO: Int =1
    /**
     * The what value mhandler checks before treating msg.obj as an uploaded picture URL.
     */
    val UPDATE_TEXT = 1

    /**
     * Starts at 1 and becomes -1 after the first successful main-photo upload, so only that upload
     * is sent with isMain=1.
     */
    var isMain_flag =1
    /**
     * Category list from factory_classlist; onItemSelected searches it by name to find the id.
     */
    var list: ArrayList<ClassListBean.ListDTO>?= ArrayList()
    /**
     * Server ids of uploaded main photos, appended in upload order and removed by index together
     * with imgGoodlist; index 0 is submitted as the main picture.
     */
    var list_id: ArrayList<String>?= ArrayList()
    /**
     * Server ids of uploaded detail photos, kept index-aligned with imgGoodDetailslist by the
     * delete callback.
     */
    var list_id_Details: ArrayList<String>?= ArrayList()

    /**
     * Category names in the same order as list; used both as the spinner entries and for matching
     * a selected position back to a category.
     */
    var empty : Array<String> = emptyArray()

    /**
     * Stays -1 until categories load, then holds the first category's id, and after that the
     * selected one.
     */
    var classId =-1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initData, because initData calls the presenter that initView
        // creates and attaches.
        setContentView(layoutId())
        initView()
        initData()
    }

    override fun layoutId(): Int {
        return R.layout.activity_factory_add_good
    }

    override fun initData() {
        // The loading dialog is dismissed again by factory_classlist on success or by showError on
        // failure.
        dialog!!.show()
        // The answer arrives in factory_classlist, which fills the spinner.
        factoryPresenter?.factory_classlist()
    }

    override fun initView() {
        factoryPresenter = FactoryPresenter()
        factoryPresenter?.attachView(this)

        factory_id = SettingHelper.getSharedPreferences(this,"factory_id","")

        Spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?,
                                        view: View?, position: Int, id: Long) {
                // Maps the chosen position to a category by comparing names rather than indexes.
                // If two categories share a name, the last match wins; for example, names [A, B,
                // A] with position 0 select the id of the third entry.
                for(i in (0 until list!!.size)){
                    if (empty[position] == list!![i].className){
                        classId = list!![i].id.toInt()

                    }
                }

                // Shows the selected category name as feedback.
                Toast.makeText(this@FactoryAddGoodActivity,
                    "选中的分类" + "" + empty[position],
                    Toast.LENGTH_SHORT).show()   // 用来 标准显示 Spinner 控件中的值
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("not implemented")
            }
        }

        // Main-photo grid with three columns.
        goog_imgs?.layoutManager = GridLayoutManager(this,3)
        goog_imgs?.adapter = imgGoodAdater

        imgGoodAdater.setClickListener(object : ClickListener{
            override fun clicklisnter(tag: Int, position: Int) {
                // Tag 0 opens the photo dialog only while fewer than three main photos exist; with
                // three already present, the "at most three" toast is shown instead.
                if (tag==0){
                    if (imgGoodlist != null && imgGoodlist!!.size <3){
                        difference_flag =1
                        showDialog()
                    }else{
                        Toast.makeText(this@FactoryAddGoodActivity,"最多上传三张",Toast.LENGTH_SHORT).show()
                    }

                }
            }

        })

        imgGoodAdater.setOnClickMyTextView(object : ImgGoodAdater.onClickMyTextView{
            override fun myTextViewClick(i: Int) {
                // Both lists drop the same index, so an id and its URL stay at matching positions;
                // for example, deleting item 1 of [a, b, c] leaves ids and URLs as [a, c].
                list_id?.removeAt(i)
                imgGoodlist?.removeAt(i)
            }

        })

        // Detail-photo grid, also three columns.
        deatile_imgs?.layoutManager = GridLayoutManager(this,3)
        deatile_imgs?.adapter = imgGoodDetailsAdater

        imgGoodDetailsAdater.setClickListener(object : ClickListener{
            override fun clicklisnter(tag: Int, position: Int) {
                if (tag==0){
                    // Same three-photo limit as the main grid, but it sets flag 2, so uploads go
                    // to the detail lists.
                    if (imgGoodDetailslist != null && imgGoodDetailslist!!.size <3){
                        difference_flag =2
                        showDialog()
                    }else{
                        Toast.makeText(this@FactoryAddGoodActivity,"最多上传三张",Toast.LENGTH_SHORT).show()
                    }

                }
            }

        })

        imgGoodDetailsAdater.setOnClickMyTextView(object : ImgGoodDetailsAdater.onClickMyTextView{
            override fun myTextViewClick(i: Int) {
                // Keeps detail ids and detail URLs aligned by index, as the main grid does.
                list_id_Details?.removeAt(i)
                imgGoodDetailslist?.removeAt(i)
            }

        })

        // Both clicks are handled in this activity's onClick.
        text_up.setOnClickListener(this)
        line_back.setOnClickListener(this)

        editor.setEditorHeight(200)
        editor.setEditorFontSize(22)
        editor.setEditorFontColor(Color.BLACK)
        editor.setEditorBackgroundColor(Color.WHITE)
        editor.setBackgroundColor(Color.WHITE)
        editor.setPadding(10, 10, 10, 10)
        editor.setPlaceholder("Insert text here...")

        // Only logs the HTML; submission reads editor.html directly instead of storing this text.
        editor.setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
            override fun onTextChange(text: String?) {
                Log.i("Htmltext", text);
            }
        })

        action_undo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.undo()
            }
        })

        action_redo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.redo()
            }
        })

        action_bold.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // focusEditor comes before each inline or block command so that the command
                // applies inside the editor content.
                editor.focusEditor();
                editor.setBold();
            }
        })

        action_italic.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setItalic();
            }
        })

        action_subscript.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setSubscript();
            }
        })

        action_superscript.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setSuperscript();
            }

        })

        action_strikethrough.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setStrikeThrough();
            }

        })

        action_underline.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setUnderline();
            }

        })
        //字号
        action_heading1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Heading buttons one to six pass their own level to setHeading.
                editor.setHeading(1);
            }

        })

        action_heading2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.setHeading(2);
            }

        })

        action_heading3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.setHeading(3);
            }

        })

        action_heading4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.setHeading(4);
            }

        })

        action_heading5.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.setHeading(5);
            }

        })

        action_heading6.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editor.setHeading(6);
            }

        })

        //字体颜色
        action_txt_color.setOnClickListener( object : View.OnClickListener {
            // Each listener keeps its own toggle, so the first click sets red, the second black,
            // and so on.
            private var isChanged: Boolean = false
            override fun onClick(v: View) {
                editor.setTextColor(if (isChanged) Color.BLACK else Color.RED)
                isChanged = !isChanged
            }
        })

        //背景颜色
        action_bg_color.setOnClickListener( object : View.OnClickListener {
            // Alternates the text background between yellow on the first click and transparent on
            // the second.
            private var isChanged: Boolean = false
            override fun onClick(v: View) {
                editor.setTextBackgroundColor(if (isChanged) Color.TRANSPARENT else Color.YELLOW)
                isChanged = !isChanged
            }
        })

        //缩进
        action_indent.setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setIndent();
            }
        })

        action_outdent.setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setOutdent();
            }
        })

        action_align_left.setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setAlignLeft();
            }
        })

        action_align_center.setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setAlignCenter();
            }
        })

        action_align_right.setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setAlignRight();
            }
        })

        action_blockquote.setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setBlockquote();
            }
        })

        action_insert_bullets.setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setBullets();
            }
        })

        action_insert_numbers.setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View) {
                editor.focusEditor();
                editor.setNumbers();
            }
        })

        action_insert_image.setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View) {
                editor.focusEditor();
                // Flag 3 sends the uploaded URL into the editor through mhandler; upload stores no
                // id for it, so it is not part of the submitted picture ids.
                difference_flag =3
                showDialog()
            }
        })

        action_insert_link.setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View) {
                // Inserts a fixed link with fixed text rather than anything the user typed.
                editor.insertLink("https://github.com/wasabeef", "wasabeef");
            }
        })

        action_insert_checkbox.setOnClickListener( object : View.OnClickListener {

            override fun onClick(view: View) {
                editor.focusEditor();
                editor.insertTodo();
            }
        })
    }

    fun showDialog(){
        // The dialog reports type 0 for the gallery and any other type for the camera. If a
        // permission is missing it is requested with the matching request code, and
        // onRequestPermissionsResult then continues with the same action.
        photoDialog = PhotoDialog(this, object : DialogListener {
            override fun click(type: Int, `object`: Any?) {
                // The dialog is dismissed before the picker or the permission prompt starts.
                photoDialog?.dismiss()
                if (type == 0) {
                    if (ContextCompat.checkSelfPermission(this@FactoryAddGoodActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Only read permission is checked, but read and write are both requested
                        // under RC_CHOOSE_PHOTO.
                        ActivityCompat.requestPermissions(this@FactoryAddGoodActivity, arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), RC_CHOOSE_PHOTO!!
                        )
                    } else {
                        choosePhoto()
                    }
                } else if (ContextCompat.checkSelfPermission(this@FactoryAddGoodActivity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // The camera path requests the camera and both storage permissions under
                    // RC_TAKE_PHOTO.
                    ActivityCompat.requestPermissions(this@FactoryAddGoodActivity, arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), RC_TAKE_PHOTO
                    )
                } else {
                    takePhoto()
                }
            }

        })
        photoDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // The gallery branch does not check resultCode; a picker that returns no intent is skipped
        // by the null check.
        if (requestCode== RC_CHOOSE_PHOTO){
            if (data != null) {
                 val photoUri = data.data
                // Turns the picked content URI into a file path, because Luban is given a path
                // string.
                val uriPath = FileUtil.getFilePathByUri(this, photoUri)

                compressimage(uriPath!!)
            }
        }else if (requestCode== RC_TAKE_PHOTO && resultCode == RESULT_OK){
            compressimage(mTempPhotoPath!!)
        }


    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The pending action runs only when every requested permission was granted; if any is
        // denied nothing happens and the user must tap again.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                choosePhoto()
            } else if (requestCode == RC_TAKE_PHOTO) {
                takePhoto()
            }
        }
    }

    override fun onClick(v: View?) {

        when(v?.id){
            //返回
            R.id.line_back ->{
                finish()
            }
            //提交
            R.id.text_up ->{
                val  goodName = edit_goodname?.text.toString()
                val  goodnumber = edit_goodnumber?.text.toString()
                val  goodIntroduction = edit_good_introduction?.text.toString()

                // Checks run in order: name, then stock, then at least one main photo. The
                // introduction and the editor text are not checked.
                if (TextUtils.isEmpty(goodName)){
                    Toast.makeText(this,"请输入商品名称",Toast.LENGTH_LONG).show()
                    return
                }

                if (TextUtils.isEmpty(goodnumber)){
                    Toast.makeText(this,"请输入库存数",Toast.LENGTH_LONG).show()
                    return
                }

                if (list_id != null && list_id!!.size == 0){
                    Toast.makeText(this,"请选择商品照片",Toast.LENGTH_LONG).show()
                    return
                }

                // For main ids [a, b, c] and detail ids [d], this gives "b,c,d,"; a is sent
                // separately below as the main picture.
                val getmerGoodsPicIds = getmerGoodsPicIds()

                Log.i("getmerGoodsPicIds",getmerGoodsPicIds)

                // The dialog is closed again by factory_currency or by showError.
                dialog?.show()
                // Arguments in order are category id, introduction, editor HTML, name, stock, two
                // empty strings, main picture id, the remaining ids, and the factory id. classId
                // is still -1 if no categories were loaded.
                factoryPresenter?.factory_goodsadd(classId.toString(),goodIntroduction,
                    editor.html,goodName,goodnumber,"","",
                    list_id!![0],getmerGoodsPicIds,factory_id.toString())

            }
        }
    }

    // ids of every photo after the first (main) one, each followed by a comma
    fun getmerGoodsPicIds():String{
        var str =""
        // With zero or one main photo the loop is skipped, so only detail ids can contribute; one
        // main photo and no details yield "".
        if (list_id?.size!!>1){
            for (i in list_id?.indices!!){
                if (i != 0){
                    str += list_id!![i]+","
                }
            }
        }
        // the detail photos' ids follow, in the same form
        for (id in list_id_Details!!) {
            str += id + ","
        }
        // The trailing comma is kept, so the string ends with "," whenever it is not empty.
        return str
    }


    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }

    override fun dataList(homeTenDataListBean: HomeTenDataListBean) {
        TODO("Not yet implemented")
    }

    fun choosePhoto(){
        // A PICK intent limited to image types on external media; the result returns to
        // onActivityResult under RC_CHOOSE_PHOTO.
        val intent = Intent("android.intent.action.PICK", null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, RC_CHOOSE_PHOTO!!)
    }


    fun takePhoto() {
        //跳转到调用系统相机
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // The file name is fixed, so each capture overwrites the previous photo.jpeg in the same
        // folder.
        val dir = File(Tools.getSavePath(this) + File.separator + "photoTest" + "/" + File.separator)
        if (!dir.exists()) dir.mkdirs()
        val tempFile = File(dir, "photo" + ".jpeg")
        //将拍照结果保存至photo_file的Uri中，不保留在相册中
        mTempPhotoPath = tempFile.absolutePath
        //根据版本号不同使用不同的Uri
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, "com.yt.lantianstore.fileprovider", tempFile)
        } else {
            imageUri = Uri.fromFile(tempFile)
        }

        // EXTRA_OUTPUT makes the camera write the full image to the file, which is why
        // onActivityResult reads mTempPhotoPath and not the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, RC_TAKE_PHOTO)

    }

    private val path: String
        get() {
            // Luban's output folder, created on each access if it is missing.
            val path = Tools.getSavePath(this) + "/Luban/image/"
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            return path
        }


    fun compressimage(path:String){
        // Luban leaves files at or below 100 KB uncompressed, and the filter passes empty paths
        // and GIFs through without compressing them; in both cases the resulting file still
        // reaches onSuccess.
        Luban.with(this)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(this.path)
            .filter(object : CompressionPredicate {
                override fun apply(path: String?): Boolean {
                    return !(TextUtils.isEmpty(path) || path!!.toLowerCase().endsWith(".gif"))
                }
            })
            .setCompressListener(object : OnCompressListener {
                override fun onSuccess(file: File?) {
                    if (file != null) {
                        val strpath: String = file.absolutePath
                        Log.d("strpath", strpath)
                        // The compressed copy, not the source image, is uploaded.
                        upload(strpath)
                    }
                }

                override fun onStart() {
                }

                override fun onError(e: Throwable?) {
                    // A compression failure only shows a toast; nothing is uploaded and no list
                    // changes.
                    Toast.makeText(this@FactoryAddGoodActivity,e.toString(),Toast.LENGTH_SHORT).show()
                }

            }).launch()
    }

    /**
     * A Handler created without a Looper binds to the thread that builds the activity, which is
     * the main thread, so the grids and the editor are changed only here.
     */
    var mhandler: Handler = object: Handler() {
        override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            if (msg.what == UPDATE_TEXT) {
                var picUrl = msg.obj.toString()
                // Routes by the flag's value when the message arrives: grid 1, grid 2, or the
                // editor.
                when (difference_flag) {
                    1 -> {
                        imgGoodlist?.add(picUrl)//图片地址list
                        imgGoodAdater.notifyDataSetChanged()

                    }
                    2 -> {

                        imgGoodDetailslist?.add(picUrl)//图片地址list
                        imgGoodDetailsAdater.notifyDataSetChanged()
                    }
                    3 -> {
                        // The URL is encoded first, and the second argument carries a style
                        // attribute so that the inserted image spans the editor width.
                        editor.insertImage(encodeImageUrl(picUrl), "\" style=\"width:100%");

                    }
                }



            }

        }
    }


    // percent-encodes characters that would end the quoted src attribute or script string
    private fun encodeImageUrl(url: String): String {
        // For example, a'b c becomes a%27b%20c. Characters at or above 0x80 are copied unchanged,
        // because only the listed ASCII ones are matched.
        val sb = StringBuilder()
        for (c in url) {
            val code = c.toInt()
            if (c == '\'' || c == '"' || c == '<' || c == '>' || c == '\\' || c == '`' || c == ' '
                || code < 0x20 || code == 0x7f) {
                // %% gives a literal percent sign, and %02X gives two uppercase hex digits, so a
                // double quote becomes %22.
                sb.append(String.format("%%%02X", code))
            } else {
                sb.append(c)
            }
        }
        return sb.toString()
    }

   // 图片上传
   fun upload(path: String?) {

       // BASIC level logs only the request and response lines, not the image bytes.
       val interceptor = HttpLoggingInterceptor()
       interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)//设置拦截器级别

       val okHttpClient = OkHttpClient()

       val fileBody: RequestBody
       val requestBody: RequestBody
       val file = File(path)
       fileBody = RequestBody.create(MediaType.parse("image/*"), file)
       // A single form part named "file" carries the compressed image with its file name.
       requestBody = MultipartBody.Builder()
           .setType(MultipartBody.FORM)
           .addFormDataPart("file", file.name, fileBody)
           .build()

       // isMain=1 is sent only for a main-grid upload while isMain_flag is still 1. For example,
       // the first main photo sends 1, while later main photos, detail photos and editor images
       // send 0.
       var img_path = if (difference_flag == 1 && isMain_flag == 1) {
           "http://203.0.113.10:9001//goods/uploadImg?isMain=1"
       } else {
           "http://203.0.113.10:9001//goods/uploadImg?isMain=0"
       }
       Log.i("img_path",img_path)
       val request = Request.Builder().url(RetrofitManager.url(img_path))
           .post(requestBody).build() //post请求

       // A fresh client is built on each call: first with the logging interceptor, then copied
       // again to add a 5 s read timeout.
       var mOkHttpClient = okHttpClient.newBuilder()
           .addInterceptor(interceptor)
           .build()
       // 设置超时
       mOkHttpClient = mOkHttpClient.newBuilder()
           .readTimeout(5000, TimeUnit.MILLISECONDS)
           .build()
       // new call
       val call = mOkHttpClient.newCall(request)
       call.enqueue(object : Callback{
           @Throws(IOException::class)
           override fun onResponse(call: Call, response: Response) {
               // The body can be read only once, so it is turned into a string here and reused for
               // the log and for parsing.
               val responseBody = response.body()!!

               val string = responseBody.string()
               Log.i("getBannerDate", string)
               // Runs only for an HTTP 2xx answer with a non-empty body; any other answer changes
               // nothing and shows no message.
               if (response.isSuccessful && !TextUtils.isEmpty(string)) {
                   val gson = Gson()
                       val homeBannerBean: FactoryGoodImgUpBean = gson.fromJson(string, FactoryGoodImgUpBean::class.java)
                       // A refused upload answers without data or with an empty list: nothing is added.
                       if (homeBannerBean.data?.sussList.isNullOrEmpty()) {
                           runOnUiThread { Toast.makeText(this@FactoryAddGoodActivity, "上传失败", Toast.LENGTH_SHORT).show() }
                           return
                       }

                       // Only the first uploaded entry is used, because each request sends one
                       // file.
                       var picUrl = homeBannerBean.data.sussList[0].picUrl

                       // The id is stored here on OkHttp's background thread, while the URL
                       // reaches the display list later through mhandler; editor images (flag 3)
                       // store no id.
                       when (difference_flag) {
                           1 -> {
                               list_id?.add(homeBannerBean.data.sussList[0].id.toString())
                           }
                           2 -> {
                               list_id_Details?.add(homeBannerBean.data.sussList[0].id.toString())
                           }

                       }


                       // Clears isMain_flag after the first main-photo success and passes the URL
                       // to mhandler, which applies it on the main thread.
                       val thread = object : Thread() {
                           override fun run() {
                               if (isMain_flag == 1 && difference_flag == 1) {
                                   isMain_flag = -1
                               }

                               val message = Message.obtain()
                               message.what = UPDATE_TEXT
                               message.obj = picUrl
                               mhandler.sendMessage(message)
                           }
                       }

                       thread.start()




               }
           }

           // Network failures arrive on a background thread, so the toast is posted with
           // runOnUiThread.
           override fun onFailure(call: Call, e: IOException) {
               Log.i("getBannerDate", e.toString())
               runOnUiThread { Toast.makeText(this@FactoryAddGoodActivity, e.toString(), Toast.LENGTH_SHORT).show() }
           }
       })
   }

    override fun showError(msg: String, errorCode: Int) {
        // Closes the loading dialog from initData or from submit, then shows the server or network
        // message.
        getDialog().dismiss()
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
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

    override fun factory_currency(verificationCodeBean: VerificationCodeBean) {
        dialog?.dismiss()

        // Only code "0000" shows the success toast and closes the screen; any other code just
        // closes the dialog and keeps the form.
        if (verificationCodeBean.code=="0000"){
            Toast.makeText(this,"上传成功",Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun factory_findMerAddress(findAdressBean: FindAdressBean) {
        TODO("Not yet implemented")
    }

    override fun factory_addModify(addAdressBean: AddAdressBean) {
        TODO("Not yet implemented")
    }

    override fun factory_classlist(classListBean: ClassListBean) {
        dialog?.dismiss()
        // If the answer holds no categories, the spinner stays empty and classId keeps its
        // previous value, -1 at first.
        list = classListBean.list as ArrayList<ClassListBean.ListDTO>?

        if (list?.size!! > 0) {
            // Sized to the list and pre-filled, then overwritten by each category name in order,
            // so empty[i] matches list[i].
            empty =  Array<String>(list?.size!!){"0"}

            for (i in list?.indices!!) {
                empty[i] = list!![i].className
            }


            // The names array feeds the spinner, while row and drop-down layouts come from
            // resources.
            adapter = ArrayAdapter<String>(
                this@FactoryAddGoodActivity,
                R.layout.spinner_right_aligned, empty as Array<out String>?
            )
            // 设置下拉列表的风格
            adapter!!.setDropDownViewResource(R.layout.drop_item)
            // 将adapter 添加到spinner中
            Spinner.setPrompt("请选择" + "分类")
            Spinner.adapter = adapter;

            Spinner.setSelection(0)

            // Set here as well, so a submit without touching the spinner still sends the first
            // category's id.
            classId = list!![0].id.toInt()
        }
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
