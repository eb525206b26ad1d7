/*
 * Holds a checkout's totals, tax flags and shipping rates, all required, as parsed by
 * CheckoutSummaryJsonAdapter.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CheckoutSummary(
    val total: BigDecimal,
    val subtotal: BigDecimal,
    val shipingRates: List<ShippingRate>,
    val taxesIncluded: Boolean,
    val taxTotal: BigDecimal,
    val taxExempt: Boolean
)
