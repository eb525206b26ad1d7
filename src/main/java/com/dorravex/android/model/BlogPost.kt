/*
 * Immutable blog post model read from JSON; `id` is required, and every other property falls back
 * to empty text or an empty image.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.config.ImageConfig

@JsonClass(generateAdapter = true)
data class BlogPost(
    val id: String,
    val createdAt: String = "",
    val title: String = "",
    val image: ImageConfig = ImageConfig(),
    val url: String = "",
    val body: String = "",
    val bodyHtml: String = "",
    val bodyMarkdown: String = ""
)
