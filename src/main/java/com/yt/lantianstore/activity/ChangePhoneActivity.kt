/*
 * Lets the user change the account's phone number in two steps. First the user enters an
 * 11-character number and requests a verification code. Then the user submits the number and the
 * code, along with the stored user_id. The input checks in onClick guard both calls to
 * ChangePhonePresenter, and the answers come back through getmsgcode and bindphone. A successful
 * code request starts a 60-second countdown on a Timer, which locks the code button and relabels
 * it each second on the UI thread; onDestroy cancels the timer. A successful bind returns result
 * code 1 to the caller and closes the screen.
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
import com.yt.lantianstore.mvp.contract.ChangePhoneContract
import com.yt.lantianstore.mvp.presenter.ChangePhonePresenter
import com.yt.lantianstore.util.SettingHelper
import java.util.Timer
import java.util.TimerTask

class ChangePhoneActivity : BaseActivity(), ChangePhoneContract.View, View.OnClickListener {

    private val changePhonePresenter by lazy { ChangePhonePresenter() }
    private var changephone_textcode: TextView? = null
    private var changephone_ok: Button? = null
    /**
     * Assigned in countDown just before it is scheduled, so it is never read uninitialised.
     */
    private lateinit var taskPhone: TimerTask
    /**
     * Set to null when the countdown ends or the activity is destroyed.
     */
    private var timerPhone: Timer? = null
    /**
     * Seconds left on the countdown; set back to 60 at the start of each countdown.
     */
    private var timePhone = 60
    private var change_phone : EditText? = null
    private var change_code : EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun onDestroy() {
        // Stops pending ticks, so none touch views after the screen is gone.
        timerPhone?.cancel()
        timerPhone = null
        super.onDestroy()
    }

    override fun layoutId(): Int {
        return R.layout.changephone
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .keyboardEnable(true)
            .init()
        val toolbar_title: TextView = findViewById(R.id.toolbar_title)
        toolbar_title.text = "修改手机号码"
        toolbar_title.visibility = View.VISIBLE
        val toolbar_back: TextView = findViewById(R.id.text_left)
        toolbar_back.setBackgroundResource(R.drawable.icon_back)
        toolbar_back.visibility = View.VISIBLE
        toolbar_back.setOnClickListener {
            finish()
        }
        // Attached before the click listeners are set, so the presenter has its view before any
        // request can be made.
        changePhonePresenter.attachView(this)
        changephone_textcode = findViewById(R.id.changephone_textcode)
        changephone_textcode?.setOnClickListener(this)
        changephone_ok = findViewById(R.id.changephone_ok)
        changephone_ok?.setOnClickListener(this)
        change_phone = findViewById(R.id.change_phone)
        change_code = findViewById(R.id.change_code)

    }

    override fun initData() {
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    /**
     * A null bean is ignored. Status false shows the server's message and keeps the screen open.
     * Any other status sets result 1 and closes.
     */
    override fun bindphone(entityBean: EntityBean<*>?) {
        if(entityBean!=null){
            if(entityBean.isStatus == false){
                Toast.makeText(this,entityBean.message,Toast.LENGTH_LONG).show()
            }else{
                setResult(1)
                finish()
            }
        }
    }

    /**
     * The code value itself is not used; only the successful response matters, and it starts the
     * countdown.
     */
    override fun getmsgcode(msgCode: String?) {
        countDown()
    }

    override fun showError(msg: String?, erroCode: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.changephone_textcode -> {
                if (!TextUtils.isEmpty(change_phone?.text.toString())) {
                    // Only the length is checked here: exactly 11 characters, digits or not.
                    if(change_phone?.text.toString().length == 11){
                        changePhonePresenter.getmsgcode(change_phone?.text.toString(),"4")
                    }else{
                        Toast.makeText(this,"手机号码位数不正确",Toast.LENGTH_LONG).show()
                    }
                }else{
                    Toast.makeText(this,"请输入手机号码",Toast.LENGTH_LONG).show()
                }
            }
            R.id.changephone_ok -> {
                // The submit path repeats the phone checks, then also requires a non-empty code.
                if (!TextUtils.isEmpty(change_phone?.text.toString())) {
                    if(change_phone?.text.toString().length == 11) {
                        if (!TextUtils.isEmpty(change_code?.text.toString())) {
                            // user_id comes from shared preferences, with an empty string when
                            // none is stored.
                            changePhonePresenter.bindphone(change_phone?.text.toString(),
                                SettingHelper.getSharedPreferences(this, "user_id", ""), change_code?.text.toString())
                        }else{
                            Toast.makeText(this,"请输入验证码",Toast.LENGTH_LONG).show()
                        }
                    }else{
                        Toast.makeText(this,"手机号码位数不正确",Toast.LENGTH_LONG).show()
                    }
                }else{
                    Toast.makeText(this,"请输入手机号码",Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * A worked example: ticks start at once and repeat every second. The first tick shows 60(s)
     * and leaves 59. The tick that shows 1(s) leaves 0. The next tick sees 0, restores the label,
     * makes the button clickable again and cancels the timer, so the lock lasts about 60 seconds.
     */
    private fun countDown() {
        timerPhone = Timer()
        taskPhone = object : TimerTask() {
            override fun run() {
                // Timer tasks run on a background thread, and views may only be changed on the UI
                // thread.
                runOnUiThread {
                    //更新UI的消息
                    if (timePhone <= 0) {
                        changephone_textcode?.isClickable = true
                        changephone_textcode?.text =
                            resources.getString(R.string.huoquyanzhengma)
                        timerPhone?.cancel()
                        timerPhone = null
                    } else {
                        changephone_textcode?.isClickable = false
                        changephone_textcode?.text =
                            resources.getString(R.string.chongxinhuoqu) + timePhone + "(s)"
                    }
                    timePhone--
                }
            }
        }
        // The reset is needed because a finished countdown leaves the value at -1, which would end
        // the next one immediately.
        timePhone = 60
        timerPhone?.schedule(taskPhone, 0, 1000) //开始计时

    }
}
