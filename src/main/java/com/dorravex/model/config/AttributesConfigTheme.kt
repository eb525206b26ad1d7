package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.Padding

/**
 *
 * This data describes the theme for an attribute config element
 * @property backgroundColor the background color of the view
 * @property padding the padding of the element
 * @property selector the theme for the selector element
 *
 */
@Serializable
data class AttributesConfigTheme(
    val backgroundColor: String? = null,
    val padding: Padding? = null,
    val selector: AttributesConfigThemeSelectorTheme? = null,
)
