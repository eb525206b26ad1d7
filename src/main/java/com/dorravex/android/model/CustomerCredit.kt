/*
 * Holds a customer's credit limit and amount used, as BigDecimal.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CustomerCredit(
    val creditLimit: BigDecimal,
    val creditUsed: BigDecimal,
)
