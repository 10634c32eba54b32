/*
 * Submits an order evaluation and uploads one image file as a multipart form part. Both calls
 * return through SchedulerUtils.ioToMain(). The two are independent here, and img is forwarded to
 * evaluate_save as a plain String.
 */
package com.yt.lantianstore.mvp.model

import com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils
import com.yt.lantianstore.bean.EntityBean
import com.yt.lantianstore.bean.EntitysBean
import com.yt.lantianstore.bean.UploadBean
import com.yt.lantianstore.net.RetrofitManager

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CommitPraiseModel{

    /**
     * The ratings and the image reference are Strings passed on in declared order.
     */
    fun commit(evluateInfo: String, buyVal: String, desEval: String,
                serviceEval: String,shipEval: String,of_id: String,
                user_id: String,img: String): Observable<EntityBean<Any>> {
        return RetrofitManager.service.evaluate_save(evluateInfo,buyVal,desEval, serviceEval,shipEval,of_id,user_id,img)
            .compose(SchedulerUtils.ioToMain())
    }

    fun uploadimage(path: String): Observable<EntitysBean<UploadBean>> {

        // Nothing is read or checked at this point. The file's bytes are read later, when the
        // request body is written.
        val file=File(path)

        // The content type is fixed as image/jpg whatever the file's actual extension.
        val requestbody = RequestBody.create(MediaType.parse("image/jpg"), file)
        // Sent as the multipart form field "file"
        val filebody = MultipartBody.Part.createFormData("file", file.name, requestbody)

        return RetrofitManager.service.upload(filebody).compose(SchedulerUtils.ioToMain())
    }





}
