/*
 * Holds a check circle's color string and border style, each defaulted when absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.BorderStyle

@Serializable
data class CheckCircleTheme(
    val color: String = "#00FFFFFF",
    val borderStyle: BorderStyle = BorderStyle.DEFAULT,
)
