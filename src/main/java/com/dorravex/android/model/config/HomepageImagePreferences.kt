package com.dorravex.android.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A data class with an alt text and an index, both defaulted so that missing JSON keys still yield
 * an object.
 */
@JsonClass(generateAdapter = true)
data class HomepageImagePreferences(
    @param:Json(name = "altText")
    val altText: String = "",
    @param:Json(name = "index")
    val index: Int = 0,
)
