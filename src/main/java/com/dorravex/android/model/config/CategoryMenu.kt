/*
 * Groups category menu items into three lists, parents, children and subChildren, each empty when
 * its JSON field is absent.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryMenu(
    @Json(name = "parents")
    val parents: List<CategoryMenuItem> = emptyList(),
    @Json(name = "children")
    val children: List<CategoryMenuItem> = emptyList(),
    @Json(name = "subChildren")
    val subChildren: List<CategoryMenuItem> = emptyList()
)
