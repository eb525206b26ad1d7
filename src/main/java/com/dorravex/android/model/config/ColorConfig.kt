package com.dorravex.android.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The only key is hex, and a missing or null hex fails parsing.
 */
@JsonClass(generateAdapter = true)
data class ColorConfig(
    /**
     * Color value as a hex string, read from the `hex` key.
     */
    @Json(name = "hex")
    val color: String,
)
