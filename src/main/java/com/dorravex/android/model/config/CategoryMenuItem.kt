/*
 * Describes one category menu entry; id is required, while parentId, read from the JSON name
 * parentID, and the other text fields default to empty strings.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryMenuItem(
    @Json(name = "id")
    val id: String,
    @Json(name = "parentID")
    val parentId: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "handle")
    val handle: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "type")
    val type: String = ""
)
