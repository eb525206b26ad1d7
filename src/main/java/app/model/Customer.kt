/*
 * Serializable customer record whose every property has a default, so absent fields decode to
 * empty text, empty lists, false or null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Customer(

    val id: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val addresses: List<Address> = emptyList(),
    val shippingAddress: Address? = null,
    val billingAddress: Address? = null,
    val tags: List<String> = emptyList(),
    val businessRegistration: BusinessRegistration? = null,
    val phoneNumber: String? = "",
    val isManuallyApproved: Boolean = false,
    val credit: CustomerCredit? = null,
    val isSellerAccount: Boolean = false,
    val note: String? = null,
    val createdAt: String? = null

) {
    /**
     * Always joins with one space, so an empty lastName gives "Ann " for firstName Ann.
     */
    val fullName: String get() = "$firstName $lastName"

    companion object
}
