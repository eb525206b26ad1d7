package com.dorravex.android.application

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.SplashActivity
import timber.log.Timber

class PushNotifications {

    companion object {
        /**
         * A fixed ID means each notify with it replaces the previous notification rather than
         * adding another.
         */
        val notificationId: Int
            get() = 987234

        fun showNotification(
            context: Context,
            channelId: String,
            title: String,
            text: String,
            id: Int,
            deeplink: String?,
            analyticsEvent: String?,
        ) {
            val intent =
                SplashActivity.getLaunchIntent(context, deeplink, analyticsEvent).apply {
                    // Reuses an existing SplashActivity at the top of the stack instead of
                    // stacking a new one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            // With request code 0 and FLAG_UPDATE_CURRENT, intents that match apart from extras
            // share one PendingIntent, so the latest extras replace those of notifications still
            // shown.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            val notification = builder.build().apply {
                // Removes the notification once it is tapped.
                flags = flags or Notification.FLAG_AUTO_CANCEL
            }

            val notificationManager = NotificationManagerCompat.from(context)

            Timber.i("Showing push notification: $id $channelId $title $text")
            notificationManager.notify(id, notification)
        }
    }
}
