/*
 * Holds the customer names sent in a request; both are required and have no defaults.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewCustomerRequest(
    val firstName: String,
    val lastName: String
)
