package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subscription configuration options
 */
@Serializable
@SerialName("SubscriptionOptions")
data class SubscriptionOptions(
    val frequency: Boolean? = false,
    val quantity: Boolean? = false
)
