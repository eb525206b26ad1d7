/*
 * Holds serializable styling for a scroller; every field is optional, nullable ones default to
 * null and character spacing defaults to 0.
 */
package com.dorravex.model.config.theme.brands

import kotlinx.serialization.Serializable
import theme.LabelTheme

@Serializable
data class ScrollerTheme(
    val orientation: String? = null,
    val header: LabelTheme? = null,
    val charactersStyle: LabelTheme? = null,
    val isHidden: Boolean? = null,
    val selectedCharacterStyle: LabelTheme? = null,
    val charactersSpacing: Int = 0
)
