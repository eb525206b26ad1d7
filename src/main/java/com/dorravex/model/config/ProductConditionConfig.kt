/*
 * Serializable product condition: a type that falls back to Unknown when omitted, and an optional
 * value.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class ProductConditionConfig(
    val type: ProductConditionType = ProductConditionType.Unknown,
    val value: String? = null
)
