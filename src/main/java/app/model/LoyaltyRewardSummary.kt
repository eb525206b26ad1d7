package app.model

import kotlinx.serialization.Serializable

/** Progress toward the next reward: its cost, the points still to go and the rewards ready to use. */
@Serializable
data class LoyaltyRewardSummary(
    val rewardCost: Int = 0,
    val pointsUntilNextReward: Int = 0,
    val availableRewards: Int = 0,
)
