/*
 * Collects the rest of a merchant settle-in application (a legal-person or agent contact, bank
 * details, ID and authorization photos, and a settle-in category) and submits it together with the
 * values the launching Intent passed in. On start it asks the presenter for the category list and
 * shows it in a three-column grid, and tapping a cell stores the chosen id and name. Each photo
 * goes from a chooser dialog through a permission check, then the gallery or the camera, then
 * Luban compression, then a direct OkHttp multipart upload. The upload reply is posted to
 * mhandler, which shows the preview, records the server id and sets the slot's flag. Submit checks
 * the fields and flags in a fixed order, calls factory_addMerInfo, and the presenter callback
 * opens the status screen; every presenter request shows the loading dialog that its callback or
 * showError dismisses.
 */
package com.yt.lantianstore.activity.factory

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
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.yt.lantianstore.R
import com.yt.lantianstore.adapter.factoryadapter.ClassListAdapter
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.base.IBaseView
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

import kotlinx.android.synthetic.main.activity_factory_boss_settlein.*

import java.io.File
import java.io.IOException
import java.util.ArrayList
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

import org.json.JSONException
import org.json.JSONObject

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Serves as the click listener for every tappable view on the form and as the presenter's view;
 * the many interface callbacks this screen never triggers are stubbed below.
 */
class FactoryBossSettleinActivity : BaseActivity(), View.OnClickListener ,
    FactoryContract.View{
    /**
     * credit_no, merName, trademarkType, email and address are read from the launching Intent in
     * initView and forwarded unchanged to factory_addMerInfo; credit_no, merName, email and
     * address are force-unwrapped there, so the launcher must supply them.
     */
    var credit_no:String? = null
    var merName :String? = null
    var trademarkType:String? = null
    var email :String? = null
    var address:String? = null
    /**
     * Per-slot upload flags: 0 means no image is held for the slot, 1 means the server accepted
     * one. mhandler sets them to 1, the delete buttons set them back to 0, and both the add
     * buttons and submit read them.
     */
    var img_idcard_positive_type : Int= 0
    var img_idcard_back_type : Int= 0
    var img_empower_type : Int= 0
    var empowerpeople_idcardpositive_type : Int= 0
    var empowerpeople_idcardback_type : Int= 0
    /**
     * Agreement toggle, where 1 (the initial value) means not agreed and 0 means agreed; submit
     * checks it only when the agent role is active.
     */
    private var int_check = 1

    /**
     * Slot code sent with the next upload, one of 2 to 6 as listed in mhandler; it is set by the
     * add-button branches just before checkimg and stays -1 until the first selection.
     */
    var picType : Int = -1
    /**
     * Selects the labels, visible panels, required photos and filled request positions; initView
     * sets it to 1, and the two role rows switch it between 1 and 2.
     */
    private var people_flag = -1 //类型 1法人。2代理人
    /**
     * Stays -1 until a category cell is tapped, and submit refuses while it is -1.
     */
    private var classId = -1 // 类型id
    private var className:String? = null // 类型Name
    /**
     * Sent to the server as the string "1" for the legal-person branch and "0" for the agent
     * branch.
     */
    private var isLegal = -1 // 法人标识：0非法人，1法人
    //选择图片（手机本地上传）
    private var RC_CHOOSE_PHOTO : Int? = 0
    //拍摄图片（拍照上传）
    private var RC_TAKE_PHOTO = 1
    /**
     * Output Uri handed to the camera or gallery Intent. The request codes declared above, 0 and
     * 1, are used both for permission requests and for activity results, so
     * onRequestPermissionsResult and onActivityResult route on the same numbers.
     */
    private var imageUri : Uri? = null
    private var photoDialog: PhotoDialog? = null //拍照上传弹出框
    /**
     * Set only by takePhoto; onActivityResult compresses this file for camera results and requires
     * it to be non-null.
     */
    private var mTempPhotoPath: String? = null
    private var factoryPresenter: FactoryPresenter? = null
    /**
     * Read from shared preferences with an empty default; sent as merId in the upload URL and as
     * an argument to factory_addMerInfo.
     */
    private var factory_id: String? = null

    /**
     * Agent fields are copied from the three shared edit texts at submit time, and only when the
     * agent role is active.
     */
    var agent_name :String? = null
    var agent_id  :String? = null
    var agent_mobile :String? = null
    var bank_name :String? = null
    var bank_id :String? = null
    var subbranch_name :String? = null
    // 法人信息
    var legal_name :String? = null
    var legal_id :String? = null
    var legal_mobile:String? = null
    // 图片信息
    var IMG_idcard_positive : Int = 0 //法人身份证正面
    /**
     * The IMG_* fields hold the server id returned for each uploaded slot and are passed to
     * factory_deleteimg. They stay 0 until the first upload and are not reset when a slot is
     * deleted.
     */
    var IMG_idcard_back : Int = 0//法人身份证反面
    var IMG_img_empower : Int = 0//授权书
    var IMG_empowerpeople_idcardpositive : Int = 0//代理人身份证正面
    var IMG_empowerpeople_idcardback : Int = 0//代理人身份证反面
    override fun layoutId(): Int {
        return R.layout.activity_factory_boss_settlein
    }
    /**
     * initView must run before initData, because initData uses the presenter that initView
     * creates; in the other order the safe call would skip the request and leave the dialog on
     * screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
        initData()
    }
    override fun initData() {
        // This dialog is dismissed by factory_classlist on success or by showError on failure.
        getDialog()!!.show()
        factoryPresenter?.factory_classlist()
    }
    override fun initView() {
        // The presenter is attached to this view so its results come back through the factory_*
        // callbacks below.
        factoryPresenter = FactoryPresenter()
        factoryPresenter?.attachView(this)

        trademarkType = intent.getStringExtra("trademarkType")
        credit_no = intent.getStringExtra("credit_no")
        merName = intent.getStringExtra("merName")
        email = intent.getStringExtra("email")
        address = intent.getStringExtra("address")
        // Both extras are force-unwrapped here, so initView throws if the Intent lacks credit_no
        // or merName.
        Log.i("canshu",credit_no!!)
        Log.i("canshu",merName!!)
        factory_id = SettingHelper.getSharedPreferences(this,"factory_id","")
        img_legalperson.setImageDrawable(getDrawable(R.drawable.img_factory_check_yes))
        img_agent.setImageDrawable(getDrawable(R.drawable.img_factory_check_no))

        //初始法人信息显示
        people_flag = 1
        // The starting state mirrors the line_legalperson branch of onClick: the legal person is
        // selected and the agent panels are hidden, so the check below is always true here.
        linehead.visibility = View.VISIBLE
        line_empower_people.visibility = View.GONE
        line_empowerinfo.visibility = View.GONE
        if(people_flag == 1){
            type_name.text = "法人姓名："
            type_idcard.text = "法人证件号："
            type_phone.text = "法人手机号："
        }
        //法人，代理人 切换
        line_legalperson.setOnClickListener(this)
        line_agent.setOnClickListener(this)
        line_back.setOnClickListener(this)
        //图片上传
        img_License_add.setOnClickListener(this)
        img_rela_empower_add.setOnClickListener(this)
        img_empowerpeople_idcard_add.setOnClickListener(this)
        delete_img_License.setOnClickListener(this)
        delete_img_back.setOnClickListener(this)
        delete_img_empower.setOnClickListener(this)
        text_agree.setOnClickListener(this)
        delete_img_empower_people_idcard_positive.setOnClickListener(this)
        delete_empowerpeople_idcardback.setOnClickListener(this)
        //列表适配器
        val layoutManager = GridLayoutManager(this,3)
        recyclerview_classlist.layoutManager = layoutManager
        recyclerview_classlist.adapter = classListAdapter
        // A category tap converts the item id with Integer.parseInt, which throws for a
        // non-numeric id. It stores the id and name and tells the adapter which cell to highlight.
        classListAdapter.setOnClickMyTextView(object : ClassListAdapter.onClickMyTextView{
            override fun myTextViewClick(mPosition: Int) {
                Log.i("mPosition", mPosition.toString())
                // list is the same list handed to the adapter in factory_classlist, so adapter
                // positions index it directly.
                classId = Integer.parseInt(list!![mPosition].id)
                className = list!![mPosition].className
                classListAdapter.setmPosition(mPosition)
                classListAdapter.notifyDataSetChanged()
            }
        })
        line_aggment.setOnClickListener(this)
        receivelayout_Submit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // 法人&代理人 代表信息切换
            R.id.line_legalperson ->{
                // Switching roles clears neither the edit texts nor any uploaded photos; the same
                // three edit texts serve both roles, so whatever is typed there is submitted under
                // the active role.
                img_legalperson.setImageDrawable(getDrawable(R.drawable.img_factory_check_yes))
                img_agent.setImageDrawable(getDrawable(R.drawable.img_factory_check_no))
                people_flag = 1
                linehead.visibility = View.VISIBLE
                line_empower_people.visibility = View.GONE
                line_empowerinfo.visibility = View.GONE
                if(people_flag == 1){
                    type_name.text = "法人姓名："
                    type_idcard.text = "法人证件号："
                    type_phone.text = "法人手机号："
                }
            }
            // The agent branch hides linehead and shows the agent ID panel and the authorization
            // panel, which carry the slot 4, 5 and 6 uploads.
            R.id.line_agent ->{
                img_legalperson.setImageDrawable(getDrawable(R.drawable.img_factory_check_no))
                img_agent.setImageDrawable(getDrawable(R.drawable.img_factory_check_yes))
                people_flag = 2
                linehead.visibility = View.GONE
                line_empower_people.visibility = View.VISIBLE
                line_empowerinfo.visibility = View.VISIBLE
                if(people_flag == 2){
                    type_name.text = "代理人姓名："
                    type_idcard.text = "代理人证件号："
                    type_phone.text = "代理人手机号："
                }
            }
            R.id.line_back ->{
                finish()
            }
            //上传图片
            R.id.img_License_add ->{
                //法人身份证正反面
                if(img_idcard_positive_type == 0 && img_idcard_back_type == 0){
                    // A single add button fills the front slot first and then the back. With both
                    // slots empty, or only the back present, it picks 2 (front); with only the
                    // front present it picks 3 (back); with both present it shows a toast and
                    // returns before any dialog. Example: after a front upload (flags 1 and 0) the
                    // next tap picks 3.
                    picType = 2
                }else if(img_idcard_positive_type == 1 && img_idcard_back_type == 0){
                    picType = 3
                }else if(img_idcard_positive_type == 0 && img_idcard_back_type == 1){
                    picType = 2
                }else if(img_idcard_positive_type == 1 && img_idcard_back_type == 1){
                    Toast.makeText(this,"法人身份证正面以及反面照片已上传",Toast.LENGTH_LONG).show()
                    return
                }
                checkimg()
            }
            R.id.img_rela_empower_add ->{
                // The authorization image has a single slot, 6, and cannot be added again until it
                // is deleted.
                if(img_empower_type == 0){
                    picType = 6
                }else if(img_empower_type == 1){
                    Toast.makeText(this,"授权信息图片已上传",Toast.LENGTH_LONG).show()
                    return
                }
                checkimg()
            }
            R.id.img_empowerpeople_idcard_add ->{
                // Agent ID photos follow the same front-then-back order as the legal-person pair,
                // using slots 4 and 5.
                if(empowerpeople_idcardpositive_type == 0 && empowerpeople_idcardback_type == 0){
                    picType = 4
                }else if(empowerpeople_idcardpositive_type == 1 && empowerpeople_idcardback_type == 0){
                    picType = 5
                }else if(empowerpeople_idcardpositive_type == 0 && empowerpeople_idcardback_type == 1){
                    picType = 4
                }else if(empowerpeople_idcardpositive_type == 1 && empowerpeople_idcardback_type == 1){
                    Toast.makeText(this,"代理人身份证正面以及反面照片已上传",Toast.LENGTH_LONG).show()
                    return
                }
                checkimg()
            }
            R.id.delete_img_License->{
                // Each delete branch hides the preview and clears the flag at once, before the
                // server replies, and then deletes by the stored id. The delete callbacks only
                // show a toast, so the flag stays 0 even if the server refuses.
                rela_idcard_positive.visibility = View.GONE
                img_idcard_positive_type = 0
                factoryPresenter?.factory_deleteimg(IMG_idcard_positive.toString())
                getDialog()!!.show()
            }
            R.id.delete_img_back ->{
                rela_idcard_back.visibility = View.GONE
                img_idcard_back_type = 0
                factoryPresenter?.factory_deleteimg(IMG_idcard_back.toString())
                getDialog()!!.show()
            }
            R.id.delete_img_empower ->{
                rela_empower.visibility = View.GONE
                img_empower_type = 0
                factoryPresenter?.factory_deleteimg(IMG_img_empower.toString())
                getDialog()!!.show()
            }
            R.id.delete_img_empower_people_idcard_positive ->{
                rela_empowerpeople_idcardpositive.visibility = View.GONE
                empowerpeople_idcardpositive_type = 0
                factoryPresenter?.factory_deleteimg(IMG_empowerpeople_idcardpositive.toString())
                getDialog()!!.show()
            }
            R.id.delete_empowerpeople_idcardback ->{
                rela_empowerpeople_idcardback.visibility = View.GONE
                empowerpeople_idcardback_type = 0
                factoryPresenter?.factory_deleteimg(IMG_empowerpeople_idcardback.toString())
                getDialog()!!.show()
            }
            R.id.text_agree ->{
                // Opens the settle-in agreement page through UiHelper.
                UiHelper.start(this, "http://203.0.113.1:8080/mobile/doc_agree", 0)
            }
            //同意协议
            R.id.line_aggment ->{
                // Flips the flag and the icon together: 0 becomes 1 and shows the unselected icon,
                // and 1 becomes 0 and shows the selected icon.
                int_check = if(int_check == 0){
                    img_check.setBackgroundResource(R.drawable.unselected)
                    1
                }else{
                    img_check.setBackgroundResource(R.drawable.selected)
                    0
                }
            }
            //提交
            R.id.receivelayout_Submit->{
                // Checks run in this order: name, ID number, phone, bank name, account, branch,
                // role, the ID photos for the active role, category, and then the agreement for
                // agents only. The first failure shows a toast and returns without sending
                // anything.
                if(TextUtils.isEmpty(edit_name.text.toString())){
                    if(people_flag == 1){
                        Toast.makeText(this,"请输入法人姓名",Toast.LENGTH_LONG).show()
                    }else if (people_flag == 2){
                        Toast.makeText(this,"请输入代理人姓名",Toast.LENGTH_LONG).show()
                    }
                    return
                }
                if(TextUtils.isEmpty(edit_idcard.text.toString())){
                    if(people_flag == 1){
                        Toast.makeText(this,"请输入法人证件号",Toast.LENGTH_LONG).show()
                    }else if (people_flag == 2){
                        Toast.makeText(this,"请输入代理人证件号",Toast.LENGTH_LONG).show()
                    }
                    return
                }
                if(TextUtils.isEmpty(edit_phone.text.toString())){
                    if(people_flag == 1){
                        Toast.makeText(this,"请输入法人手机号",Toast.LENGTH_LONG).show()
                    }else if (people_flag == 2){
                        Toast.makeText(this,"请输入代理人手机号",Toast.LENGTH_LONG).show()
                    }
                    return
                }

                if(TextUtils.isEmpty(edit_bankname.text.toString())){
                    Toast.makeText(this,"请输入银行名称",Toast.LENGTH_LONG).show()
                    return
                }
                if(TextUtils.isEmpty(edit_accountnumber.text.toString())){
                    Toast.makeText(this,"请输入银行账号",Toast.LENGTH_LONG).show()
                    return
                }
                if(TextUtils.isEmpty(edit_openadress.text.toString())){
                    Toast.makeText(this,"请输入开户支行名称",Toast.LENGTH_LONG).show()
                    return
                }
                // The bank fields are copied only after all three have passed the empty checks
                // above.
                bank_name = edit_bankname.text.toString()
                bank_id = edit_accountnumber.text.toString()
                subbranch_name = edit_openadress.text.toString()

                // Each role branch copies the edit texts into its own fields and requires both
                // ID-photo flags for that role; the authorization image in slot 6 is not checked
                // here.
                if(people_flag == -1){
                    Toast.makeText(this,"请选择你是法人还是代理人",Toast.LENGTH_LONG).show()
                    return
                }else if(people_flag == 1){
                    legal_name = edit_name.text.toString()
                    legal_id = edit_idcard.text.toString()
                    legal_mobile= edit_phone.text.toString()
                    if(img_idcard_positive_type == 0){
                        Toast.makeText(this,"请上传法人身份证正面照片",Toast.LENGTH_LONG).show()
                        return
                    }
                    if(img_idcard_back_type == 0){
                        Toast.makeText(this,"请上传法人身份证反面照片",Toast.LENGTH_LONG).show()
                        return
                    }
                }else if (people_flag == 2){
                    agent_name = edit_name.text.toString()
                    agent_id = edit_idcard.text.toString()
                    agent_mobile = edit_phone.text.toString()

                    if(empowerpeople_idcardpositive_type == 0){
                        Toast.makeText(this,"请上传代理人身份证正面照片",Toast.LENGTH_LONG).show()
                        return
                    }
                    if(empowerpeople_idcardback_type == 0){
                        Toast.makeText(this,"请上传代理人身份证反面照片",Toast.LENGTH_LONG).show()
                        return
                    }
                }
                if(classId == -1){
                    Toast.makeText(this,"请选择入驻类型",Toast.LENGTH_LONG).show()
                    return
                }
                // 只有代理人需要勾选入驻协议
                if(people_flag == 2 && int_check != 0){
                    Toast.makeText(this,"请同意入驻协议",Toast.LENGTH_LONG).show()
                    return
                }
                // Both calls use the same positional argument list. The legal-person call puts
                // empty strings in the three agent positions and legal_* values in positions 11 to
                // 13; the agent call does the reverse. Each call is followed by the loading
                // dialog, which factory_addMerInfo or showError dismisses.
                if(people_flag == 1){
                    isLegal = 1
                    factoryPresenter?.factory_addMerInfo(
                        "",
                        "",
                        "",
                        bank_id.toString(),
                        bank_name.toString(),
                        "",
                        classId.toString(),
                        className!!,
                        credit_no!!,
                        "",
                        legal_id!!,
                        legal_mobile!!,
                        legal_name!!,
                        subbranch_name!!,
                        isLegal.toString(),
                        factory_id.toString(),
                        merName!!,
                        trademarkType.toString(),
                        email!!,
                        address!!)
                    getDialog()!!.show()
                }else if (people_flag == 2){
                    isLegal = 0
                    factoryPresenter?.factory_addMerInfo(
                        agent_id!!,
                        agent_mobile!!,
                        agent_name!!,
                        bank_id.toString(),
                        bank_name.toString(),
                        "",
                        classId.toString(),
                        className!!,
                        credit_no!!,
                        "",
                        "",
                        "",
                        "",
                        subbranch_name!!,
                        isLegal.toString(),
                        factory_id.toString(),
                        merName!!,
                        trademarkType.toString(),
                        email!!,
                        address!!)
                    getDialog()!!.show()
                }
            }
        }
    }

    /**
     * In the dialog's callback, type 0 leads to the gallery and any other type to the camera. If a
     * permission is missing, it is requested with the same code that the later activity request
     * uses, and onRequestPermissionsResult starts the action again once the permission is granted.
     */
    fun checkimg(){
        photoDialog = PhotoDialog(this,
            object : DialogListener {
                override fun click(type: Int, obj: Any?) {
                    photoDialog?.dismiss()
                    if (type == 0) {
                        if (ContextCompat.checkSelfPermission(this@FactoryBossSettleinActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this@FactoryBossSettleinActivity, arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE), RC_CHOOSE_PHOTO!!)
                        } else {
                            choosePhoto()
                        }
                    }else{
                        if (ContextCompat.checkSelfPermission(this@FactoryBossSettleinActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this@FactoryBossSettleinActivity,
                                arrayOf(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),RC_TAKE_PHOTO)
                        } else {
                            takePhoto()
                        }
                    }
                }
            })
        photoDialog?.show()
    }
    /**
     * Opens the picker restricted to images and returns under RC_CHOOSE_PHOTO; onActivityResult
     * reads the chosen image from data.data.
     */
    fun choosePhoto() {
        imageUri = Uri.fromFile(File(Environment.getExternalStorageDirectory(),"output_image.jpg"))
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, RC_CHOOSE_PHOTO!!)
    }
    fun takePhoto(){
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //创建拍照存储的图片文件
        val path = Tools.getSavePath(this) + File.separator + "photoTest" + "/" + File.separator
        var mFileTemp = File(path)
        if (!mFileTemp.exists()) {
            mFileTemp.mkdirs()
        }
        mFileTemp = File(path, "photo.jpeg")
        mTempPhotoPath = mFileTemp.absolutePath
        //设置拍照存储图片的路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this , "com.yt.lantianstore.fileprovider", mFileTemp)
        } else {
            imageUri = Uri.fromFile(mFileTemp)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, RC_TAKE_PHOTO)
    }
    //申请权限回调
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera path resumes only if all three permissions were granted, in the order
        // requested; the gallery path needs only the first grant, READ_EXTERNAL_STORAGE.
        when (requestCode) {
            RC_TAKE_PHOTO -> {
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
     * The gallery branch does not check resultCode and relies on data being non-null, while the
     * camera branch requires RESULT_OK. Both branches pass a file path to compressimage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_CHOOSE_PHOTO ){
            if (data != null) {
                val uri = data.data
                // On the matched manufacturer the path is read with a MediaStore query; everywhere
                // else FileUtil resolves the Uri.
                if ("HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)) { //判断是否是华为手机,如果是走下面的方法，否则走别的
                    val path = getRealPathFromUri(this, uri)
                    // The query result is force-unwrapped, so a null path throws here.
                    compressimage(path!!)
                } else {
                    val filePath = FileUtil.getFilePathByUri(this, uri)
                    compressimage(filePath)
                }
            }
        }else if (requestCode == RC_TAKE_PHOTO && resultCode == RESULT_OK && mTempPhotoPath != null) {
            compressimage(mTempPhotoPath!! )
        }
    }
    //压缩质量
    fun compressimage(path:String){
        // Luban skips compression for files of 100 KB or less and writes its output into
        // getPath(); the filter drops empty paths. onSuccess uploads the resulting file, and
        // onError shows the exception text.
        Luban.with(this)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(getPath())
            .filter { path ->
                !TextUtils.isEmpty(path)
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File?) {
                    if (file != null) {
                        val strpath = file.absolutePath
                        Log.d("strpath",strpath)
                        upload(strpath)
                    }
                }
                override fun onError(e: Throwable?) {
                    Log.d("ssssss",e.toString())
                    Toast.makeText(this@FactoryBossSettleinActivity,e.toString(),Toast.LENGTH_SHORT).show()
                }
            }).launch()
    }
    //图片上传
    fun upload(str:String?){
        // The upload bypasses the presenter and posts a multipart form with one field named
        // "file". merId and picType are read into the query string at send time.
        val logInterceptor = HttpLoggingInterceptor()
        logInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        val client = OkHttpClient()
        val body: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(str)
        val fileBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
        body.addFormDataPart("file", file.name, fileBody)
        val url = RetrofitManager.url("http://203.0.113.1:9001/mer/upload?merId="+factory_id+"&picType="+picType)
        Log.i("img_path",url)
        val request : Request = Request.Builder().url(url).post(body.build()).build()
        val loggingClient = client.newBuilder().addInterceptor(logInterceptor).build()
        // The final client carries the BASIC logging interceptor and a 5-second read timeout.
        // enqueue runs its callbacks off the main thread, which is why every UI update goes
        // through runOnUiThread.
        loggingClient.newBuilder().readTimeout(5000, TimeUnit.MILLISECONDS).build().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    Toast.makeText(this@FactoryBossSettleinActivity,e.toString(),Toast.LENGTH_LONG).show()
                }
            }
            override fun onResponse(call: Call, response: Response) {
                try {
                    val json = response
                    val str :String = json.body()?.string()!!
                    val jb = JSONObject(str)
                    val code = jb.getString("code")
                    // Only code "0000" counts as success. The reply's data.merPicInfo supplies the
                    // picture URL, the slot and the server id; any other code, or a JSONException,
                    // leads to the same generic busy toast.
                    if(code == "0000"){
                        val data: JSONObject = jb.getJSONObject("data").getJSONObject("merPicInfo")
                        val url = data.getString("picUrl")
                        val picType = data.getString("picType")
                        // The Message packs the URL in obj, the slot in arg1 and the server id in
                        // arg2. mhandler acts on the slot from the reply, not on the activity's
                        // current picType, so a tap on another add button before the reply arrives
                        // cannot misfile the image.
                        runOnUiThread {
                            val m_msg: Message = Message()
                            m_msg.what = UPDATE_TEXT
                            m_msg.obj = url
                            m_msg.arg1 = picType.toInt()
                            m_msg.arg2 = data.getInt("id")
                            mhandler.sendMessage(m_msg)
                        }
                    }else{
                        runOnUiThread {
                           Toast.makeText(this@FactoryBossSettleinActivity,"系统繁忙，请稍后再试",Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e : JSONException) {
                    e.printStackTrace()
                    runOnUiThread {
                        Toast.makeText(this@FactoryBossSettleinActivity,"系统繁忙，请稍后再试",Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }
    /**
     * UPDATE_TEXT is the only message code sent to mhandler, and mhandler acts only on messages
     * that carry it.
     */
    val UPDATE_TEXT = 1
    /**
     * The handler is created with the no-argument constructor while the activity is built on the
     * main thread, so handleMessage runs on the main looper. The isDestroyed guard stops it from
     * touching views after the activity is gone, and slot numbers outside 2 to 6 are ignored.
     */
    var mhandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (this@FactoryBossSettleinActivity.isDestroyed) return
            if (msg.what == UPDATE_TEXT) {
                val url:String = msg.obj.toString()
                val picType = msg.arg1
                val id = msg.arg2
                when(picType){
                    2->{//法人身份证正面
                        rela_idcard_positive.visibility = View.VISIBLE
                        Glide.with(this@FactoryBossSettleinActivity).load(url).into(img_idcard_positive)
                        img_idcard_positive_type = 1
                        IMG_idcard_positive = id
                    }
                    3->{//法人身份证反面
                        rela_idcard_back.visibility = View.VISIBLE
                        Glide.with(this@FactoryBossSettleinActivity).load(url).into(img_idcard_back)
                        img_idcard_back_type = 1
                        IMG_idcard_back = id
                    }
                    4->{//代理人-身份证正面
                        rela_empowerpeople_idcardpositive.visibility = View.VISIBLE
                        Glide.with(this@FactoryBossSettleinActivity).load(url).into(img_empowerpeople_idcardpositive)
                        empowerpeople_idcardpositive_type = 1
                        IMG_empowerpeople_idcardpositive = id
                    }
                    5->{//代理人-身份证反面
                        rela_empowerpeople_idcardback.visibility = View.VISIBLE
                        Glide.with(this@FactoryBossSettleinActivity).load(url).into(img_empowerpeople_idcardback)
                        empowerpeople_idcardback_type = 1
                        IMG_empowerpeople_idcardback = id
                    }
                    6->{//上传授权书
                        rela_empower.visibility = View.VISIBLE
                        Glide.with(this@FactoryBossSettleinActivity).load(url).into(img_empower)
                        img_empower_type = 1
                        IMG_img_empower = id
                    }
                }
            }
        }
    }
    // 压缩图片的保存目录
    private fun getPath(): String {
        // Builds the compression output directory under Tools.getSavePath and creates it if it
        // does not exist; the path is returned whether or not mkdirs succeeds.
        val path =  Tools.getSavePath(this) + "/Luban/image/"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }
    /**
     * Queries the MediaStore DATA column for the Uri and returns the file path from the first row;
     * the finally block closes the cursor on every exit.
     */
    fun getRealPathFromUri(context: Context, contentUri: Uri?): String? {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.getContentResolver().query(contentUri!!, proj, null, null, null)
            val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } finally {
            if (cursor != null) {
                cursor.close()
            }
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

    var list: ArrayList<ClassListBean.ListDTO>? = ArrayList()
    /**
     * Dismisses the dialog shown by initData, keeps the list for the tap handler, and passes it to
     * the adapter only when it is non-empty.
     */
    override fun factory_classlist(classListBean: ClassListBean) {
        if(getDialog() != null){
            getDialog()!!.dismiss()
        }
        list = classListBean.list as ArrayList<ClassListBean.ListDTO>?
        if(list?.size!! > 0){
            classListAdapter.setData(list!!,this)
        }
    }
    /**
     * This is the shared failure path for every presenter request on this screen; it dismisses the
     * loading dialog and shows the server message.
     */
    override fun showError(msg: String, errorCode: Int) {
        getDialog()!!.dismiss()
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show()
    }

    /**
     * On code "0000" it opens FactoryStateActivity with the returned url and finishes, so Back
     * does not return to the form. Any other code leaves the form filled in for another attempt.
     */
    override fun factory_addMerInfo(factoryAddMerInfoBean: FactoryAddMerInfoBean) {
        getDialog()!!.dismiss()
        if (factoryAddMerInfoBean.code == "0000") {
            Toast.makeText(this,"提交成功",Toast.LENGTH_LONG).show()
            val intent = Intent(this, FactoryStateActivity::class.java)
            val data = factoryAddMerInfoBean.data
            intent.putExtra("url",data.url)
            startActivity(intent)
            finish()
        }else{
            Toast.makeText(this,"系统繁忙，请稍后再试",Toast.LENGTH_LONG).show()
        }
    }
    /**
     * The adapter is created lazily on its first access, which happens in initView when it is set
     * on the RecyclerView.
     */
    private val classListAdapter: ClassListAdapter by lazy {
        ClassListAdapter()
    }
    /**
     * Shows the dialog_examine layout as a cancelable dialog; its confirm button dismisses the
     * dialog, opens FactoryMainActivity and finishes this screen.
     */
    private fun showDialog() {
        val view: View = layoutInflater.inflate(R.layout.dialog_examine, null)
        val myDialog = MyDialog(this, 0, 0, view, R.style.DialogTheme)
        myDialog.setCancelable(true)
        myDialog.show()
        val text_determine = view.findViewById<TextView>(R.id.text_determine)!!
         text_determine.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                myDialog.dismiss()
                val intent = Intent(this@FactoryBossSettleinActivity, FactoryMainActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }
    /**
     * The delete callback only reports the result, because onClick already hid the preview and
     * cleared the flag before the request was sent.
     */
    override fun factory_deleteimg(verificationCodeBean: VerificationCodeBean) {
        getDialog()!!.dismiss()
        if (verificationCodeBean.code == "0000") {
            Toast.makeText(this,"删除成功",Toast.LENGTH_LONG).show()
        }else{
            Toast.makeText(this,"系统繁忙，请稍后再试",Toast.LENGTH_LONG).show()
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

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
        TODO("Not yet implemented")
    }
}
