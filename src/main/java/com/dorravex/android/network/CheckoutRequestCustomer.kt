/*
 * Groups the buyer's name, contact details, shipping address and billing address, and phoneNumber
 * defaults to an empty string when omitted.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutRequestCustomer(
    val shippingAddress: CheckoutRequestAddress,
    val billingAddress: CheckoutRequestAddress,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String = "",
)
