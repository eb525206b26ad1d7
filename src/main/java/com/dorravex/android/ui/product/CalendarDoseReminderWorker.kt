package com.dorravex.android.ui.product

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.preferences.VennSharedPreferencesImpl

/**
 * The calendar's twice-daily reminder to take and log a dose, scheduled by CalendarViewModel. It
 * posts only while the dose notifications setting is on.
 */
class CalendarDoseReminderWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val preferences = VennSharedPreferencesImpl(
            applicationContext.getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        )
        if (preferences.isDoseNotifications) {
            postReminder(applicationContext, 2, "Time for your dose. Log it in your calendar.")
        }
        return Result.success()
    }
}
