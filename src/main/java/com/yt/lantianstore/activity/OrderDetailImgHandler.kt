package com.yt.lantianstore.activity

import android.os.Handler
import android.os.Message

/**
 * Handler() binds to the calling thread's looper; every message is ignored.
 */
class OrderDetailImgHandler : Handler() {


    override fun handleMessage(msg: Message) {
        // No message types are handled yet
        when(msg.what){

        }
    }

}
