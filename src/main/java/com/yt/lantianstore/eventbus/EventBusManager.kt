package com.yt.lantianstore.eventbus

import org.greenrobot.eventbus.EventBus

/**
 * Posts an EventAction of the given type (and data) on the default EventBus.
 */
object EventBusManager {

    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    @JvmStatic
    fun post(type: String) {
        EventBus.getDefault().post(EventAction(type))
    }

    @JvmStatic
    fun post(type: String, data: Any?) {
        EventBus.getDefault().post(EventAction(type, data))
    }
}
