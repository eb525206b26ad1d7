/*
 * Describes one product tag on a post, placed by x and y. Only productImageUrl has no default, so
 * callers must always pass it.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppableInstagramPostLink(
        val productId: String? = null,
        val productHandle: String? = null,
        val productImageUrl: String?,
        val productPrice: String? = "",
        val productName: String? = "",
        val preCalculatedPercentage: Boolean = false,
        val x: Double = 0.0,
        val y: Double = 0.0
)
