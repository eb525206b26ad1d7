/*
 * Carries a notification's content inside an Intent aimed at this receiver, then posts it with
 * CoreHelpers when the broadcast arrives. The builder writes six extras under string keys that
 * onReceive reads back, so any key renamed on one side must also be renamed on the other. A
 * notification is posted only when its title, message and channel id all arrive non-null.
 */
package com.dorravex.android.application

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger2
import app.util.CoreHelpers

class ScheduledPushNotificationBroadcastReceiver : BroadcastReceiver() {
    /**
     * The notification id is always 987234, whatever the caller passes. Title and channel id may
     * be null here, but onReceive then drops the notification.
     */
    object ScheduledNotificationIntentBuilder {
        fun createIntent(
            context: Context,
            title: String?,
            message: String,
            channelId: String?,
            deeplink: String?,
            analyticsEvent: String?,
        ): Intent {
            val intent =
                Intent(context, ScheduledPushNotificationBroadcastReceiver::class.java).apply {
                    putExtra("NOTIFICATION_TITLE_EXTRA", title)
                    putExtra("NOTIFICATION_MESSAGE_EXTRA", message)
                    putExtra("NOTIFICATION_CHANNEL_ID_EXTRA", channelId)
                    putExtra("NOTIFICATION_ID_EXTRA", 987234)
                    putExtra("NOTIFICATION_DEEPLINK", deeplink)
                    putExtra("NOTIFICATION_ON_OPEN_ANALYTICS_EVENT", analyticsEvent)
                }
            return intent
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        Logger2.info("Starting ScheduledPushNotificationBroadcastReceiver...")
        val title = intent.getStringExtra("NOTIFICATION_TITLE_EXTRA")
        val message = intent.getStringExtra("NOTIFICATION_MESSAGE_EXTRA")
        val channelId = intent.getStringExtra("NOTIFICATION_CHANNEL_ID_EXTRA")
        // The -1 default applies only to intents not made by the builder, which always writes
        // 987234.
        val id = intent.getIntExtra("NOTIFICATION_ID_EXTRA", -1)
        val deeplink = intent.getStringExtra("NOTIFICATION_DEEPLINK")
        val analyticsEvent = intent.getStringExtra("NOTIFICATION_ON_OPEN_ANALYTICS_EVENT")
        // If the title, message or channel id is missing, nothing is shown and nothing is logged.
        // A null deeplink or analytics event is passed on as is.
        if (title != null && message != null && channelId != null) {
            CoreHelpers.showNotification(
                context,
                channelId,
                title,
                message,
                id,
                deeplink,
                analyticsEvent,
            )
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
