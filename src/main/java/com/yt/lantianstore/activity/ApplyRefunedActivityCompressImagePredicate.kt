/*
 * Luban compression filter that compresses a path only when it is non-empty and its lowercase form
 * does not end in ".gif".
 */
package com.yt.lantianstore.activity

import android.text.TextUtils

import java.util.Locale

import top.zibin.luban.CompressionPredicate

class ApplyRefunedActivityCompressImagePredicate : CompressionPredicate {
    override fun apply(path: String?) : kotlin.Boolean { //判断是否需要压缩
        return !TextUtils.isEmpty(path) && !path!!.lowercase(Locale.getDefault())
            .endsWith(".gif")
    }
}
