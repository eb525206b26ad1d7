/*
 * Holds a customer's identity, contact details, addresses, tags, optional business registration
 * and credit; only id, email and both names lack defaults.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Customer(
    val id: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val addresses: List<Address> = emptyList(),
    val shippingAddress: Address? = null,
    val billingAddress: Address? = null,
    val tags: List<String> = emptyList(),
    val businessRegistration: BusinessRegistration? = null,
    val phoneNumber: String? = "",
    val isManuallyApproved: Boolean = false,
    val credit: CustomerCredit? = null,
) {
    /**
     * Joins the names with one space, so "Ann" and "Lee" give "Ann Lee".
     */
    fun formatFullName(): String = "$firstName $lastName"
}
