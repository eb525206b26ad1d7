package com.dorravex.android.model

import com.squareup.moshi.Json

/**
 * Represents an order and details about it
 */
data class Order(
    /**
     * Order creation date
     */
    @Json(name = "createdAt") val createdAt: String,
    /**
     * Order status
     */
    @Json(name = "status") val status: String,
    /**
     * Web URL for the order
     */
    @Json(name = "webUrl") val webUrl: String,
    /**
     * Order total
     */
    @Json(name = "total") val total: String,
    /**
     * List of products in the order
     */
    @Json(name = "products") val products: List<Product>,
    /**
     * Order number
     */
    @Json(name = "orderNumber") val orderNumber: String
)
