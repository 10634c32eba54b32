/*
 * Drives an auto-advancing banner ViewPager in WeekPreActivity with delayed messages. Every
 * incoming message first cancels any queued advance on the activity's handler. After that, only
 * MSG_UPDATE_IMAGE and MSG_BREAK_SILENT queue the next advance. MSG_KEEP_SILENT and MSG_STOP leave
 * rotation paused until a later break-silent message.
 */
package com.yt.lantianstore.adapter

import android.os.Handler
import android.os.Message
import com.yt.lantianstore.activity.WeekPreActivity
import java.lang.ref.WeakReference

class BannerActivityHandler(val wk: WeakReference<WeekPreActivity>) :
    Handler() {
    companion object {
        val MSG_UPDATE_IMAGE = 1
        val MSG_KEEP_SILENT = 2
        val MSG_BREAK_SILENT = 3
        val MSG_PAGE_CHANGED = 4
        val MSG_STOP = 5

        //轮播间隔时间
        val MSG_DELAY = 3000L
    }

    /**
     * Index of the last page shown or reported. It is only incremented here and is never wrapped.
     */
    private var currentItem = 0
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val act = wk.get()
        // If the activity has been collected, the message is dropped and nothing is rescheduled,
        // so the loop ends.
        if (act != null) {
            //有消息清空消息再轮播
            if (act.handler!!.hasMessages(MSG_UPDATE_IMAGE)) {
                act.handler!!.removeMessages(MSG_UPDATE_IMAGE)
            }
            when (msg.what) {
                MSG_UPDATE_IMAGE -> {
                    //如果没有消息则轮播
                    currentItem++
                    if (act.viewpager != null) {
                        act.viewpager!!.currentItem = currentItem
                    }
                    //准备下次轮播
                    act.handler!!.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY)

                }
                MSG_KEEP_SILENT -> {
                }
                MSG_BREAK_SILENT -> {
                    act.handler!!.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY)
                }
                MSG_PAGE_CHANGED -> {
                    // Syncs with a page the user picked: arg1 = 4 makes the next tick show page 5.
                    currentItem = msg.arg1
                }
                MSG_STOP -> {
                }
            }
        }
    }

}
