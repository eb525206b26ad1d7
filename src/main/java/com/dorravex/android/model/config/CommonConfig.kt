@file:JvmName("CommonConfigKt")

package com.dorravex.android.model.config

import android.graphics.Color

/**
 * Create a [ColorConfig] from a hex string
 */
fun colorFromHex(hex: String): ColorConfig {
    return ColorConfig(hex)
}

/**
 * Extension function to convert a Hex string to an Int color value
 *
 * @param defaultColor The color to return if the string is null
 * @return The Int color value
 */
fun String?.color(defaultColor: Int = Color.BLACK) = when (this) {
    "clear" -> Color.TRANSPARENT
    "000000" -> Color.parseColor("#$this")
    // Only "000000" gets a '#' prepended, and other strings reach parseColor unchanged. Only null
    // yields defaultColor.
    null -> defaultColor
    else -> Color.parseColor(this)
}
