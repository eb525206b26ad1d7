/*
 * Serializable basket entry that ties a product to a variation index and a quantity.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import product.Product

/**
 * Every field has a default (a default Product(), zero index, zero quantity), so decoding accepts
 * input missing any key.
 */
@Serializable
@SerialName("com.dorravex.model.LegacyBasketItem")
data class LegacyBasketItem(
    val product: Product = Product(),
    val variationIndex: Int = 0,
    val quantity: Int = 0,
)
