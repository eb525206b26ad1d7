/*
 * Holds optional top, right, bottom and left offsets as integers.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json

/**
 * Each side stays null, not zero, when it is omitted.
 */
data class Padding(@Json(name = "top") val top: Int? = null,
                   @Json(name = "right") val right: Int? = null,
                   @Json(name = "bottom") val bottom: Int? = null,
                   @Json(name = "left") val left: Int? = null)
