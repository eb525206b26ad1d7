/*
 * Holds a checkout customer's id, names, contact details, shipping and billing addresses and tags
 * as one serializable value; every field has a default, so decoding accepts input that leaves keys
 * out.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, is what identifies this type in serialized form.
 */
@Serializable
@SerialName("com.dorravex.model.CheckoutRequestCustomer")
data class CheckoutRequestCustomer(
    val id: String = "",
    val shippingAddress: Address2 = Address2(),
    val billingAddress: Address2 = Address2(),
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val tags: List<String> = emptyList()
)
