/*
 * Lets the user change the account phone number either by SMS code or through the payment-password
 * screens, and can dial a hotline from a tappable span. Tapping the SMS row opens
 * PhoneChangeDialog with the current mobile number. The dialog reports back through click: type 1
 * asks the presenter for a code, and type 2 sends the code and phone number to be checked. A
 * successful checkcode callback opens ChangePhoneActivity. Every child screen is started with
 * request code 1, and a child that returns result code 1 makes this screen return 1 and close. The
 * hotline number is stored in mobile before dialing, because the call may happen later in the
 * permission callback.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.UserInfo
import com.yt.lantianstore.eventbus.EventBusManager
import com.yt.lantianstore.listener.DialogListener
import com.yt.lantianstore.mvp.contract.PhoneChangeContract
import com.yt.lantianstore.mvp.presenter.PhoneChangePresenter
import com.yt.lantianstore.view.PhoneChangeDialog

/*
*手机号码变更
*/
class PhoneChangeActivity : BaseActivity(),View.OnClickListener,DialogListener,PhoneChangeContract.View {
    private var getmessage_rela: RelativeLayout? = null
    private var getsmessage_rela: RelativeLayout? = null
    private var phoneChangeDialog:PhoneChangeDialog? = null
    private var userInfo:UserInfo? = null
    private val phoneChangePresenter:PhoneChangePresenter by lazy {PhoneChangePresenter()}
    private var callphone_text:TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int = R.layout.phone_changeactivity

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar_title)
                .keyboardEnable(true)
                .init()
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = "修改手机号码"
        title.visibility = View.VISIBLE
        val tolbarleftext = findViewById<TextView>(R.id.text_left)
        tolbarleftext.setBackgroundResource(R.drawable.icon_back)
        tolbarleftext.visibility = View.VISIBLE
        tolbarleftext.setOnClickListener(View.OnClickListener {
            finish()
        })
        callphone_text = findViewById(R.id.call_phone)
        // Callers must pass a UserInfo under "userinfo"; if the extra is missing or of another
        // type, the cast throws.
        userInfo = intent.getSerializableExtra("userinfo") as UserInfo
        getmessage_rela = findViewById(R.id.getmessage)
        getsmessage_rela = findViewById(R.id.getsmessage)
        getmessage_rela?.setOnClickListener(this)
        getsmessage_rela?.setOnClickListener(this)
        phoneChangePresenter.attachView(this)
        val spannableStrong = SpannableStringBuilder()
        spannableStrong.append("如无法自助修改,请拨打人工客服010-55501234转,由客服协助您进行修改")
        val clickableSpan = object:ClickableSpan() {
            override fun onClick(view: View) {
                if (view is TextView) {
                    // Takes the 12 characters at offsets 15 to 26 of the span text and keeps them
                    // in the mobile field, so the number is still available if dialing has to wait
                    // for the permission result.
                    mobile =  spannableStrong.substring(15, 27)
                    onCall(mobile)
                }
            }

        }
        // Offsets 15 to 27 (end exclusive) index into the text appended above; any change to that
        // text needs new offsets here, in the colour span and in the click handler.
        spannableStrong.setSpan(clickableSpan, 15, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Colours the same range that the click span covers, so the tappable part is the blue
        // part.
        spannableStrong.setSpan(ForegroundColorSpan(resources.getColor(R.color.blue)), 15, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        callphone_text?.setText(spannableStrong)
    }

    // 创建常量，用来权限申请回调时比较（请求码）
    val REQUEST_CALL_PERMISSION = 10111
    /**
     * Holds the number from the last span click, for use by onRequestPermissionsResult.
     */
    var mobile: String = ""
    fun onCall(mobile: String) {
        // Runtime permissions exist from API 23; on older versions CALL_PHONE is granted at
        // install, so dialing goes ahead directly.
        if (Build.VERSION.SDK_INT >= 23) {
            val checkSelfPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE)
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous; the call is placed later in
                // onRequestPermissionsResult, only if the user grants it.
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CALL_PHONE),
                        REQUEST_CALL_PERMISSION)
            } else {
                callDirectly(mobile)
            }
        } else { //小于6.0直接拨打电话
            callDirectly(mobile)
        }
    }

    fun callDirectly(mobile: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_CALL
        // ACTION_CALL with a tel: URI places the call straight away instead of opening the dialer,
        // which is why CALL_PHONE is checked first.
        intent.data = Uri.parse("tel:" + mobile)
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only one permission is requested, so only the first result is checked; a denial or a
        // different request code leaves no call placed.
        if (requestCode == REQUEST_CALL_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callDirectly(mobile)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.getmessage -> {
                phoneChangeDialog = PhoneChangeDialog(this,this)
                phoneChangeDialog?.setPhone(userInfo?.getMobile())
                phoneChangeDialog?.show()
            }
            R.id.getsmessage -> {
                // isPay chooses the route: true goes to ValidatePayActivity, false posts the
                // "change_shopping"/"refresh" event and opens PaySecretActivity; both use request
                // code 1.
                if (userInfo?.isPay()!!) {
                    startActivityForResult(Intent(this, ValidatePayActivity::class.java), 1)
                } else {
                    val intent = Intent(this,PaySecretActivity::class.java)
                    EventBusManager.post("change_shopping","refresh")
                    startActivityForResult(intent, 1)
                }
            }
        }

    }

    /**
     * Callback from PhoneChangeDialog: type 1 passes the phone number as a String, type 2 passes
     * "code,phone". For example, "1234,5678" gives code "1234" and phone "5678". A string without
     * a comma is ignored, and anything after a second comma is dropped.
     */
    override fun click(type: Int, `object`: Any?) {
        when(type) {
            1 -> {
                val phone = `object` as String
                phoneChangePresenter.getmsgcode(phone,"4")
            }
            2 -> {
                val params = `object` as String
                if (params.contains(",")) {
                    val code = params.split(",")[0]
                    val phone = params.split(",")[1]
                    phoneChangePresenter.checkcode(code,phone,"change_phone")
                }

            }

        }
    }

    /**
     * The response to the code request is not used here.
     */
    override fun getmsgcode(entityBean: EntityBean<String>) {

    }

    /**
     * The dialog is closed whatever the result; ChangePhoneActivity opens only when the status is
     * true.
     */
    override fun checkcode(entityBean: EntityBean<*>?) {
        phoneChangeDialog?.dismiss()
        if (entityBean?.isStatus()!!) {
            startActivityForResult(Intent(this,ChangePhoneActivity::class.java),1)
        }

    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    /**
     * Errors from either presenter request show as a short toast.
     */
    override fun showError(msg: String?, erroCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    /**
     * The request code is not checked, so any child that returns 1 closes this screen and passes 1
     * on to its caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }
}
