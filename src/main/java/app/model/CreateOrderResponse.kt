/*
 * Serializable order-creation result: an optional order plus user errors, which default to null
 * and an empty list.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.CreateOrderResponse")
data class CreateOrderResponse(
    val success: ShopifyOrder? = null,
    val userErrors: List<CheckoutUserError> = emptyList()
)
