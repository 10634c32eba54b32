// Stand-in for the KotlinMvp helper (com.hazz.kotlinmvp.rx.scheduler.SchedulerUtils): ioToMain() runs an
// Observable's work on the io scheduler and delivers its results on the Android main thread.
package com.hazz.kotlinmvp.rx.scheduler

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerUtils {

    fun <T> ioToMain(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
