/*
 * Supplies RxJava's io scheduler and Android's main-thread scheduler, read from the library on
 * each property access, as one Dagger singleton.
 */
package com.dorravex.android.util

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScheduleProviderImpl @Inject constructor() : ScheduleProvider {
    override val io: Scheduler
        get() = Schedulers.io()
    override val main: Scheduler
        get() = AndroidSchedulers.mainThread()
}
