/*
 * Schedules and cancels four daily reminder jobs as WorkManager unique periodic work, and queues a
 * one-off topic subscription job. Each public schedule/cancel pair passes the same fixed work name
 * to the private helpers, so a cancel only reaches work scheduled under its own name. schedule
 * computes the delay to the next occurrence of the given hour and enqueues a 24-hour periodic
 * request with KEEP, so calling it again leaves already queued work and its timing unchanged.
 */
package app.di

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.venn.core.AppSettings
import com.dorravex.android.application.PushNotificationTopicSubscriptionWorker
import com.dorravex.android.ui.product.CalendarDoseReminderWorker
import com.dorravex.android.ui.product.CalendarLogReminderWorker
import com.dorravex.android.ui.product.SubscriptionReminderWorker
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * The reminder pushes that the config's push settings (or the user's stored choices) turn on and
 * off, each kept as one daily unique work under its own name; init() brings the push topics up to
 * date after start-up.
 */
class PushNotificationScheduler(
    private val context: Context,
    val repository: AppSettings,
) {
    fun init() {
        // A plain enqueue rather than unique work, so each call queues another run of the topic
        // subscription worker.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(PushNotificationTopicSubscriptionWorker::class.java))
    }

    fun scheduleMorningReminders() = schedule("MorningReminderWorker", CalendarDoseReminderWorker::class.java, 8)
    fun cancelMorningReminders() = cancel("MorningReminderWorker")
    fun scheduleEveningReminders() = schedule("EveningReminderWorker", CalendarDoseReminderWorker::class.java, 20)
    fun cancelEveningReminders() = cancel("EveningReminderWorker")
    fun scheduleSymptomTrackingReminders() = schedule("SymptomTrackingReminderWorker", CalendarLogReminderWorker::class.java, 12)
    fun cancelSymptomTrackingReminders() = cancel("SymptomTrackingReminderWorker")
    fun scheduleSubscriptionExpiryReminders() = schedule("SubscriptionReminderWorker", SubscriptionReminderWorker::class.java, 10)
    fun cancelSubscriptionExpiryReminders() = cancel("SubscriptionReminderWorker")

    private fun schedule(name: String, worker: Class<out ListenableWorker>, hour: Int) {
        val now = LocalDateTime.now()
        // Seconds and nanoseconds are kept from now. Example: at 07:30:15 with hour 8 the target
        // is today 08:00:15, 30 minutes away. At 08:00:15 or later that time is no longer after
        // now, so the target moves to tomorrow 08:00:15.
        val next = now.withHour(hour).withMinute(0).let { if (it.isAfter(now)) it else it.plusDays(1) }
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            name,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(worker, 24, TimeUnit.HOURS)
                .setInitialDelay(Duration.between(now, next))
                .build(),
        )
    }

    private fun cancel(name: String) {
        WorkManager.getInstance(context).cancelUniqueWork(name)
    }
}
