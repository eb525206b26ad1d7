/*
 * Serializable basket line with quantity, price, title and product identifiers; only note has a
 * default, so decoding requires every other key.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sellingPlanId may be null but has no default, so its key must still appear.
 */
@Serializable
@SerialName("com.dorravex.model.CheckoutRequestBasketItem")
public data class BasketItem2(
        val quantity: Int,
        val variationId: String,
        val price: Double,
        val title: String,
        val productId: String,
        val sellingPlanId: String?,
        val note: String? = null
)
