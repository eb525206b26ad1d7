/*
 * Serializable create-checkout result with an optional checkout and a user error list that
 * defaults to empty.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.CreateCheckoutResponse")
data class CreateCheckoutResponse(
    val success: Checkout? = null,
    val userErrors: List<CheckoutUserError> = emptyList(),
)
