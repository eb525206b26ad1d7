/*
 * Carries rate and tax as text, plus a taxesIncluded flag; every field is required.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingRateTaxResponse(val rate: String, val tax: String, val taxesIncluded: Boolean)
