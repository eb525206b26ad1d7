/*
 * Request body for creating a store pickup checkout, serialized with kotlinx.serialization under a
 * fixed serial name. Only customer and fcmToken may be null.
 */
package app.storepickup

import app.model.BasketItem
import app.model.Customer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.data.storepickup.requests.CreatePickupCheckoutRequest")
data class CreatePickupCheckoutRequest(
    val basket: List<BasketItem>,
    val locationId: String,
    val pickupTime: String,
    val automaticDiscount: Boolean,
    val customer: Customer?,
    val fcmToken: String?,
)
