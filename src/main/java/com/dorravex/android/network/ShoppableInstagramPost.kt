/*
 * Holds one post parsed by Moshi: its product links and nullable text fields, which fall back to
 * empty strings when missing.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppableInstagramPost(
        val links: List<ShoppableInstagramPostLink> = emptyList(),
        val imageUrl: String? = "",
        val instagramUsername: String? = "",
        val postedAt: String? = "",
        val title: String? = "",
        val instagramLink: String? = ""
)
