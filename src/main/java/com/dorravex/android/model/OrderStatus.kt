/*
 * Holds an order ID with its status, which defaults to an empty string.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OrderStatus(
    /**
     * Order ID
     */
    val orderId: String,
    /**
     * Order status
     */
    val status: String = ""
)
