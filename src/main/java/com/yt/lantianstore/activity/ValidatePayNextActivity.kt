/*
 * Runs a screen where the user enters a new phone number and a verification code, then binds that
 * number to the stored user. Tapping the code button validates the number and asks
 * changePhonePresenter for a code; its getmsgcode callback starts a 60-second countdown on that
 * button. Tapping the confirm button validates both fields and has retreiePresenter check the
 * code. A successful checkPhone callback calls changePhonePresenter.bindphone, and a successful
 * bindphone ends the screen with result 1.
 */
package com.yt.lantianstore.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.RetrieveBean
import com.yt.lantianstore.mvp.contract.ChangePhoneContract
import com.yt.lantianstore.mvp.contract.RetrieveContract
import com.yt.lantianstore.mvp.presenter.ChangePhonePresenter
import com.yt.lantianstore.mvp.presenter.RetreiePresenter
import com.yt.lantianstore.util.SettingHelper
import java.util.Timer
import java.util.TimerTask

class ValidatePayNextActivity : BaseActivity(),ChangePhoneContract.View,View.OnClickListener,RetrieveContract.View{

    /**
     * Both presenters are created on first use and attached in initView, so they can deliver
     * callbacks to this screen only after initView has run.
     */
    private val changePhonePresenter: ChangePhonePresenter by lazy { ChangePhonePresenter() }
    private val retreiePresenter: RetreiePresenter by lazy { RetreiePresenter() }

    private var change_phone:EditText? = null
    private var change_code:EditText? = null
    var changephone_textcode:TextView? = null
    private var changephone_ok:Button? = null

    override fun layoutId(): Int {
        return R.layout.changephone
    }
    /**
     * The layout is set here before initView, because every findViewById call in initView needs it
     * in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.top).keyboardEnable(true).init()
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = "修改手机号码"
        toolbarTitle.visibility = View.VISIBLE
        val textLeft = findViewById<TextView>(R.id.text_left)
        textLeft.setBackgroundResource(R.drawable.icon_back)
        textLeft.visibility = View.VISIBLE
        textLeft.setOnClickListener { finish() }
        val changephone_des = findViewById<TextView>(R.id.changephone_des)
        changephone_des.text="绑定手机号可以最大程度保障您的账户安全"

        // Both presenters are attached before the click listeners are set, so any request a click
        // starts can report back here.
        changePhonePresenter.attachView(this)
        retreiePresenter.attachView(this)
       changephone_textcode = findViewById(R.id.changephone_textcode)
       changephone_textcode?.setOnClickListener(this)
        changephone_ok = findViewById(R.id.changephone_ok)
        changephone_ok?.setOnClickListener(this)
        change_phone = findViewById(R.id.change_phone)
        change_code = findViewById(R.id.change_code)

    }
    override fun initData() {}

    override fun updatepasswordnew(entityBean: EntityBean<Any>?) {
        TODO("Not yet implemented")
    }

    /**
     * A null response is ignored. A failed status shows the server message and keeps the screen
     * open. Only success sets result code 1 and closes it.
     */
    override fun bindphone(entityBean: EntityBean<*>?) {
        if (entityBean == null) {
            return
        }
        if (!entityBean.isStatus) {
            Toast.makeText(this, entityBean.message, Toast.LENGTH_LONG).show()
            return
        }
        setResult(1)
        finish()
    }

    /**
     * The code argument is not read. Any call to this callback restarts the countdown.
     */
    override fun getmsgcode(code: String?) {
        countDown()
    }


    override fun showLoading() {
    }

    override fun dismissLoading() {
    }


    override fun showError(msg: String?, erroCode: Int) {
        ///写提示信息
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Both buttons apply the same checks in the same order: the number is not empty, then it has
     * exactly 11 characters. The length check counts characters and does not test for digits.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.changephone_textcode -> {
                if (!TextUtils.isEmpty(change_phone?.text.toString())) {
                    if (change_phone?.text.toString().length == 11) {
                        changePhonePresenter.getmsgcode(change_phone?.text.toString(),"4")
                    }else{
                        Toast.makeText(this, "手机号码位数不正确", Toast.LENGTH_LONG).show()
                    }
                }else{
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_LONG).show()
                }
            }
            // The number and the code are sent to retreiePresenter for checking, and binding
            // happens only later, in checkPhone.
            R.id.changephone_ok -> {
                if (!TextUtils.isEmpty(change_phone?.text.toString())) {
                    if (change_phone?.text.toString().length == 11) {
                        if (!TextUtils.isEmpty(change_code?.text.toString())) {
                           /// 校验验证码是否正确
                            retreiePresenter?.checkPhone(change_phone?.text.toString(),change_code?.text.toString(),"change_phone")
                        } else {
                            Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show()
                        }
                    }else{
                        Toast.makeText(this, "手机号码位数不正确", Toast.LENGTH_LONG).show()
                    }
                }else{
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * timePhone is read and decremented by the timer task on the UI thread and reset by countDown
     * before each schedule.
     */
    var timePhone:Int=60
    var timerPhone: Timer? = null
    private lateinit var taskPhone: TimerTask
    /**
     * The Timer runs its task on a background thread, so each tick is posted to the UI thread. The
     * first tick runs at once and the next ones every 1000 ms. The label shows 60(s), 59(s) …
     * 1(s). On the 61st tick timePhone is 0, so the button becomes clickable again, its label is
     * restored and the timer is cancelled.
     */
    private fun countDown() {
        timerPhone = Timer();
        taskPhone = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (timePhone <= 0) {
                        changephone_textcode?.setClickable(true)
                        changephone_textcode?.setText(getString(R.string.huoquyanzhengma))
                        timerPhone?.cancel()
                        timerPhone = null
                    } else {
                        changephone_textcode?.setClickable(false)
                        changephone_textcode?.setText(getString(R.string.chongxinhuoqu) + timePhone + "(s)")
                    }
                    // This runs after the reset branch as well, leaving timePhone at -1 once the
                    // timer has been cancelled.
                    timePhone--
                }
            }
        }
        timePhone=60
        timerPhone?.schedule(taskPhone, 0, 1000)
    }

    /**
     * The timer is cancelled before the activity is torn down, so no tick changes the label after
     * destruction.
     */
    override fun onDestroy() {
        timerPhone?.cancel()
        timerPhone = null
        super.onDestroy()
    }

    override fun retrieve(retrieveBean: EntityBean<RetrieveBean>?) {
        TODO("not implemented")
    }

    override fun getMsgCode(entityBean: EntityBean<String>?) {
        //发送验证码
        TODO("not implemented")
    }


    /**
     * On success the number is bound to the user_id read from shared preferences, which falls back
     * to an empty string. A null or failed response shows the response message in a toast, and
     * that message is null when the response is null.
     */
    override fun checkPhone(entity: EntityBean<Any>?) {
        if (entity!=null&&entity.isStatus){
            changePhonePresenter.bindphone(change_phone?.text.toString(),
                SettingHelper.getSharedPreferences(this, "user_id", ""), null)
        }else{
            Toast.makeText(this,entity?.message,Toast.LENGTH_LONG).show()
        }
    }

    override fun updatePsd(data: Any?) {
        TODO("not implemented")
    }

}
