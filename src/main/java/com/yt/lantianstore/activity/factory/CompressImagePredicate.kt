/*
 * Tells Luban which image paths to compress: any non-empty path not ending in ".gif", ignoring
 * case.
 */
package com.yt.lantianstore.activity.factory

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

class CompressImagePredicate : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return if (TextUtils.isEmpty(path)) {
            false
        } else !path!!.toLowerCase().endsWith(".gif");
    }
}
