/*
 * Optional image styling from JSON: scale mode from contentMode, a height and padding, each null
 * when absent.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageTheme(
    @Json(name = "contentMode") val scaleType: ImageScaleType? = null,
    @Json(name = "height") val height: Float? = null,
    @Json(name = "padding") val padding: Padding? = null,
)
