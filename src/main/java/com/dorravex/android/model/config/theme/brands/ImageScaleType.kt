/*
 * Lists how a brand image is scaled, read from the JSON names aspectFill, aspectFit and scale.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ImageScaleType {
    @Json(name = "aspectFill") ASPECT_FILL,
    @Json(name = "aspectFit") ASPECT_FIT,
    @Json(name = "scale") SCALE,
}
