/*
 * Request body that pairs basket items with a shipping address; both have defaults, so either can
 * be left out when building it.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.CheckoutSummaryRequest")
data class CheckoutSummaryRequest(
    val basket: List<BasketItem2> = emptyList(),
    val shippingAddress: Address = Address()
)
