/*
 * Turns the config's automatic push notifications into one-shot wall-clock alarms that are
 * delivered through ScheduledPushNotificationBroadcastReceiver; onStartupCompleted needs an
 * InfoConfig that is already loaded.
 */
package app.di

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.application.ScheduledPushNotificationBroadcastReceiver
import com.dorravex.model.config.InfoConfig

class AlarmScheduler(
    private val context: Context,
    private val alarmCallback: AppNameProvider?
) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Schedules the config's "newUser" pushes, each after its delay in seconds and with its own
     * request code from 300 on.
     */
    fun onStartupCompleted(config: InfoConfig) {
        config.automaticPushNotifications
            ?.filter { it.pushDeliveryCondition == "newUser" }
            ?.forEachIndexed { index, notification ->
                val intent = ScheduledPushNotificationBroadcastReceiver.ScheduledNotificationIntentBuilder.createIntent(
                    context, context.getString(R.string.app_name), notification.pushContent,
                    alarmCallback?.appName, null, null,
                )
                // FLAG_CANCEL_CURRENT cancels an earlier broadcast with the same request code, so
                // running this again replaces each alarm instead of adding a second one.
                val pendingIntent = PendingIntent.getBroadcast(
                    context, index + 300, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + notification.pushDeliveryDelay * 1000L, pendingIntent)
            }
    }
}
