/*
 * Holds the token, product id and variation id of a restock notification request.
 */
package com.dorravex.android.network

data class RestockNotificationRequest(
    val fcmToken: String,
    val productId: String,
    val variationId: String
)
