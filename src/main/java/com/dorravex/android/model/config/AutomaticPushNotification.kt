/*
 * Describes a push notification as its content, a delivery condition string and a whole-number
 * delivery delay, each defaulting when missing from JSON.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomaticPushNotification(
    @Json(name = "pushContent") val pushContent: String = "",
    @Json(name = "pushDeliveryCondition") val pushDeliveryCondition: String = "",
    @Json(name = "pushDeliveryDelay") val pushDeliveryDelay: Int = 0,
)
