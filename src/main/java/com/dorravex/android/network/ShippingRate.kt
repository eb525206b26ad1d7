/*
 * Shipping option with an id, a title and a price, plus checkout subtotal and total, all held as
 * exact BigDecimal amounts.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ShippingRate(
    val id: String,
    val title: String,
    val price: BigDecimal,
    val checkoutSubtotal: BigDecimal,
    val checkoutTotal: BigDecimal
)
