/*
 * Moshi-read config tab style: optional indicator colour, indicator height and label theme, each
 * null when absent.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json

data class TabStyle(
    @Json(name = "indicatorColor")
    val indicatorColor: String? = null,
    @Json(name = "indicatorHeight")
    val indicatorHeight: Int? = null,
    @Json(name = "label")
    val label: LabelTheme? = null
)
