/*
 * Serializable reward rate config; any field absent from the input decodes as zero or null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class RewardRate(
    val amountToSpend: Int = 0,
    val currencyCode: String? = null,
    val numberOfPoints: Int = 0,
)
