/*
 * Moshi-read config text style: optional font style, font size and text colour, each null when
 * absent.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json

data class TextStyle(
    @Json(name = "fontStyle")
    val fontStyle: String? = null,
    @Json(name = "fontSize")
    val fontSize: Int? = null,
    @Json(name = "textColor")
    val textColor: String? = null
)
