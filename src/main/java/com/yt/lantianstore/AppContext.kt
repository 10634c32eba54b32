/*
 * Runs app-wide setup once per process when the application starts, and holds state shared across
 * screens. onCreate stores the application context in the companion, points Glide's view tags at a
 * dedicated id, creates the shared handler, and starts crash reporting, the update helper and
 * Fresco. The companion's init block registers the default SmartRefreshLayout header and footer
 * builders during class loading, before any screen exists. DemoHandler passes messages whose what
 * is 1 on to WebViewActivity's handler, but only while demoActivity is set.
 */
package com.yt.lantianstore

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Message

import com.bumptech.glide.request.target.ViewTarget
import com.facebook.drawee.backends.pipeline.Fresco
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.tencent.bugly.crashreport.CrashReport
import com.yt.lantianstore.activity.web.WebViewActivity

import kotlin.properties.Delegates

import update.UpdateAppUtils

class AppContext : Application() {
    override fun onCreate() {
        super.onCreate()
        context = applicationContext

        // Glide keeps its request under this id instead of the plain view tag, which leaves setTag
        // free for other uses.
        ViewTarget.setTagId(R.id.image_key)
        if (handler == null) {
            handler = DemoHandler()
        }
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        initTinkerPatch()
        UpdateAppUtils.init(context)

        Fresco.initialize(this) //图片


    }



    fun initTinkerPatch() {

    }


    class DemoHandler : Handler() {
        override fun handleMessage(msg: Message?) {
            if (msg != null && msg.what == 1 && demoActivity != null) {
                // A fresh Message is built because the looper recycles the incoming one after
                // handleMessage returns, so it cannot be sent on.
                val m_msg = Message.obtain()
                m_msg.what = msg.what
                m_msg.obj = msg.obj
                WebViewActivity.handler?.sendMessage(m_msg)
            }
        }
    }

    companion object {
        /**
         * Reading this before onCreate has assigned it throws IllegalStateException.
         */
        var context: Context by Delegates.notNull()
            private set
        @JvmField
        var weixinSubCash: Boolean = false
        @JvmField
        var zfbSubCash: Boolean = false
        @JvmField
        var realSubCash: Boolean = false
        var handler: Handler? = null
        @JvmField
        var demoActivity: WebViewActivity? = null

        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white)
                MaterialHeader(context) //指定为 MaterialHeader
            }
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                //指定为经典Footer
                ClassicsFooter(context).setDrawableSize(20f)
            }
        }
        fun sendMessage(msg: Message) {
            handler?.sendMessage(msg)
        }
    }
}
