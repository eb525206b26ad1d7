/*
 * Serializable holder whose applicationId and secret have no defaults, so decoding fails if either
 * is missing.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class WeChatConfig(
    val applicationId: String,
    val secret: String,
)
