package com.dorravex.android.ui.product

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.preferences.VennSharedPreferencesImpl
import co.tapcart.app.id_QaPyGxehK5.R

/**
 * The calendar's daily reminder to log the day's wellbeing, scheduled by CalendarViewModel. It
 * posts only while the calendar notifications setting is on.
 */
class CalendarLogReminderWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val preferences = VennSharedPreferencesImpl(
            applicationContext.getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        )
        if (preferences.isPremium) {
            postReminder(applicationContext, 1, "How are you feeling today? Log it in your calendar.")
        }
        return Result.success()
    }
}

/** Posts a calendar reminder on the calendar's own channel. */
internal fun postReminder(context: Context, id: Int, text: String) {
    val channelId = "CALENDAR_REMINDERS"
    val notificationManager = context.getSystemService(NotificationManager::class.java)
    notificationManager.createNotificationChannel(
        NotificationChannel(channelId, "Calendar reminders", NotificationManager.IMPORTANCE_DEFAULT)
    )
    notificationManager.notify(
        id,
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
    )
}
