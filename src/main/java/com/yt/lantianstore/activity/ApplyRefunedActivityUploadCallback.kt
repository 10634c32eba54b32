/*
 * Handles the OkHttp upload response. Failures are only logged. A non-empty body is parsed with
 * Gson into UploadimgBean, and the first entry's img_url is sent to the activity's mhandler as a
 * message whose what is the activity's UPDATE_TEXT.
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

class ApplyRefunedActivityUploadCallback(private val activity: ApplyRefunedActivity) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.i("getBannerDate", e.toString())
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // string() consumes the body, so it is read once here; a null body throws.
        val responseData = response.body()!!.string()
        Log.i("getBannerDate", responseData)
        if (!TextUtils.isEmpty(responseData)) {
            val gson = Gson()
            val uploadimgBean: UploadimgBean? = gson.fromJson(responseData, UploadimgBean::class.java)
            // Only the first uploaded entry is used; a missing or empty data array sends nothing.
            val data = uploadimgBean?.data
            if (data == null || data.isEmpty()) return
            val dataDTO: UploadimgBean.DataDTO = data[0]
            val img_url = dataDTO.img_url
            // sendMessage passes the URL to the looper thread of mhandler, where the activity
            // handles it.
            Thread(Runnable {
                val message = Message.obtain()
                Message()
                message.what = activity.UPDATE_TEXT
                message.obj = img_url
                activity.mhandler.sendMessage(message)
            }).start()
        }
    }
}
