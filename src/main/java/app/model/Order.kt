/*
 * Holds an order's creation time, status, web link, total, two product lists, shipping address and
 * number as one serializable value, with defaults for every field so missing keys still decode.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import product.Product

/**
 * Time and total stay plain strings; nothing here parses or checks them.
 */
@Serializable
@SerialName("com.dorravex.model.Order")
data class Order(
    val createdAt: String = "",
    val status: String = "",
    val webUrl: String = "",
    val total: String = "",
    val products: List<Product> = emptyList(),
    val purchasedProducts: List<Product> = emptyList(),
    val shippingAddress: Address = Address(),
    val orderNumber: String = ""
) {
}
