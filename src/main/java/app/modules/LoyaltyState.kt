/*
 * Loyalty screen states: Empty, Loading, or Ready with summary and wallet pass data.
 */
package app.modules

import app.model.AndroidWalletResponse
import app.model.LoyaltySummaryResponse

sealed class LoyaltyState {
    object Empty : LoyaltyState()
    object Loading : LoyaltyState()
    data class Ready(
        val data: LoyaltySummaryResponse,
        val walletData: AndroidWalletResponse,
    ) : LoyaltyState()
}
