/*
 * Checkout summary result: an optional summary, plus user errors that default to an empty list.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutSummaryResponse(
  val success: CheckoutSummary? = null,
  val userErrors: List<CheckoutUserError> = emptyList(),
)
