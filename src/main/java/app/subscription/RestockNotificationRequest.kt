/*
 * Serializable request body pairing an FCM token with product and variation ids.
 */
package app.subscription

import kotlinx.serialization.Serializable

@Serializable
data class RestockNotificationRequest(
    val fcmToken: String,
    val productId: String,
    val variationId: String
)
