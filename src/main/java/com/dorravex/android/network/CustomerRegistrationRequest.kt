/*
 * Wraps one CustomerRegistration so that it is nested under a registration key.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerRegistrationRequest(
    val registration: CustomerRegistration,
)
