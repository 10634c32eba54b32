// Stand-in for UpdateAppUtils (update.UpdateAppUtils): update() shows the offer (title, content, an update
// button) in a dialog over the activity in front; the button downloads the apk through OkHttp on a background
// thread into the folder UpdateConfig names (or the app's external files / cache folder) and says when it's done.
package update

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import model.UiConfig
import model.UpdateConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Keeps one shared set of settings, which the chained setters overwrite and getInstance returns
 * unchanged. init has to run first: it stores the application context and tracks the resumed
 * activity, and without it update shows nothing and a download stops at once. A forced
 * UpdateConfig hides the decline button and blocks dismissing. The button keeps the url and config
 * read when update ran, so later setter calls leave that download unchanged.
 */
object UpdateAppUtils {

    private var appContext: Context? = null
    private var front: WeakReference<Activity>? = null

    private var apkUrl: String? = null
    private var updateTitle: String? = null
    private var updateContent: String? = null
    private var uiConfig = UiConfig()
    private var updateConfig = UpdateConfig()

    /** Keeps the application and follows which activity is in front, to show the offer over it. */
    fun init(context: Context) {
        appContext = context.applicationContext
        (appContext as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                front = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                if (front?.get() === activity) front = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun getInstance(): UpdateAppUtils = this

    fun apkUrl(url: String?): UpdateAppUtils {
        apkUrl = url
        return this
    }

    fun updateTitle(title: String?): UpdateAppUtils {
        updateTitle = title
        return this
    }

    fun updateContent(content: String?): UpdateAppUtils {
        updateContent = content
        return this
    }

    fun uiConfig(config: UiConfig): UpdateAppUtils {
        uiConfig = config
        return this
    }

    fun updateConfig(config: UpdateConfig): UpdateAppUtils {
        updateConfig = config
        return this
    }

    /** Shows the offer over the activity in front; nothing when none is in front. */
    fun update() {
        val activity = front?.get() ?: return
        val url = apkUrl
        val config = updateConfig
        val builder = AlertDialog.Builder(activity)
            .setTitle(updateTitle)
            .setMessage(updateContent)
            .setCancelable(!config.isForce)
            .setPositiveButton("立即更新") { _, _ -> download(url, config) }
        if (!config.isForce) {
            builder.setNegativeButton("暂不更新", null)
        }
        builder.show()
    }

    private fun download(url: String?, config: UpdateConfig) {
        val context = appContext ?: return
        val main = Handler(Looper.getMainLooper())
        val dir = File(config.apkSavePath ?: (context.getExternalFilesDir(null) ?: context.cacheDir).path)
        val file = File(dir, (config.apkSaveName ?: "update") + ".apk")
        Toast.makeText(context, "正在下载更新...", Toast.LENGTH_SHORT).show()
        Thread {
            val message = try {
                val request = Request.Builder().url(url ?: throw IOException("no apk url")).build()
                OkHttpClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code())
                    if (!dir.exists() && !dir.mkdirs()) throw IOException("cannot create $dir")
                    response.body()!!.byteStream().use { input ->
                        file.outputStream().use { output -> input.copyTo(output) }
                    }
                }
                "下载完成：" + file.path
            } catch (e: Exception) {
                "下载失败：" + e.message
            }
            main.post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }.start()
    }
}
