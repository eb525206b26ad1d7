/*
 * Holds an optional corner tag string and image URL, both null when absent from the JSON.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CornerTagV2Config(
    @Json(name = "tag")
    val tag: String? = null,
    @Json(name = "imageUrl")
    val imageUrl: String? = null
)
