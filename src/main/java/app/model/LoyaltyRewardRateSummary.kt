/*
 * Serializable points-per-spend rate; both counts default to zero, currencyCode to null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyRewardRateSummary(
    val numberOfPoints: Int = 0,
    val amountToSpend: Int = 0,
    val currencyCode: String? = null,
)
