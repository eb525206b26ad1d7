/*
 * Bundles label themes for a scroller's header, characters and selected character, plus its
 * orientation string and character spacing.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json

data class ScrollerTheme(@Json(name = "orientation") val orientation: String? = null,
                         @Json(name = "header") val header: LabelTheme? = null,
                         @Json(name = "charactersStyle") val charactersStyle: LabelTheme? = null,
                         @Json(name = "selectedCharacterStyle") val selectedCharacterStyle: LabelTheme? = null,
                         @Json(name = "charactersSpacing") val charactersSpacing: Int = 0)
