package com.yt.lantianstore.base

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.yt.lantianstore.eventbus.EventAction
import com.yt.lantianstore.eventbus.EventBusManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 所有页面的基类. Each screen sets its own content view from layoutId() and calls initView and
 * initData itself, in its onCreate. Every screen hears the app's events in onEventBusListener while
 * it exists.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** 加载中: the screens show it while a request runs. */
    @get:JvmName("loadingDialog")
    val dialog: Dialog by lazy {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("加载中...")
        progressDialog
    }

    fun getDialog(): Dialog = dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusListener(action: EventAction) {
    }

    abstract fun layoutId(): Int

    abstract fun initData()

    abstract fun initView()
}
