/*
 * Schedules and cancels abandoned-basket push notifications as wake-up alarms in response to
 * basket decision callbacks. onAccept returns early when the stored order value lies in the
 * future. Otherwise it clears everything through onDecline, then schedules the single configured
 * push and each automatic abandoned-basket push, and stores the latest fire time in settings.
 * onDecline clears that stored time and cancels the same alarms. Both paths build their
 * PendingIntents from the two factory methods, whose fixed request codes let a cancel find what a
 * schedule set.
 */
package app.basket5

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import app.basket4.BasketDecisionCallbacks
import app.di.AppNameProvider
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.application.ScheduledPushNotificationBroadcastReceiver
import logging.Logger

class AbandonedBasketNotifier(
    private val context: Context,
    private val basketIdProvider: AppNameProvider,
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: AppSettings,
) : BasketDecisionCallbacks {

    /**
     * Fetched once at construction; scheduling and cancelling both go through this same instance.
     */
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    override fun onAccept() {
        // A null lastOrderId counts as not converted; only a stored value later than the current
        // epoch millis stops all scheduling.
        val alreadyConverted = vennSharedPreferences.lastOrderId?.let { it > System.currentTimeMillis() } ?: false
        if (alreadyConverted) {
            return
        }
        // always clear existing push notifications when re-scheduling basket push notifications
        onDecline()

        // schedule abandoned basket push notification
        if (vennConfig.info.abandonedBasketPushNotification != null) {
            // Throws if the push text is configured but its delay is null; the delay is read as
            // seconds.
            val seconds = vennConfig.info.abandonedBasketPushNotificationTime!!
            Logger.e("Starting abandoned cart push notification timer")
            val pendingIntent = createAbandonedBasketPendingIntent()
            // For a delay of 3600 seconds the alarm fires 3,600,000 ms from now and wakes the
            // device.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (seconds * 1000L), pendingIntent)
        }

        // schedule all automatic abandoned basket pushes
        if (vennConfig.info.automaticPushNotifications != null) {
            // Each automatic push is scheduled while the maximum fire time is computed; with no
            // matching pushes maxOfOrNull gives null and 0 is stored.
            val maximumAbandonedBasketTimestamp = createAutomaticPendingIntents()
                .maxOfOrNull { (seconds, pendingIntent) ->
                    val fireAtMillis = System.currentTimeMillis() + (seconds * 1000L)
                    alarmManager.set(AlarmManager.RTC_WAKEUP, fireAtMillis, pendingIntent)
                    fireAtMillis
                } ?: 0L
            // store the latest scheduled time
            vennSharedPreferences.setLastSyncTime(maximumAbandonedBasketTimestamp)
        }
    }

    /**
     * onAccept also calls this first, so each accept replaces earlier alarms rather than stacking
     * them.
     */
    override fun onDecline() {
        // clear the stored time in our preferences
        vennSharedPreferences.setLastSyncTime(null)

        // cancel scheduled abandoned basket push
        if (vennConfig.info.abandonedBasketPushNotification != null) {
            Logger.e("Cancelling abandoned cart push notification")
            val pendingIntent = createAbandonedBasketPendingIntent()
            alarmManager.cancel(pendingIntent)
        }

        // cancel all automatic abandoned basket pushes
        if (vennConfig.info.automaticPushNotifications != null) {
            Logger.e("Cancelling all v2 abandoned cart push notifications")
            // Rebuilds the intents with the same request codes used when scheduling, so the alarm
            // manager can match and cancel them.
            createAutomaticPendingIntents().forEach { (_, pendingIntent) ->
                alarmManager.cancel(pendingIntent)
            }
        }
    }

    fun createAbandonedBasketPendingIntent(): PendingIntent {
        val scheduledNotificationIntent = ScheduledPushNotificationBroadcastReceiver.ScheduledNotificationIntentBuilder
            .createIntent(
                context,
                context.getString(R.string.app_name),
                vennConfig.info.abandonedBasketPushNotification.orEmpty(),
                basketIdProvider.appName,
                "deeplink://basket",
                "opened_abandoned_basket_push_notification",
            )
        // Request code 100 belongs to this single push; automatic pushes start at 200.
        return PendingIntent.getBroadcast(
            context,
            100,
            scheduledNotificationIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    fun createAutomaticPendingIntents(): List<Pair<Int, PendingIntent>> {
        // Only entries whose delivery condition is abandonedBasket are kept; a null config list
        // yields an empty list.
        return vennConfig.info.automaticPushNotifications?.filter { notification ->
            notification.pushDeliveryCondition == "abandonedBasket"
        }?.mapIndexed { index, notification ->
            val scheduledNotificationIntent = ScheduledPushNotificationBroadcastReceiver.ScheduledNotificationIntentBuilder
                .createIntent(
                    context,
                    context.getString(R.string.app_name),
                    notification.pushContent,
                    basketIdProvider.appName,
                    "deeplink://basket",
                    "opened_abandoned_basket_push_notification",
                )
            // The index counts filtered entries only, so codes run 200, 201, 202 and never clash
            // with 100.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                (100 + index) + 100,
                scheduledNotificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // The first value is the delay that onAccept multiplies by 1000 as seconds.
            Pair(notification.pushDeliveryDelay, pendingIntent)
        } ?: emptyList()
    }
}
