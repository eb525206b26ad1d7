/*
 * Holds a blog category; only id is required, and the other string fields default to empty.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogCategory(
    val id: String,
    val name: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val handle: String = ""
)
