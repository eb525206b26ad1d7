/*
 * Lists label alignments, read from the JSON strings start, end and center.
 */
package com.dorravex.android.model.config.theme.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LabelAlignment {
    @Json(name = "start") start,
    @Json(name = "end") end,
    @Json(name = "center") center,
}
