/*
 * Schedules delayed local push notifications for a user's first startup. performFirstStartupEvents
 * stores the given config, which the lateinit field needs before any scheduling. It then takes the
 * automatic push entries marked for new users, wraps each in a broadcast PendingIntent aimed at
 * ScheduledPushNotificationBroadcastReceiver, and sets one wall-clock alarm per entry.
 */
package com.dorravex.android.application

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import com.dorravex.android.R
import com.dorravex.android.model.config.InfoConfig
import javax.inject.Inject

class FirstStartupService @Inject constructor(
    private val context: Context,
    private val appConstants: AppConstants
) {

    private val alarmManager: AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    lateinit var infoConfig: InfoConfig

    fun performFirstStartupEvents(infoConfig: InfoConfig) {
        this.infoConfig = infoConfig
        setupFirstStartPushNotifications()
    }

    private fun setupFirstStartPushNotifications() {
        getFirstStartPushIntents().forEach {
            // The delay is in seconds, and the 1000L keeps the product a Long: a delay of 3600
            // gives now plus 3,600,000 ms with no Int overflow.
            val triggerTime = System.currentTimeMillis() + it.first * 1000L
            // The indexed assignment calls AlarmManager.set. RTC alarms do not wake the device;
            // one that falls due while it sleeps fires when it next wakes.
            alarmManager[AlarmManager.RTC, triggerTime] = it.second
        }
    }

    private fun getFirstStartPushIntents(): List<Pair<Int, PendingIntent>> {
        // A null list becomes an empty list, so nothing is scheduled.
        return infoConfig.automaticPushNotifications
            ?.filter { it.pushDeliveryCondition == "newUser" }
            ?.mapIndexed { index, it ->
                val intent = ScheduledPushNotificationBroadcastReceiver.createIntent(
                    context, context.getString(R.string.app_name), it.pushContent,
                    appConstants.channelId, PushNotifications.notificationId, null, null
                )
                // Each notification gets its own request code so the alarms don't replace each other
                it.pushDeliveryDelay to PendingIntent.getBroadcast(
                    context, firstStartRequestCodeBase + index, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
            ?: listOf()
    }

}
