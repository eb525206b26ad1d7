/*
 * Postal address for a checkout request; only province may be null, and every other field is
 * required.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutRequestAddress(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val province: String?,
    val zip: String,
    val country: String,
)
