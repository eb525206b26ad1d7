/*
 * Holds serializable styling for an active filter: a border style, a background color string and a
 * label theme, each optional.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.LabelTheme

@Serializable
data class ActiveFilterTheme(
    val borderStyle: BorderStyle? = null,
    val backgroundColor: String? = null,
    val label: LabelTheme? = null
)
