/*
 * Wraps a color string, serialized under key hex and optional when decoding.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ColorConfig(
    @SerialName("hex")
    val color: String = ""
)
