package com.dorravex.android.model

import com.squareup.moshi.JsonClass

/**
 * Represents a price
 */
@JsonClass(generateAdapter = true)
data class Price(
    /**
     * Price amount
     */
    val amount: String? = null,
    /**
     * Price currency code
     */
    val currencyCode: String? = null
)
