/*
 * Handler subclass whose handleMessage takes no action for any msg.what value.
 */
package com.yt.lantianstore.activity

import android.os.Handler
import android.os.Message

class ApplyRefunedActivityImgHandler : Handler() {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
        }
    }
}
