package app.model

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes successfully.
 */
@Poko
@Serializable
class LoyaltyRewardRateSummary(
    val numberOfPoints: Int = 0,
    val amountToSpend: Int = 0,
    val currencyCode: String? = null,
)
