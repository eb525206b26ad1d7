/*
 * Builds and posts one notification that opens SplashActivity with an optional deeplink and
 * analytics event when tapped.
 */
package com.dorravex.android.application

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dorravex.android.R
import com.dorravex.android.ui.SplashActivity
import timber.log.Timber

class PushNotifications {

    companion object {
        /**
         * A getter with a fixed value, so every read returns the same id; showNotification ignores
         * it and takes its own notificationId.
         */
        val notificationId: Int
            get() = 987234

        fun showNotification(
            context: Context,
            channelId: String,
            title: String,
            message: String,
            notificationId: Int,
            deeplink: String?,
            onOpenAnalyticsEvent: String?,
        ) {
            val intent =
                SplashActivity.getLaunchIntent(context, deeplink, onOpenAnalyticsEvent).apply {
                    // If SplashActivity is already on top of the task it is reused rather than
                    // stacked again, and any activities above it are finished.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            // Request code 0 with FLAG_UPDATE_CURRENT gives every notification the same
            // PendingIntent whenever the launch intents differ only in extras, so a newer
            // notification overwrites the extras that older ones will open with.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT,
                )

            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            val notification = builder.build().apply {
                // Auto-cancel removes the notification once the user taps it.
                flags = flags or Notification.FLAG_AUTO_CANCEL
            }

            val notificationManager = NotificationManagerCompat.from(context)

            Timber.i("Showing push notification: $notificationId $channelId $title $message")
            // Posting again with an id that is already showing replaces that notification instead
            // of adding a second one.
            notificationManager.notify(notificationId, notification)
        }
    }
}
