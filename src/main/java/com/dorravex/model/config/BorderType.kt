/*
 * Defines border styles and parses strings into them.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
enum class BorderType {
    Box, Bottom
}

/**
 * Only the exact string "bottom" gives Bottom; anything else, even "Bottom", gives Box.
 */
fun String.toBorderType(): BorderType = when (this) {
    "bottom" -> BorderType.Bottom
    else -> BorderType.Box
}
