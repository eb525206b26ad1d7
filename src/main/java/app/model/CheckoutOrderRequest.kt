/*
 * Request body for placing a checkout order with basket, customer, shipping, totals and discount.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing JSON keys still decode; shippingRate maps to the key
 * shipping-rate.
 */
@Serializable
@SerialName("com.dorravex.model.CheckoutOrderRequest")
data class CheckoutOrderRequest(
    val basket: List<BasketItem2> = emptyList(),
    val customer: CheckoutRequestCustomer? = null,
    @SerialName("shipping-rate")
    val shippingRate: ShippingRate? = null,
    val token: String? = null,
    val total: Double? = null,
    val fcmToken: String? = null,
    val discountCode: String? = null
)
