/*
 * Identifies one product variation; VennSharedPreferences stores a list of these.
 */
package com.dorravex.android.data

data class RestockNotificationRecord(
    val productId: String,
    val variationId: String,
)
