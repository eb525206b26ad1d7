/*
 * An image description with an id and URL defaulting to empty strings, plus optional alt text and
 * size.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageConfig(
    val imageId: String = "",
    val url: String = "",
    val altText: String? = null,
    val width: Int? = null,
    val height: Int? = null,
)
