/*
 * Holds a customer's credentials, name, phone, two addresses and an optional business
 * registration. Every field has a default, so any of them may be absent when decoding.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.Address
import com.dorravex.android.model.BusinessRegistration

@JsonClass(generateAdapter = true)
data class CustomerRegistration(
    val emailAddress: String = "",
    val password: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val billingAddress: Address = Address(),
    val shippingAddress: Address = Address(),
    val businessRegistration: BusinessRegistration? = null,
)
