/*
 * Groups a customer's first and last name, phone number and email as required strings.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicCustomerDetailsRequest(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val email: String,
)
