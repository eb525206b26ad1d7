/*
 * Holds the style and content of one tag on a product cell, mapped from JSON by Moshi; style
 * fields stay null when their key is absent.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * title and type are non-null and default to an empty string.
 */
@JsonClass(generateAdapter = true)
data class ProductCellTagConfig(
    @Json(name = "backgroundColor") val backgroundColor: ColorConfig? = null,
    @Json(name = "borderColor") val borderColor: ColorConfig? = null,
    @Json(name = "borderWidth") val borderWidth: Int? = null,
    @Json(name = "fontColor") val fontColor: ColorConfig? = null,
    @Json(name = "fontSize") val fontSize: Int? = null,
    @Json(name = "fontType") val fontType: FontType? = null,
    @Json(name = "padding") val padding: Int? = null,
    @Json(name = "title") val title: String = "",
    @Json(name = "tag") val tag: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "type") val type: String = ""
)
