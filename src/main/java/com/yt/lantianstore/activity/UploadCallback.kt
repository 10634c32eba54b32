/*
 * Handles the OkHttp reply to an image upload made from ApplyChangeActivity. On a response, it
 * parses the body into UploadimgBean and takes the first img_url. It sends that value to the
 * activity's mhandler as a message whose what is UPDATE_TEXT. Failures are only logged.
 */
package com.yt.lantianstore.activity

import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.yt.lantianstore.bean.UploadimgBean
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UploadCallback(private val activity: ApplyChangeActivity) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.i("getBannerDate", e.toString())
    }

    override fun onResponse(call: Call, response: Response) {
        // The body can be read only once, so it is kept as a string for both logging and parsing.
        val responseData: String = response.body()!!.string()
        Log.i("getBannerDate", responseData)
        // An empty body skips parsing, so no message is sent.
        if (!TextUtils.isEmpty(responseData)) {
            val bean =
                Gson().fromJson(responseData, UploadimgBean::class.java)
            // A null bean, null data, an empty list or a null img_url ends the callback silently,
            // without notifying the activity.
            val img_url = bean?.data?.firstOrNull()?.img_url ?: return


            Thread {
                // Message.obtain reuses a pooled message, which carries the image URL to the
                // activity's handler.
                val message = Message.obtain()
                Message()
                val runnable: () -> Unit = {
                    message.what = activity.UPDATE_TEXT
                    message.obj = img_url
                    activity.mhandler.sendMessage(message)
                }
                runnable()
            }.start()
        }
    }
}
