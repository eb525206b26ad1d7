/*
 * Serializable push notification settings: content, delivery condition, delay and an optional
 * deeplink, each taking its default when the key is absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class AutomaticPushNotification(
    val pushContent: String = "",
    val pushDeliveryCondition: String = "",
    val pushDeliveryDelay: Int = 0,
    val deeplink: String? = null
)
