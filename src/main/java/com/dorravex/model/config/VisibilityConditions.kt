/*
 * Serializable pair of optional strings, type and value, each null when absent from input.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class VisibilityConditions(
    val type: String? = null,
    val value: String? = null,
)
