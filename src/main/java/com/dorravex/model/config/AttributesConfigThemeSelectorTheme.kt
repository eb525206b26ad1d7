/*
 * Serializable styling for a theme selector; every field has a default, so absent keys still
 * decode, with shadow falling back to Elevation.NONE.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.Elevation
import theme.LabelTheme

@Serializable
data class AttributesConfigThemeSelectorTheme(
    val iconColor: String? = null,
    val title: LabelTheme? = null,
    val shadow: Elevation = Elevation.NONE,
    val icon: String? = null
)
