/*
 * Groups optional label and image styling for a featured brand; either may be absent.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedBrandTheme(
    @Json(name = "label") val labelTheme: LabelTheme? = null,
    @Json(name = "image") val imageTheme: ImageTheme? = null,
)
