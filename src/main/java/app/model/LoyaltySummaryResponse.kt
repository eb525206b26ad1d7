package app.model

import kotlinx.serialization.Serializable

/**
 * The answer of GET /loyalty/summary: the customer's loyalty id and points, tier, the reward rate of each tier
 * (keyed by tier id), the progress toward the next reward and the rewards on offer.
 */
@Serializable
data class LoyaltySummaryResponse(
    val id: String? = null,
    val currentPoints: Int = 0,
    val tier: LoyaltyTierSummary? = null,
    val tierSummary: LoyaltyTierSummary? = null,
    val rewardRateSummary: Map<String, LoyaltyRewardRateSummary>? = null,
    val rewardSummary: LoyaltyRewardSummary? = null,
    val rewards: List<LoyaltyReward> = emptyList(),
)
