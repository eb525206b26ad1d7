/*
 * Serializable checkout error with a required type string and optional product and variation ids
 * for a basket item.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.CheckoutUserError")
data class CheckoutUserError(
    val userErrorType: String,
    val invalidBasketItemProductId: String? = null,
    val invalidBasketItemVariationId: String? = null,
)
