/*
 * Checkout error with a type, plus optional product and variation ids of a basket item.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutUserError(
  val userErrorType: String,
  val invalidBasketItemProductId: String? = null,
  val invalidBasketItemVariationId: String? = null,
)
