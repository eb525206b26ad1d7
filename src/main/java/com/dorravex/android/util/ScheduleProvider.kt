/*
 * Names the two Schedulers, io and main, that implementations supply.
 */
package com.dorravex.android.util

import io.reactivex.Scheduler

interface ScheduleProvider {
    val io: Scheduler
    val main: Scheduler
}
