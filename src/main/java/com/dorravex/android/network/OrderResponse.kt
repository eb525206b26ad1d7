/*
 * Holds the fields of an order as read from JSON; every property has a default, which is used for
 * any member absent from the reply.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.Product

@JsonClass(generateAdapter = true)
data class OrderResponse(
        val createdAt: String = "",
        val status: String = "",
        val webUrl: String = "",
        val total: String = "",
        val products: List<Product> = emptyList(),
        val isVennOrder: Boolean = false
)
