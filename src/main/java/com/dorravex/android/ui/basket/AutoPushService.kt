/*
 * Schedules and cancels abandoned-basket reminder alarms through AlarmManager in two forms: one v1
 * alarm whose message and delay come from the info config, and a list of v2 alarms built from the
 * automatic push entries whose delivery condition is "abandonedBasket". Each alarm is a broadcast
 * to ScheduledPushNotificationBroadcastReceiver carrying the app name as title, a basket deeplink
 * and an analytics name. Shared preferences hold the delivery time of the latest v2 alarm.
 * Scheduling is skipped while that time is still in the future, and cancelling clears it.
 */
package com.dorravex.android.ui.basket

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.dorravex.android.R
import com.dorravex.android.application.AppConstants
import com.dorravex.android.application.PushNotifications
import com.dorravex.android.application.ScheduledPushNotificationBroadcastReceiver
import com.dorravex.android.application.VennConfig
import com.dorravex.android.application.abandonedBasketV1RequestCode
import com.dorravex.android.application.abandonedBasketV2RequestCodeBase
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.config.AutomaticPushNotification

import javax.inject.Inject

import timber.log.Timber

class AutoPushService @Inject constructor(
    private val context: Context,
    private val appConstants: AppConstants,
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences
) {

    /**
     * Fetched once at construction and shared by scheduling and cancelling.
     */
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun setupAbandonedBasketPushNotifications() {

        // Get scheduled time for the final push notification
        val finalAbandonedBasketNotificationScheduledAt = vennSharedPreferences.finalAbandonedBasketNotificationScheduledAt
        val now = System.currentTimeMillis()

        // Only set a new scheduled push notification if either:
        // - a previous one hasn't previously been set
        // - was previously set but is not in the future (previous one has been sent successfully)
        if (finalAbandonedBasketNotificationScheduledAt == null || finalAbandonedBasketNotificationScheduledAt <= now) {

            // Cancel any queued abandoned basket notifications in the alarm manager first
            cancelAbandonedBasketNotifications()

            if (vennConfig.infoConfig.abandonedBasketPushNotification != null) {
                // Requires abandonedBasketPushNotificationTime to be set whenever the message is,
                // or the `!!` throws.
                val abandonedBasketNotificationTime = vennConfig.infoConfig.abandonedBasketPushNotificationTime!!
                Timber.i("Starting abandoned cart push notification timer")
                val pendingIntent = getAbandonedBasketPushIntentV1()
                // Inexact alarm; may be delivered late
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000L * abandonedBasketNotificationTime,
                    pendingIntent)
            }

            if (vennConfig.infoConfig.automaticPushNotifications != null) {
                var latestDeliverTimeMillis = 0L
                // The map is used only for its side effects. With delays of 60 and 600, two alarms
                // are set and the stored time becomes now plus 600,000 ms.
                getAbandonedBasketPushIntentsV2().map { (delay, intent) ->
                    val deliverTimeMillis = System.currentTimeMillis() + 1000L * delay
                    alarmManager.set(AlarmManager.RTC_WAKEUP, deliverTimeMillis, intent)
                    if (deliverTimeMillis > latestDeliverTimeMillis) {
                        latestDeliverTimeMillis = deliverTimeMillis
                    }
                }
                // If no entry matches, 0 is stored, which is never in the future, so the next
                // setup call schedules again.
                vennSharedPreferences.finalAbandonedBasketNotificationScheduledAt = latestDeliverTimeMillis
            }
        }
    }

    /**
     * Clearing the stored time first lets the next setup call reschedule at once.
     */
    fun cancelAbandonedBasketNotifications() {
        vennSharedPreferences.finalAbandonedBasketNotificationScheduledAt = null

        if (vennConfig.infoConfig.abandonedBasketPushNotification != null) {
            Timber.i("Cancelling abandoned cart push notification")
            val pendingIntent = getAbandonedBasketPushIntentV1()
            alarmManager.cancel(pendingIntent)
        }

        if (vennConfig.infoConfig.automaticPushNotifications != null) {
            Timber.i("Cancelling all v2 abandoned cart push notifications")
            // The intents are rebuilt with the same request codes so AlarmManager can match the
            // earlier alarms, but only the indexes present in the current config are covered.
            getAbandonedBasketPushIntentsV2().map {
                alarmManager.cancel(it.second)
            }
        }
    }

    // For abandoned cart push notifications using original parameters
    private fun getAbandonedBasketPushIntentV1(): PendingIntent {
        val intent = ScheduledPushNotificationBroadcastReceiver.createIntent(
            context = context,
            title = context.getString(R.string.app_name),
            message = vennConfig.infoConfig.abandonedBasketPushNotification ?: "",
            channelId = appConstants.channelId,
            notificationId = PushNotifications.notificationId,
            deeplink = "deeplink://basket",
            analyticsName = "opened_abandoned_basket_push_notification"
        )

        // Fixed request code; FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent
        // before creating a new one.
        return PendingIntent.getBroadcast(
            context,
            abandonedBasketV1RequestCode,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    // For automatic push notifications
    private fun getAbandonedBasketPushIntentsV2(): List<Pair<Int, PendingIntent>> {
        val autoPushNotifications = vennConfig.infoConfig.automaticPushNotifications
        // A null config yields an empty list, and the index counts only the filtered entries.
        return autoPushNotifications?.filter {
            /**
             * List of pushDeliveryCondition justifications:
             *  - abandonedBasket: abandoned basket campaign
             */
            it.pushDeliveryCondition == "abandonedBasket"
        }?.mapIndexed { i, it ->
            val intent = ScheduledPushNotificationBroadcastReceiver.createIntent(
                context = context,
                title = context.getString(R.string.app_name),
                message = it.pushContent,
                channelId = appConstants.channelId,
                notificationId = PushNotifications.notificationId,
                deeplink = "deeplink://basket",
                analyticsName = "opened_abandoned_basket_push_notification"
            )

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                // Get request code allowing for both v1 and v2 abandoned basket notifications
                (abandonedBasketV2RequestCodeBase + i), intent, PendingIntent.FLAG_CANCEL_CURRENT
            )
            // The delay in seconds is paired with its intent so callers can set and cancel each
            // alarm.
            Pair(it.pushDeliveryDelay, pendingIntent)
        } ?: listOf()
    }
}
