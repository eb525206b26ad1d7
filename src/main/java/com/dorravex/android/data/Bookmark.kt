package com.dorravex.android.data

/**
 * A data class representing a bookmarked product.
 *
 * @property productId The ID of the bookmarked product.
 * @property variationId The ID of the variation of the bookmarked product.
 */
data class Bookmark(
    val productId: String,
    val variationId: String?,
)
