/*
 * Lets Luban compress a path only when it is non-empty and does not end in .gif, in any letter
 * case.
 */
package com.yt.lantianstore.activity

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

class CompressImagePredicate : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        // The null check comes first, so path!! is reached only for a non-empty path.
        return !(TextUtils.isEmpty(path) || path!!.toLowerCase().endsWith(".gif"))
    }
}
