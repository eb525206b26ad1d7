/*
 * Handles incoming FCM messages and token refreshes. Each message is logged, then dropped unless
 * AppSettings marks the user as verified. Otherwise the data field pushType picks the title, body
 * and analytics event, and CoreHelpers posts the notification. Every branch uses the app name as
 * the channel id, the same id MainApplication gives the channel it creates. Refreshed tokens are
 * stored with the same setLastSearch call that MainApplication uses for the first token.
 */
package com.dorravex.android.application

import co.tapcart.app.id_QaPyGxehK5.R
import com.google.firebase.messaging.RemoteMessage
import app.di.AppNameProvider
import app.di.GeneratedMessagingService
import logging.Logger2
import app.venn.core.AppSettings
import app.util.CoreHelpers
import javax.inject.Inject

class MessagingService : GeneratedMessagingService() {
    @Inject
    lateinit var vennSharedPreferences: AppSettings

    @Inject
    lateinit var appConstants: AppNameProvider

    override fun onMessageReceived(message: RemoteMessage) {
        Logger2.info("MessagingService: onMessageReceived")
        super.onMessageReceived(message)
        Logger2.info("Message data: ${message.data}")

        // Unverified users see nothing; by this point the message has only been logged.
        if (!vennSharedPreferences.isVerified) return

        // pushType comes from the data payload. A missing or unrecognised value goes to the else
        // branch. For example, data {"pushType":"RESTOCK_NOTIFICATION"} posts with the event
        // "opened_restock_push_notification".
        when (message.data["pushType"]) {
            "CAMPAIGN_NOTIFICATION" -> {
                Logger2.debug("Showing campaign notification")
                // When the notification payload has no title, the app_name resource is used; a
                // missing body becomes an empty string. Every branch passes the same id 987234 and
                // a null deeplink.
                CoreHelpers.showNotification(
                    this@MessagingService,
                    appConstants.getAppName(),
                    message.notification?.title ?: getString(R.string.app_name),
                    message.notification?.body ?: "",
                    987234,
                    null,
                    "opened_campaign_push_notification",
                )
            }

            "RESTOCK_NOTIFICATION" -> {
                Logger2.debug("Showing restock notification")
                CoreHelpers.showNotification(
                    this@MessagingService,
                    appConstants.getAppName(),
                    message.notification?.title ?: getString(R.string.app_name),
                    message.notification?.body ?: "",
                    987234,
                    null,
                    "opened_restock_push_notification",
                )
            }

            "ORDER_SHIPPED_NOTIFICATION" -> {
                Logger2.debug("Showing order shipped push notification")
                // This branch ignores any payload text and uses the order_shipped string as both
                // title and body.
                CoreHelpers.showNotification(
                    this@MessagingService,
                    appConstants.getAppName(),
                    getString(R.string.order_shipped),
                    getString(R.string.order_shipped),
                    987234,
                    null,
                    "opened_order_shipped_push_notification",
                )
            }

            else -> {
                Logger2.debug("Showing unknown type notification")
                CoreHelpers.showNotification(
                    this@MessagingService,
                    appConstants.getAppName(),
                    message.notification?.title ?: getString(R.string.app_name),
                    message.notification?.body ?: "",
                    987234,
                    null,
                    "opened_push_notification",
                )
            }
        }
    }

    /**
     * FCM calls this whenever it issues a new token, which keeps the stored value current after
     * the one-time fetch in MainApplication.
     */
    override fun onNewToken(token: String) {
        Logger2.debug("Refreshed token: $token")
        vennSharedPreferences.setLastSearch(token)
    }
}
