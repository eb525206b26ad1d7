/*
 * Holds a label's optional alignment, text style and padding, mapped by Moshi from same-named JSON
 * keys.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json

data class LabelTheme(@Json(name = "textAlignment") val textAlignment: LabelAlignment? = null,
                      @Json(name = "textStyle") val textStyle: TextStyle? = null,
                      @Json(name = "padding") val padding: Padding? = null)
