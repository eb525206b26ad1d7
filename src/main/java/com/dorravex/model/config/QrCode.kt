/*
 * Holds a QR code's border style, which defaults to BorderStyle.DEFAULT when omitted.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.BorderStyle

@Serializable
data class QrCode(
    val border: BorderStyle = BorderStyle.DEFAULT,
)
