/*
 * Handles the OkHttp response of an image upload for FactoryBossSettleinActivity. A successful,
 * non-empty body is parsed with Gson into ImgUploadBean. The picture's URL, type and id are then
 * posted to the activity's handler as an UPDATE_TEXT message. Failures are only logged.
 */
package com.yt.lantianstore.activity.factory

import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.yt.lantianstore.bean.factoryBean.ImgUploadBean
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UploadCallback(private val activity: FactoryBossSettleinActivity) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        Log.i("getBannerDate", e.toString())
    }

    override fun onResponse(call: Call, response: Response) {
        // An unsuccessful response is closed here because its body is never read.
        if (!response.isSuccessful) {
            response.close()
            return
        }
        // string() reads the whole body and closes it, so the body can be read only once.
        val string = response.body()!!.string()
        Log.i("getBannerDate", string)
        if (!TextUtils.isEmpty(string)) {
            val imgBean = Gson().fromJson<ImgUploadBean>(string, ImgUploadBean::class.java)
            // Stops if any link in the chain is null, for example when the body is an empty JSON
            // object.
            if (imgBean?.data?.merPicInfo == null) return
            val imgBeanUrl = imgBean.data.merPicInfo.picUrl
            val imgBeanPicType = imgBean.data.merPicInfo.picType
            val imgBeanId = imgBean.data.merPicInfo.id

            Thread {
                val message = Message.obtain()
                val message1 = Message()
                message.what = activity.UPDATE_TEXT
                message.obj = imgBeanUrl
                message.arg1 = imgBeanPicType
                message.arg2 = imgBeanId
                activity.mhandler.sendMessage(message)
            }.start()
        }
    }
}
