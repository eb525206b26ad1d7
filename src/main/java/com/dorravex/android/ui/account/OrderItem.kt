/*
 * A title and image URL pair describing one item of an order.
 */
package com.dorravex.android.ui.account

data class OrderItem(
    val title: String,
    val imageUrl: String
)
