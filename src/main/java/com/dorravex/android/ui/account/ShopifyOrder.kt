/*
 * One order with its items, status link, optional processed time and status.
 */
package com.dorravex.android.ui.account

import org.threeten.bp.Instant

data class ShopifyOrder(
    val orderId: String,
    val items: List<OrderItem>,
    val statusUrl: String,
    val processedAt: Instant?,
    val orderStatus: String? = null
)
