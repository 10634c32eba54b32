/*
 * Runs the first registration step, where the user enters a phone number and a verification code.
 * The phone field is prefilled from the "mobile" extra. A text watcher enables the code button
 * only at exactly 11 characters. Tapping it asks RegisterPresenter for a code, and a successful
 * reply through getmsgcode starts a 60-second countdown driven by a Timer. The next button checks
 * both fields locally and passes them to RegisterActivity as the "phone" and "code" extras.
 * initView must run first, because it attaches this view to the presenter and wires every
 * listener.
 */
package com.yt.lantianstore.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.RegisterBeanNew
import com.yt.lantianstore.eventbus.EventAction
import com.yt.lantianstore.mvp.contract.RegisterContract
import com.yt.lantianstore.mvp.presenter.RegisterPresenter

import java.util.Timer
import java.util.TimerTask

class RegisterStepOneActivity : BaseActivity(), View.OnClickListener, RegisterContract.View {
    private var img_cancel: ImageView? = null
    private var edit_phone: EditText? = null
    private var reg_step: Button? = null
    /**
     * The timer, its task and timePhone are shared between countDown and onDestroy; timePhone
     * counts the seconds left before the code button is restored.
     */
    var timerPhone: Timer? = null
    private var taskPhone: TimerTask? = null
    var timePhone = 60
    private var edit_code: EditText? = null
    var text_code: TextView? = null
    //手机号
    private var mobile: String? = null
    /**
     * Created on first access, which is the attachView call in initView.
     */
    private val registerPresenter by lazy { RegisterPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_restepone
    }

    override fun initData() {
    }

    override fun initView() {
        mobile = intent.getStringExtra("mobile");
        val text_left = findViewById<TextView>(R.id.text_left)
        text_left.setBackgroundResource(R.drawable.registe_icon_close)
        text_left.visibility = View.VISIBLE
        text_left.setOnClickListener{
            this.finish()
        }
        val toolbar_title = findViewById<TextView>(R.id.toolbar_title)
        toolbar_title!!.text = "账号注册"
        toolbar_title!!.visibility = View.VISIBLE

        val base_btnright = findViewById<TextView>(R.id.base_btnright)
        base_btnright!!.text = "登录"
        base_btnright?.visibility = View.VISIBLE
        base_btnright.setTextColor(resources.getColor(R.color.login_blue))
        base_btnright.textSize = 14F
        base_btnright?.setOnClickListener{
            this.finish()
        }
        img_cancel = findViewById<ImageView>(R.id.image_cancel)
        // The lambda reads edit_phone when clicked, so it works even though the field is assigned
        // on the next lines.
        img_cancel?.setOnClickListener {
            edit_phone?.setText("")
        }
        edit_phone = findViewById<EditText>(R.id.register_phone)
        edit_code = findViewById<EditText>(R.id.register_code)
        text_code = findViewById<TextView>(R.id.register_textcode)
        reg_step = findViewById<Button>(R.id.register_next)
        text_code?.setOnClickListener(this)

        reg_step?.setOnClickListener(this)
        registerPresenter?.attachView(this)
        // The prefill runs before the text watcher is added, so the watcher never sees it; the
        // lines below set only the button colour to match and leave its enabled state unchanged.
        edit_phone?.setText(mobile)

        if (!TextUtils.isEmpty(mobile)){
            text_code?.setBackgroundResource(R.color.light_blue)
        }else{
            text_code?.setBackgroundResource(R.color.lightgray)
        }

        edit_phone?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, 11 characters makes the code button blue and enabled; 10 makes it
                // grey and disabled; 0 also hides the clear icon.
                if (s.toString().length == 11){
                    text_code?.isClickable = true
                    text_code?.isEnabled = true
                    text_code?.isFocusable = true
                    text_code?.setBackgroundResource(R.color.light_blue)
                    img_cancel?.visibility = View.VISIBLE
                }else{
                    if (s.toString().length == 0){
                        img_cancel?.visibility = View.GONE
                    }else{
                        img_cancel?.visibility = View.VISIBLE
                    }
                    text_code?.isClickable = false
                    text_code?.isEnabled = false
                    text_code?.isFocusable = false
                    text_code?.setBackgroundResource(R.color.lightgray)

                }
            }

        })

    }



    override fun onClick(v: View?) {
        val phone = edit_phone?.text.toString()
        when (v?.id) {
            // The checks run in order (phone not empty, phone exactly 11 characters, code not
            // empty), and the first one that fails shows its toast. The code is not checked
            // against the server here; it is only forwarded.
            R.id.register_next -> {
                val code = edit_code?.text.toString()
                if (!TextUtils.isEmpty(phone)){
                    if (phone.length == 11){
                        if (!TextUtils.isEmpty(code)){
                            val phone = edit_phone?.text.toString()
                            val code = edit_code?.text.toString()
                            val intent = Intent(this, RegisterActivity::class.java)
                            intent.putExtra("phone",phone)
                            intent.putExtra("code",code)
                            this.startActivity(intent)
                        }else{
                            Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show()
                        }

                    }else{
                        Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show()
                    }

                }else{
                    Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show()
                }

            }
            R.id.register_textcode -> {
                if (!TextUtils.isEmpty(phone)){
                    if (phone.length == 11){
                        // The reply arrives asynchronously in getmsgcode on success, or in
                        // showError on failure.
                        registerPresenter?.getmsgcode(phone, "2")
                    }else{
                        Toast.makeText(this,"手机号长度不正确",Toast.LENGTH_SHORT).show()
                    }

                }else{
                    Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show()
                }

            }
        }
    }

    private fun countDown() {
        // Cancelling any running timer first keeps a second successful request from running two
        // countdowns at once.
        timerPhone?.cancel()
        timerPhone = Timer()
        taskPhone = object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, so every view change is posted to the UI
                // thread.
                runOnUiThread {
                    // Starting from 60, the ticks show 60 down to 1. The 61st tick finds 0,
                    // restores the button and cancels the timer, then the decrement leaves -1.
                    if (timePhone <= 0) {
                        text_code?.isClickable = true
                        text_code?.text = resources.getString(R.string.huoquyanzhengma)
                        timerPhone?.cancel()
                        text_code?.setBackgroundResource(R.color.light_blue)
                        timerPhone = null
                    } else {
                        text_code?.isClickable = false
                        text_code?.text = timePhone.toString() + "s后" + this@RegisterStepOneActivity.resources.getString(
                            R.string.chongxinhuoqu
                        )
                        text_code?.setBackgroundResource(R.color.lightgray)
                    }
                    timePhone--
                }
            }
        }
        // The reset happens before scheduling, so the first tick, which runs with no delay, shows
        // 60.
        timePhone = 60
        // The task starts after 0 ms and repeats every 1000 ms.
        timerPhone?.schedule(taskPhone, 0, 1000)
    }

    override fun getmsgcode(entityBean: EntityBean<String>?) {
        // The server message is always shown; the countdown starts only when the status is true.
        Toast.makeText(this,entityBean?.message,Toast.LENGTH_SHORT).show()
        if (entityBean?.isStatus!!){
            countDown()
        }
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun dismissLoading() {
        TODO("not implemented")
    }

    override fun register(entityBean: EntityBean<*>?) {
        // On success this opens RegisterActivity with the same extras as the next-button path; on
        // failure it shows the server message.
        if (entityBean?.isStatus!!){
            val phone = edit_phone?.text.toString()
            val code = edit_code?.text.toString()
            val intent = Intent(this, RegisterActivity::class.java)
            intent.putExtra("phone",phone)
            intent.putExtra("code",code)
            this.startActivity(intent)
        }else{
            Toast.makeText(this,entityBean?.message,Toast.LENGTH_SHORT).show()
        }
    }

    override fun showError(msg: String?, erroCode: Int) {
        Log.i("code_error","code_error")
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    override fun registerNew(registerBeanNew: RegisterBeanNew?) {
        TODO("not implemented")
    }

    override fun onEventBusListener(action: EventAction) {
        super.onEventBusListener(action)
        // Any of these three event types closes this step.
        if (action.type.equals("change_shopping") || action.type.equals("shopping")
            || action.type.equals("register_login")) {
            finish()
        }
    }

    override fun onDestroy() {
        // Stopping the timer here keeps queued ticks from touching views after the activity is
        // destroyed.
        timerPhone?.cancel()
        timerPhone = null
        super.onDestroy()
    }
}
