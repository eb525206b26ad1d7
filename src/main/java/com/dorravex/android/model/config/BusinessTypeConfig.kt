/*
 * Pairs a business type with a key; either field missing from JSON becomes an empty string.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessTypeConfig(
    @Json(name = "businessType")
    val businessType: String = "",
    @Json(name = "key")
    val key: String = ""
)
